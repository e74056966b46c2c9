/*
 * Custom view that inflates the record screen, wires its buttons, and drives one recording at a
 * time through the AlivcRecorder given by setRecorder. The host must set the recorder and call
 * startPreview before the record button does anything; it should forward onResume, onPause and
 * onStop and call destroyRecorder at the end. A recording ends either by a second button press, by
 * the max-time timer, or by pause and stop; the recorder's callback then resets the button and
 * timer through endRecording and, for a long enough clip, reports path, duration and ratioMode to
 * the complete listener.
 */
package com.ixravex.ali.svideo.recorder.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.aliyun.common.utils.StorageUtils;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.ixravex.ali.svideo.base.Constants;
import com.ixravex.ali.svideo.common.utils.DateTimeUtils;
import com.ixravex.ali.svideo.recorder.bean.RenderingMode;
import com.ixravex.ali.svideo.recorder.mix.AlivcRecorder;
import com.ixravex.qiandian.R;

import java.io.File;

/**
 * Record screen: the camera area, back, music, import from the album and the record button.
 * The clip comes from the recorder set by setRecorder; a finished clip goes to the complete
 * listener with its duration (ms) and the ratio mode.
 */
public class AliyunSVideoRecordView extends FrameLayout {

    public interface OnBackClickListener {
        void onClick();
    }

    public interface OnFinishListener {
        void onComplete(String outputPath, int duration, int ratioMode);
    }

    public interface OnOuterClickListener {
        void onMusicClick();

        void onLocalClick();
    }

    private final TextView tvMusic;
    private final TextView tvRecord;

    private Activity activity;
    private AlivcRecorder recorder;
    private OnBackClickListener backClickListener;
    private OnFinishListener completeListener;
    private OnOuterClickListener outerClickListener;

    // Settings handed to the recorder engine.
    private int resolutionMode;
    private int ratioMode;
    private int maxRecordTime;
    private int minRecordTime;
    private int gop;
    private VideoQuality videoQuality;
    private VideoCodecs videoCodec;
    private RenderingMode renderingMode;
    private boolean useFlip;
    private boolean svideoRace;
    private boolean mute;
    private String musicPath;
    private String faceTrackPath;

    private boolean previewing;
    private boolean recording;

    /**
     * Posted on the view's handler when recording starts, so after maxRecordTime milliseconds the
     * running recording is stopped as if the button were pressed.
     */
    private final Runnable maxTimeReached = this::stopRecording;

    public AliyunSVideoRecordView(Context context) {
        this(context, null);
    }

    public AliyunSVideoRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot true, so the layout's views become children of this
        // FrameLayout and findViewById below finds them.
        LayoutInflater.from(context).inflate(R.layout.layout_svideo_record, this, true);
        SurfaceView svPreview = (SurfaceView) findViewById(R.id.sv_preview);
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        tvMusic = (TextView) findViewById(R.id.tv_music);
        TextView tvLocal = (TextView) findViewById(R.id.tv_local);
        tvRecord = (TextView) findViewById(R.id.tv_record);
        // Keeps the screen awake for as long as the preview surface is shown.
        svPreview.setKeepScreenOn(true);
        ivBack.setOnClickListener(v -> {
            if (backClickListener != null) backClickListener.onClick();
        });
        // Music and album buttons are ignored while recording, so the music or clip source cannot
        // change mid-clip.
        tvMusic.setOnClickListener(v -> {
            if (outerClickListener != null && !recording) outerClickListener.onMusicClick();
        });
        tvLocal.setOnClickListener(v -> {
            if (outerClickListener != null && !recording) outerClickListener.onLocalClick();
        });
        // The same button starts and stops; recording is the only state that decides which.
        tvRecord.setOnClickListener(v -> {
            if (recording) {
                stopRecording();
            } else {
                startRecording();
            }
        });
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setRecorder(AlivcRecorder recorder) {
        this.recorder = recorder;
    }

    public void setBackClickListener(OnBackClickListener listener) {
        this.backClickListener = listener;
    }

    public void setCompleteListener(OnFinishListener listener) {
        this.completeListener = listener;
    }

    public void setOnOuterClickListener(OnOuterClickListener listener) {
        this.outerClickListener = listener;
    }

    public void setResolutionMode(int resolutionMode) {
        this.resolutionMode = resolutionMode;
    }

    public void setRatioMode(int ratioMode) {
        this.ratioMode = ratioMode;
    }

    public void setMaxRecordTime(int maxRecordTime) {
        this.maxRecordTime = maxRecordTime;
    }

