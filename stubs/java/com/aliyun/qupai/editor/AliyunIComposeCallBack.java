// Stand-in for the Aliyun short-video compose callback: the three methods this app implements.
package com.aliyun.qupai.editor;

public interface AliyunIComposeCallBack {

    void onComposeError(int errorCode);

    void onComposeProgress(int progress);

    void onComposeCompleted();
}
