/*
 * Tracks the update download started from MainActivity's update dialog, writing status and
 * progress onto its update button. Before reporting a finished download or installing it,
 * isSignedLikeInstalledApp reads the APK archive and requires its package name to match this app
 * and its signing certificates to equal the installed app's; a mismatch or unreadable file shows
 * the failure text and skips installing.
 */
package com.ixravex.qiandian.ui.login;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Button;

import com.blankj.utilcode.util.AppUtils;
import com.vector.update_app.service.DownloadService;

import java.io.File;
import java.util.Arrays;

class UpdateDownloadCallback implements DownloadService.DownloadCallback {
    final Button updateNow;
    final MainActivity activity;

    UpdateDownloadCallback(MainActivity activity, Button updateNow){
        this.activity = activity;
        this.updateNow = updateNow;
    }

    @Override
    public void onStart() {
        updateNow.setText("下载中...");
    }

    @Override
    public void onProgress(float progress, long total) {
        // progress is a fraction: 0.4567 shows as 45.67%.
        updateNow.setText(String.format("%1$.2f", progress * 100) + "%");
    }

    @Override
    public void setMax(long total) {
    }

    @Override
    public boolean onFinish(File file) {
        if (!isSignedLikeInstalledApp(file)) {
            updateNow.setText("下载失败，请稍后再试");
            return false;
        }
        updateNow.setText("下载完成");
        return true;
    }

    @Override
    public void onError(String msg) {
        updateNow.setText("下载失败，请稍后再试");
    }

    @Override
    public boolean onInstallAppAndAppOnForeground(File file) {
        if (!isSignedLikeInstalledApp(file)) {
            updateNow.setText("下载失败，请稍后再试");
            return true;
        }
        AppUtils.installApp(file);
        return true;
    }

    private boolean isSignedLikeInstalledApp(File file) {
        if (file == null) {
            return false;
        }
        PackageManager pm = activity.getPackageManager();
        String packageName = activity.getPackageName();
        PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !packageName.equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // Arrays.equals requires the same certificates in the same order.
            return Arrays.equals(installed.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
