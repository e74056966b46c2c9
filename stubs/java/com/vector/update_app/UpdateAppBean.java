// Stand-in for the AppUpdate library's UpdateAppBean (not served): only the members this app uses.
package com.vector.update_app;

import java.io.Serializable;

/**
 * Only three fields here; the library's bean also carries version and update details.
 */
public class UpdateAppBean implements Serializable {
    private String apkFileUrl;
    private String targetPath;
    private HttpManager httpManager;

    public UpdateAppBean setApkFileUrl(String apkFileUrl) {
        this.apkFileUrl = apkFileUrl;
        return this;
    }

    public UpdateAppBean setTargetPath(String targetPath) {
        this.targetPath = targetPath;
        return this;
    }

    public UpdateAppBean setHttpManager(HttpManager httpManager) {
        this.httpManager = httpManager;
        return this;
    }

    public String getApkFileUrl() {
        return apkFileUrl;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public HttpManager getHttpManager() {
        return httpManager;
    }
}
