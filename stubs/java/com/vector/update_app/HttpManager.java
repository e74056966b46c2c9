// Stand-in for the AppUpdate library's HttpManager (not served): only the download this app uses.
package com.vector.update_app;

import java.io.File;
import java.io.Serializable;

public interface HttpManager extends Serializable {
    void download(String url, String path, String fileName, FileCallback callback);

    interface FileCallback {
        void onProgress(float progress, long total);

        void onError(String error);

        void onResponse(File file);

        void onBefore();
    }
}
