// Stand-in for the Aliyun short-video VideoQuality: only the value this app uses.
package com.aliyun.svideo.sdk.external.struct.common;

public enum VideoQuality {
    SSD
}
