// Stand-in for the Aliyun short-video AliyunComposeFactory: only the factory method this app calls.
package com.aliyun.qupai.editor.impl;

public class AliyunComposeFactory {

    public static AliyunVodCompose createAliyunVodCompose() {
        return new AliyunVodCompose();
    }
}
