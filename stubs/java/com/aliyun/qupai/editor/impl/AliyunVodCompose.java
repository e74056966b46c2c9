// Stand-in for the Aliyun short-video AliyunVodCompose (native composer and VOD upload, not served).
// There is no composer or upload server here: compose reports onComposeError(-1), and an upload is
// accepted (returns 0, state set to the upload kind) then reports onUploadFailed on the main looper.
package com.aliyun.qupai.editor.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.qupai.editor.AliyunIComposeCallBack;
import com.aliyun.qupai.editor.AliyunIVodCompose;

public class AliyunVodCompose implements AliyunIVodCompose {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AliyunComposeState state = AliyunComposeState.STATE_IDLE;

    AliyunVodCompose() {
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void compose(String configPath, String outputPath, AliyunIComposeCallBack callBack) {
        handler.post(() -> callBack.onComposeError(-1));
    }

    @Override
    public void pauseCompose() {
    }

    @Override
    public void resumeCompose() {
    }

    @Override
    public void release() {
    }

    public int uploadImageWithVod(String imagePath, String uploadAddress, String uploadAuth, AliyunIVodUploadCallBack callBack) {
        return upload(AliyunComposeState.STATE_IMAGE_UPLOADING, callBack);
    }

    public int uploadVideoWithVod(String videoPath, String uploadAddress, String uploadAuth, AliyunIVodUploadCallBack callBack) {
        return upload(AliyunComposeState.STATE_VIDEO_UPLOADING, callBack);
    }

    public void pauseUpload() {
    }

    public void resumeUpload() {
    }

    public AliyunComposeState getState() {
        return state;
    }

    private int upload(AliyunComposeState uploading, AliyunIVodUploadCallBack callBack) {
        state = uploading;
        handler.post(() -> {
            // getState() still reads the upload kind inside the callback.
            callBack.onUploadFailed("NoUploadServer", "上传失败");
            state = AliyunComposeState.STATE_IDLE;
        });
        return 0;
    }
}
