/*
 * Uploads a list of local images one after another through the Aliyun VOD compose client and
 * reports their URLs joined by commas. startUpload loads the paths and resets the cursor.
 * picUpload fetches server credentials for the current path and starts the upload. On success, the
 * built-in callback calls toNext, which appends that image's URL and moves on until every path is
 * done. Video uploads share the client and callback but report through the separate video
 * listener, and onPause, onResume and onDestroy follow the host's lifecycle.
 */
package com.ixravex.qiandian.util;

import com.aliyun.qupai.editor.AliyunIVodCompose.AliyunComposeState;
import com.aliyun.qupai.editor.AliyunIVodCompose.AliyunIVodUploadCallBack;
import com.aliyun.qupai.editor.impl.AliyunVodCompose;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.model.ImageUploadAuth;
import com.ixravex.qiandian.net.NetWorker;

import java.util.ArrayList;

public class UploadUtil {

    /**
     * Local file paths still to upload; index points at the one in progress.
     */
    private final ArrayList<String> paths = new ArrayList<>();

    private int index;
    /**
     * Collects ",url" for each finished image, so its content starts with a comma until picUpload
     * cuts it off.
     */
    private StringBuilder sb;
    /**
     * URL of the image now uploading, taken from the credential response and appended by toNext
     * after success.
     */
    private String url;
    private OnUploadFinishListener listener;
    OnUploadVFinishListener onUploadVFinishListener;
    private AliyunVodCompose client;
    private AliyunIVodUploadCallBack callBack;

    /**
     * Becomes true once the client accepts an upload, and gates pause and resume.
     */
    private boolean mIsUpload;

    public UploadUtil(AliyunVodCompose client, OnUploadFinishListener listener, AliyunIVodUploadCallBack callBack) {
        this.client = client;
        this.listener = listener;
        // The default callback is a field initializer, which runs before this constructor body, so
        // it is already set here. Passing null keeps the automatic image-to-image chaining.
        if (callBack == null)
            this.callBack = aliyunIVodUploadCallBack;
        else
            this.callBack = callBack;
        mIsUpload = false;
    }

    public void onResume() {
        if (mIsUpload && client != null)
            client.resumeUpload();
    }

    public void onPause() {
        if (mIsUpload && client != null)
            client.pauseUpload();
    }

    /**
     * Nulling the client makes late credential and upload callbacks return early instead of
     * starting more uploads.
     */
    public void onDestroy() {
        client = null;
        listener = null;
        index = 0;
        paths.clear();
        mIsUpload = false;
    }

    /**
     * setListener clears paths, so it must run before the new list is added. An empty list with a
     * client finishes at once with "", and without a client nothing starts.
     */
    public void startUpload(ArrayList<String> list, UploadUtil.OnUploadFinishListener listener) {
        setListener(listener);
        paths.clear();
        paths.addAll(list);
        index = 0;
        sb = new StringBuilder();
        if (client != null)
            picUpload();
    }

    public void toNext() {
        // Runs after the current image succeeded, so url still holds its address; for example,
        // urls a then b leave sb as ",a,b".
        sb.append(",").append(url);
        index++;
        picUpload();
    }

    private void picUpload() {
        // Once index reaches the list size every image is done, and ",a,b" is reported as "a,b".
        if (index < paths.size()) {
            getAuthI(paths.get(index));
        } else {
            // Drop the leading comma of the joined image urls
            if (listener != null)
                listener.onFinish(sb.length() > 0 ? sb.substring(1) : "");
        }
    }

    private void getAuthI(String filePath) {
        NetWorker.tag(this)
                .imageUploadAuthGet(filePath, new JsonCallback<BaseModel<ImageUploadAuth>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ImageUploadAuth>> response) {
                        // The helper may have been destroyed while the request was in flight.
                        if (client == null)
                            return;
                        ImageUploadAuth infor = response.body().getInfor();
                        // A missing credential stops the chain with a toast, and the finish
                        // listener is never called for this batch.
                        if (infor == null) {
                            UploadUtil.this.onError("获取凭证失败");
                        } else {
                            url = infor.getImage_url();
                            int result = client.uploadImageWithVod(filePath, infor.getUpload_address(), infor.getUpload_auth(), callBack);
                            LogUtils.e(result);
                            // Only a non-negative result marks an upload as running.
                            if (result >= 0)
                                mIsUpload = true;
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<ImageUploadAuth>> response) {
                        super.onError(response);
                        UploadUtil.this.onError("图片上传失败");
                    }
                });

    }

    /**
     * Uses the same callback as images; the client's state in onUploadSucceed separates the two,
     * so a finished video reaches onUploadVFinishListener instead of toNext.
     */
    public void videoAuthGetI(String filePath, String address, String auth) {
        client.uploadVideoWithVod(filePath, address, auth, callBack);
    }

    private void onError(String info) {
        if (!StringUtils.isEmpty(info))
            ToastUtil.showShort(info);
    }

    public AliyunVodCompose getClient() {
        return client;
    }

    public void setClient(AliyunVodCompose client) {
        this.client = client;
    }

    public void setCallBack(AliyunIVodUploadCallBack callBack) {
        // A null argument restores the built-in callback. A custom one replaces the automatic
        // chaining, which then continues only if it calls toNext.
        this.callBack = null;
        if (callBack == null)
            this.callBack = aliyunIVodUploadCallBack;
        else
            this.callBack = callBack;
    }

    public void setListener(OnUploadFinishListener listener) {
        // Also resets the queue and cursor, so changing the listener in the middle of a batch
        // drops the remaining images.
        index = 0;
        paths.clear();
        mIsUpload = false;
        this.listener = null;
        this.listener = listener;
    }

    public void setUploadVFinishListener(OnUploadVFinishListener onUploadVFinishListener) {
        this.onUploadVFinishListener = onUploadVFinishListener;
    }

    private final AliyunIVodUploadCallBack aliyunIVodUploadCallBack = new AliyunIVodUploadCallBack() {
        @Override
        public void onUploadSucceed() {
            LogUtils.e(client);
            if (client == null)
                return;
            // Only a success in the image-uploading state advances the queue; any other state is
            // reported as a finished video.
            if (client.getState() == AliyunComposeState.STATE_IMAGE_UPLOADING) {
                LogUtils.e("img upload success");
                toNext();
                return;
            }
            if (onUploadVFinishListener != null)
                onUploadVFinishListener.onFinish();
        }

        @Override
        public void onUploadFailed(String code, String message) {
            LogUtils.e(code + " img " + message);
            // A failure only shows the message, and the queue stays at the current index.
            onError(message);
        }

        @Override
        public void onUploadProgress(long current, long max) {
        }

        @Override
        public void onUploadTokenExpired() {
        }

        @Override
        public void onUploadRetry(String code, String message) {
        }

        @Override
        public void onUploadRetryResume() {
        }
    };

    public interface OnUploadFinishListener {
        void onFinish(String result);
    }


    public interface OnUploadVFinishListener {
        void onFinish();
    }
}
