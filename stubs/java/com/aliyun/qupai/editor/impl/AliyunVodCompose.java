// Stand-in for the Aliyun short-video AliyunVodCompose (native composer and VOD upload, not served).
// There is no composer here: compose reports onComposeError(-1). An upload is accepted (returns 0,
// state set to the upload kind); the file's bytes are sent to the issued upload address (base64 of
// a URL) with the issued auth, then onUploadSucceed, or onUploadFailed when the send is refused or
// fails, is reported on the main looper.
package com.aliyun.qupai.editor.impl;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.aliyun.qupai.editor.AliyunIComposeCallBack;
import com.aliyun.qupai.editor.AliyunIVodCompose;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AliyunVodCompose implements AliyunIVodCompose {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AliyunComposeState state = AliyunComposeState.STATE_IDLE;
    private int uploads;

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
        return upload(AliyunComposeState.STATE_IMAGE_UPLOADING, imagePath, uploadAddress, uploadAuth, callBack);
    }

    public int uploadVideoWithVod(String videoPath, String uploadAddress, String uploadAuth, AliyunIVodUploadCallBack callBack) {
        return upload(AliyunComposeState.STATE_VIDEO_UPLOADING, videoPath, uploadAddress, uploadAuth, callBack);
    }

    /**
     * Does nothing here, so a send already running goes on to its end; the Aliyun composer pauses
     * the upload.
     */
    public void pauseUpload() {
    }

    public void resumeUpload() {
    }

    public AliyunComposeState getState() {
        return state;
    }

    /**
     * Only success or failure is ever reported here; the Aliyun SDK also calls onUploadProgress
     * while the file is being sent.
     */
    private int upload(AliyunComposeState uploading, String path, String address, String auth, AliyunIVodUploadCallBack callBack) {
        state = uploading;
        int upload = ++uploads;
        new Thread(() -> {
            boolean sent = send(path, address, auth);
            handler.post(() -> {
                // getState() still reads the upload kind inside the callback.
                if (sent) callBack.onUploadSucceed();
                else callBack.onUploadFailed("UploadFailed", "上传失败");
                if (upload == uploads) state = AliyunComposeState.STATE_IDLE;
            });
        }, "vod-upload").start();
        return 0;
    }

    /** PUTs the file (a path, or a content/file uri as the picker hands it) to the address; true on a 2xx answer. */
    private static boolean send(String path, String address, String auth) {
        try (InputStream in = path.contains("://") ? app().getContentResolver().openInputStream(Uri.parse(path)) : new FileInputStream(path)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
            HttpURLConnection http = (HttpURLConnection) new URL(new String(Base64.decode(address, Base64.DEFAULT), "UTF-8")).openConnection();
            http.setRequestMethod("PUT");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/octet-stream");
            http.setRequestProperty("Authorization", auth);
            try (OutputStream out = http.getOutputStream()) {
                out.write(bytes.toByteArray());
            }
            int code = http.getResponseCode();
            http.disconnect();
            return code / 100 == 2;
        } catch (Exception e) {
            return false;
        }
    }

    private static Application app() throws ReflectiveOperationException {
        return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    }
}
