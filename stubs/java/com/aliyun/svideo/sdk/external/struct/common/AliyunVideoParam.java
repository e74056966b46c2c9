// Stand-in for the Aliyun short-video AliyunVideoParam: type only (this app passes it along).
package com.aliyun.svideo.sdk.external.struct.common;

public class AliyunVideoParam {
}
