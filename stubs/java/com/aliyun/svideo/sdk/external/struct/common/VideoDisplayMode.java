// Stand-in for the Aliyun short-video VideoDisplayMode: only the value this app uses.
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoDisplayMode {
    FILL
}
