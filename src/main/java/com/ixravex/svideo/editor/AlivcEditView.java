/*
 * Shows the editor's controls over a project description read from a JSON file and produces the
 * hand-off when the user taps next. setParam must run first: it stores the file path, adds up the
 * clip lengths into an Editor and remembers the first clip, which saveThumbnail later grabs a
 * cover frame from. The music button reports taps through OnMusicJumpListener and shows the name
 * of the last AUDIO_MIX effect given to onEffectChange; the next button builds an
 * AlivcEditOutputParam from the path and the saved cover.
 */
package com.ixravex.svideo.editor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.ixravex.ali.svideo.base.Constants;
import com.ixravex.qiandian.R;
import com.ixravex.svideo.editor.bean.AlivcEditOutputParam;
import com.ixravex.svideo.editor.effects.control.EffectInfo;
import com.ixravex.svideo.editor.effects.control.UIEditorPage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Edit screen over the project file the import service wrote: the preview area, the music
 * button and "next", which hands the project and a cover frame to the finish listener.
 */
public class AlivcEditView extends FrameLayout {

    public interface OnMusicJumpListener {
        void onJump();
    }

    public interface OnFinishListener {
        void onFinish(AlivcEditOutputParam outputParam);
    }

    /**
     * The project's length in microseconds (the clips' lengths added up).
     */
    public static class Editor {
        /**
         * Microseconds; setParam fills it from a millisecond total multiplied by 1000.
         */
        private final long duration;

        Editor(long duration) {
            this.duration = duration;
        }

        public long getDuration() {
            return duration;
        }

        public long getStreamDuration() {
            return duration;
        }
    }

    private final TextView tvMusic;

    private String configPath;
    /**
     * A zero-length editor until setParam succeeds, so getEditor never returns null, even after a
     * parse failure.
     */
    private Editor editor = new Editor(0);
    // First clip of the project, the source of the cover frame.
    private String firstSource;
    /**
     * Clip type; "image" is decoded as a still picture, anything else as a video frame grab.
     */
    private String firstType;
    /**
     * Milliseconds into the first clip's source where its cover frame is taken.
     */
    private long firstStartTime;

    private boolean hasTailAnimation;
    private boolean hasWaterMark;
    private boolean hasRecordMusic;
    private boolean mixRecord;
    private EffectInfo musicEffect;

    private OnMusicJumpListener musicJump;
    private OnFinishListener finishListener;

    public AlivcEditView(Context context) {
        this(context, null);
    }

    public AlivcEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_svideo_edit, this, true);
        tvMusic = (TextView) findViewById(R.id.tv_music);
        TextView tvNext = (TextView) findViewById(R.id.tv_next);
        tvMusic.setOnClickListener(v -> {
            if (musicJump != null) musicJump.onJump();
        });
        // The cover is written afresh on every tap; configPath is null if setParam never ran.
        tvNext.setOnClickListener(v -> {
            if (finishListener != null) {
                finishListener.onFinish(new AlivcEditOutputParam(configPath, saveThumbnail()));
            }
        });
    }

    /**
     * Reads the project file at uri (clips with source, type and times in ms).
     */
    public void setParam(AliyunVideoParam videoParam, Uri uri, boolean hasTailAnimation, boolean hasWaterMark) {
        this.hasTailAnimation = hasTailAnimation;
        this.hasWaterMark = hasWaterMark;
        configPath = uri.getPath();
        try {
            // Any parse error skips the Editor update below; configPath is already set by then.
            JSONArray clips = new JSONObject(readText(configPath)).getJSONArray("clips");
            long total = 0;
            for (int i = 0; i < clips.length(); i++) {
                JSONObject clip = clips.getJSONObject(i);
                boolean image = "image".equals(clip.optString("type"));
                // Images count their duration, other clips endTime minus startTime; optLong gives
                // 0 for a missing key. Example: an image of 3000 and a video from 1000 to 4500 add
                // up to 6500 ms.
                total += image ? clip.optLong("duration") : clip.optLong("endTime") - clip.optLong("startTime");
                if (i == 0) {
                    firstSource = clip.optString("source");
                    firstType = clip.optString("type");
                    firstStartTime = clip.optLong("startTime");
                }
            }
            // 6500 ms becomes 6500000 microseconds.
            editor = new Editor(total * 1000);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    public Editor getEditor() {
        return editor;
    }

    /**
     * The music button shows only when the music may be replaced.
     */
    public void setReplaceMusic(boolean replaceMusic) {
        tvMusic.setVisibility(replaceMusic ? VISIBLE : GONE);
    }

    public void setHasRecordMusic(boolean hasRecordMusic) {
        this.hasRecordMusic = hasRecordMusic;
    }

    public void setIsMixRecord(boolean mixRecord) {
        this.mixRecord = mixRecord;
    }

    public void setMusicJump(OnMusicJumpListener musicJump) {
        this.musicJump = musicJump;
    }

    public void setOnFinishListener(OnFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    /**
     * An AUDIO_MIX effect becomes the project's music; its file name shows on the music button.
     */
    public void onEffectChange(EffectInfo effectInfo) {
        if (effectInfo.type == UIEditorPage.AUDIO_MIX) {
            musicEffect = effectInfo;
            // Only the last path segment is shown, e.g. a.mp3 for /music/a.mp3.
            tvMusic.setText(new File(effectInfo.getPath()).getName());
        }
    }

    /**
     * No panel opens over the preview, so back is left to the screen.
     */
    public boolean onBackPressed() {
        return false;
    }

    // The preview renderer is the SDK's; there is none here, so the lifecycle starts and stops
    // nothing, and the editor opens no screen whose result it would read.
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Saves the first clip's first frame as thumbnail.jpg in the output directory; null when no
     * frame can be read.
     */
    private String saveThumbnail() {
        // No clip was read, so there is no source to take a frame from.
        if (firstSource == null) {
            return null;
        }
        Bitmap bitmap;
        if ("image".equals(firstType)) {
            // decodeFile returns null for a missing or undecodable file, which falls to the null
            // check below.
            bitmap = BitmapFactory.decodeFile(firstSource);
        } else {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(firstSource);
                // getFrameAtTime takes microseconds, so a start of 1500 ms asks for the frame at
                // 1500000.
                bitmap = retriever.getFrameAtTime(firstStartTime * 1000);
            } catch (RuntimeException e) {
                bitmap = null;
            } finally {
                // A failure while releasing is swallowed so it cannot discard a frame already
                // obtained.
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        if (bitmap == null) {
            return null;
        }
        // One fixed name: every save overwrites the previous cover.
        File file = new File(Constants.SDCardConstants.OUTPUT_PATH_DIR, "thumbnail.jpg");
        // The output directory may not exist yet; mkdirs does nothing when it does.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }

    private static String readText(String path) throws IOException {
        // The whole file is collected before decoding, so a UTF-8 character split across two
        // 4096-byte reads still decodes correctly.
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
