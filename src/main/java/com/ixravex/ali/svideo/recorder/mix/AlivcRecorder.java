/*
 * Recorder used by the record view through a callback. startRecording always reports onError with
 * ERROR_NO_ENGINE before it returns and then clears the callback, so no clip is written and
 * onFinish is never called from shown code.
 */
package com.ixravex.ali.svideo.recorder.mix;

/**
 * The camera recorder behind AliyunSVideoRecordView. This build has no Aliyun recorder engine
 * (the SDK stand-ins carry none), so a recording cannot start: startRecording reports onError.
 */
public class AlivcRecorder {

    public static final int ERROR_NO_ENGINE = -1;

    public interface OnRecordCallback {
        /**
         * The clip is written to outputPath; duration in milliseconds.
         */
        void onFinish(String outputPath, int duration);

        void onError(int errorCode);
    }

    private OnRecordCallback callback;

    AlivcRecorder() {
    }

    public void startRecording(String outputPath, OnRecordCallback callback) {
        this.callback = callback;
        // The error fires synchronously, still inside the caller's startRecording, so callers must
        // have their state ready before calling.
        callback.onError(ERROR_NO_ENGINE);
        this.callback = null;
    }

    /**
     * Ends a running recording; its callback then gets onFinish or onError.
     */
    public void stopRecording() {
        // Only a stored callback is notified, and it is cleared so it hears at most one result.
        if (callback != null) {
            callback.onError(ERROR_NO_ENGINE);
            callback = null;
        }
    }

    /**
     * Dropping the callback means a later stopRecording notifies no one.
     */
    public void release() {
        callback = null;
    }
}