    public void setMinRecordTime(int minRecordTime) {
        this.minRecordTime = minRecordTime;
    }

    public void setGop(int gop) {
        this.gop = gop;
    }

    public void setVideoQuality(VideoQuality videoQuality) {
        this.videoQuality = videoQuality;
    }

    public void setVideoCodec(VideoCodecs videoCodec) {
        this.videoCodec = videoCodec;
    }

    public void setRenderingMode(RenderingMode renderingMode) {
        this.renderingMode = renderingMode;
    }

    public void isUseFlip(boolean useFlip) {
        this.useFlip = useFlip;
    }

    public void setSvideoRace(boolean svideoRace) {
        this.svideoRace = svideoRace;
    }

    public void setRecordMute(boolean mute) {
        this.mute = mute;
    }

    /**
     * The chosen background music; its file name is shown on the music button.
     */
    public void musicSelected(String path) {
        musicPath = path;
        tvMusic.setText(new File(path).getName());
    }

    /**
     * The face-track models are in the folder RecordCommon.copyAll fills.
     */
    public void setFaceTrackModePath() {
        // Same cache folder RecordCommon.copyAll fills, so copyAll should have run before these
        // models are used.
        faceTrackPath = new File(StorageUtils.getCacheDirectory(getContext()), "AliyunDemo").getPath();
    }

    public void startPreview() {
        previewing = true;
    }

    public void stopPreview() {
        previewing = false;
    }

    public void onResume() {
        // Restores the button text from the recording flag, since the text may be stale after the
        // view was paused.
        tvRecord.setText(recording ? "停止" : "拍摄");
    }

    public void onPause() {
        // Pause and stop both end any running recording; stopRecording does nothing when not
        // recording.
        stopRecording();
    }

    public void onStop() {
        stopRecording();
    }

    public void destroyRecorder() {
        // The timer is removed first so it cannot fire after the recorder is gone.
        removeCallbacks(maxTimeReached);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    private void startRecording() {
        // Without a recorder, or before startPreview, a press does nothing.
        if (recorder == null || !previewing) {
            return;
        }
        // mkdirs creates the whole output path if missing and is harmless when it exists.
        new File(Constants.SDCardConstants.OUTPUT_PATH_DIR).mkdirs();
        // File name is the start time plus a suffix, in the form OUTPUT_PATH_DIR +
        // yyyy-MM-dd-HH-mm-ss + -record.mp4, so two starts within one second share a name.
        String outputPath = Constants.SDCardConstants.OUTPUT_PATH_DIR
                + DateTimeUtils.getDateTimeFromMillisecond(System.currentTimeMillis()) + "-record.mp4";
        // State, text and timer are set before calling the recorder because its callback may run
        // synchronously inside startRecording; endRecording then clears them, and the timer is
        // already there to be removed.
        recording = true;
        tvRecord.setText("停止");
        // maxRecordTime is in milliseconds; with 15000 the recording is stopped 15 seconds after
        // starting, and with the default 0 the stop is posted at once.
        postDelayed(maxTimeReached, maxRecordTime);
        recorder.startRecording(outputPath, new AlivcRecorder.OnRecordCallback() {
            @Override
            public void onFinish(String path, int duration) {
                // Reset first so the button and timer are right whichever branch follows.
                endRecording();
                // Clips shorter than minRecordTime are deleted and not reported; e.g. duration
                // 1800 with minRecordTime 2000 deletes the file and shows the short-clip toast.
                if (duration < minRecordTime) {
                    new File(path).delete();
                    toast("录制时间太短");
                    return;
                }
                if (completeListener != null) {
                    completeListener.onComplete(path, duration, ratioMode);
                }
            }

            @Override
            public void onError(int errorCode) {
                // Failures reset the same way as success and only show a toast; the complete
                // listener is not called.
                endRecording();
                toast("录制失败");
            }
        });
    }

    private void stopRecording() {
        // Safe to call in any state: it only asks the recorder to stop while a recording is marked
        // running and a recorder exists.
        if (recording && recorder != null) {
            recorder.stopRecording();
        }
    }

    private void endRecording() {
        // Called from both recorder callbacks; clears the flag, cancels the max-time stop and
        // restores the start text.
        recording = false;
        removeCallbacks(maxTimeReached);
        tvRecord.setText("拍摄");
    }

    private void toast(String text) {
        // Uses the activity when set, otherwise the view's own context.
        Toast.makeText(activity != null ? activity : getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
