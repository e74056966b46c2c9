// Stand-in for the Aliyun short-video import service: only the members this app calls.
package com.aliyun.qupai.import_core;

import com.aliyun.svideo.sdk.external.struct.common.AliyunClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;

public interface AliyunIImport {

    void setVideoParam(AliyunVideoParam param);

    int addMediaClip(AliyunClip clip);

    String generateProjectConfigure();

    void release();
}
