// Stand-in for the Aliyun short-video AliyunIVodCompose (native composer and VOD upload, not served):
// only the members this app calls, with the nested state enum and upload callback.
package com.aliyun.qupai.editor;

import android.content.Context;

public interface AliyunIVodCompose {

    enum AliyunComposeState {
        STATE_IDLE, STATE_IMAGE_UPLOADING, STATE_VIDEO_UPLOADING
    }

    interface AliyunIVodUploadCallBack {
        void onUploadSucceed();

        void onUploadFailed(String code, String message);

        void onUploadProgress(long uploadedSize, long totalSize);

        void onUploadTokenExpired();

        void onUploadRetry(String code, String message);

        void onUploadRetryResume();
    }

    void init(Context context);

    void compose(String configPath, String outputPath, AliyunIComposeCallBack callBack);

    void pauseCompose();

    void resumeCompose();

    void release();
}
