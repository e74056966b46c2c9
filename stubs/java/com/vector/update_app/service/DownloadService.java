// Stand-in for the AppUpdate library's DownloadService (not served): only the callback interface
// this app implements; the service itself does nothing.
package com.vector.update_app.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.io.File;

public class DownloadService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public interface DownloadCallback {
        void onStart();

        void onProgress(float progress, long total);

        void setMax(long total);

        boolean onFinish(File file);

        void onError(String msg);

        boolean onInstallAppAndAppOnForeground(File file);
    }
}
