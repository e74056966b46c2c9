// Stand-in for the AppUpdate library's UpdateAppManager (not served): only download, done through
// the bean's HttpManager into targetPath under the URL's last path segment.
package com.vector.update_app;

import android.content.Context;

import com.vector.update_app.service.DownloadService;

import java.io.File;

public class UpdateAppManager {

    /**
     * Ignores context and downloads directly through the bean's HttpManager; the library runs the
     * download in a bound DownloadService instead.
     */
    public static void download(Context context, UpdateAppBean bean, final DownloadService.DownloadCallback callback) {
        String url = bean.getApkFileUrl();
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        bean.getHttpManager().download(url, bean.getTargetPath(), fileName, new HttpManager.FileCallback() {
            @Override
            public void onBefore() {
                callback.onStart();
            }

            @Override
            public void onProgress(float progress, long total) {
                callback.onProgress(progress, total);
            }

            @Override
            public void onResponse(File file) {
                callback.onFinish(file);
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }
}
