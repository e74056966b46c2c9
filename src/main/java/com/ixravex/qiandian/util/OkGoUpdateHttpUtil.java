/*
 * Adapts the update library's HttpManager download call onto an OkGo file request. Each OkGo
 * FileCallback event is passed on to the library's FileCallback. Start becomes onBefore, progress
 * passes the fraction and the total size, success hands over the saved File, and failure hands
 * over the exception message.
 */
package com.ixravex.qiandian.util;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.vector.update_app.HttpManager;

import java.io.File;

/**
 * Lets the update library download the APK through OkGo. Every callback arrives on the main
 * thread except onBefore, which runs on the caller's thread when the download starts.
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    @Override
    public void download(String url, String path, String fileName, final HttpManager.FileCallback callback) {
        // OkGo's FileCallback writes the response into the given path under the given fileName.
        OkGo.<File>get(url).execute(new com.lzy.okgo.callback.FileCallback(path, fileName) {
            @Override
            public void onStart(Request<File, ? extends Request> request) {
                callback.onBefore();
            }

            @Override
            public void downloadProgress(Progress progress) {
                // fraction runs from 0 to 1; totalSize is -1 when the server sends no length.
                callback.onProgress(progress.fraction, progress.totalSize);
            }

            @Override
            public void onSuccess(Response<File> response) {
                callback.onResponse(response.body());
            }

            @Override
            public void onError(Response<File> response) {
                Throwable e = response.getException();
                // An error without an exception is reported with an empty message rather than
                // null.
                callback.onError(e == null ? "" : e.getMessage());
            }
        });
    }
}
