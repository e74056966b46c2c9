// Stand-in for the Aliyun short-video VideoCodecs: only the value this app uses.
package com.aliyun.svideo.sdk.external.struct.encoder;

public enum VideoCodecs {
    H264_HARDWARE
}
