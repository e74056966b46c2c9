/*
 * afterCreated opens one MediaMetadataRetriever on the video, reads its duration, fills a strip of
 * THUMBNAIL_COUNT frames and shows the frame at time 0. Touching the strip moves the slider and
 * updates coverTimeMs. Lifting the finger fetches that frame into coverFrame and draws it onto the
 * TextureView, which also redraws whenever its surface appears or resizes. The "完成" action writes
 * coverFrame to disk, and onDestroy releases the retriever.
 */
package com.ixravex.qiandian.ui.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixravex.ali.svideo.base.Constants;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.util.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Picks a cover frame from the video in the "video_path" extra: a strip of frames with a slider,
 * the chosen frame shown large. "完成" saves it as cover.jpg in the output directory and returns
 * its path as the "thumbnail" extra with RESULT_OK.
 */
public class VideoCoverActivity extends BaseActivity {

    /**
     * Frames are taken at durationMs × i / 8 for i from 0 to 7, so the last one is at 7/8 of the
     * video, never the end.
     */
    private static final int THUMBNAIL_COUNT = 8;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.cover_thumbnail_list)
    LinearLayout mThumbnailList;
    @BindView(R.id.indicator)
    ImageView mSlider;
    @BindView(R.id.texture_view)
    TextureView mTextureView;

    /**
     * Opened once in afterCreated and reused for every frame fetch until onDestroy releases it.
     */
    private final MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    private long durationMs;
    /**
     * Starts at 0, so the first cover is the sync frame nearest the start.
     */
    private long coverTimeMs;
    /**
     * Stays null until a frame is fetched, and saveCover returns null while it is.
     */
    private Bitmap coverFrame;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_cover;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("选择封面");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("完成");
        try {
            retriever.setDataSource(getIntent().getStringExtra("video_path"));
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // Missing duration metadata gives 0, so every thumbnail and cover comes from time 0; a
            // NumberFormatException is a RuntimeException and is caught below.
            durationMs = duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            ToastUtil.showShort("视频读取失败");
            // Returning here skips the strip and the listeners, so coverFrame stays null and "完成"
            // shows the failure toast.
            return;
        }
        showThumbnails();
        mThumbnailList.setOnTouchListener((v, event) -> {
            // The slider follows every touch event, but a frame is fetched only on ACTION_UP, so
            // the retriever is queried once per gesture.
            moveSlider(event.getX());
            if (event.getAction() == MotionEvent.ACTION_UP) {
                pickFrame();
            }
            // Consuming the event is what lets the strip receive the following move and up events.
            return true;
        });
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // The first frame may be picked before the surface exists; drawCover does nothing
                // then, and this callback draws it once the surface appears.
                drawCover();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                drawCover();
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the TextureView release the surface texture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        pickFrame();
    }

    @Override
    public void onDestroy() {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                // Compresses and writes the file on the main thread before returning.
                String path = saveCover();
                if (path == null) {
                    ToastUtil.showShort("获取封面失败");
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra("thumbnail", path));
                finish();
                break;
            default:
        }
    }

    /**
     * Frames spread evenly over the video, small enough for the strip.
     */
    private void showThumbnails() {
        for (int i = 0; i < THUMBNAIL_COUNT; i++) {
            ImageView iv = new ImageView(this);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Bitmap frame = frameAt(durationMs * i / THUMBNAIL_COUNT);
            if (frame != null) {
                int height = 160;
                // The height is fixed at 160 px and the width keeps the aspect ratio: a 1920×1080
                // frame gives 1920·160/1080 = 284 by integer division; the Math.max calls keep
                // both values at least 1.
                int width = Math.max(1, frame.getWidth() * height / Math.max(1, frame.getHeight()));
                iv.setImageBitmap(Bitmap.createScaledBitmap(frame, width, height, true));
            }
            // Width 0 with weight 1 splits the strip into equal slots whatever the bitmap sizes;
            // an empty slot is still added when a frame is null, so the spacing stays even.
            mThumbnailList.addView(iv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
    }

    /**
     * Moves the slider under the finger; its place along the strip gives the cover time.
     */
    private void moveSlider(float x) {
        // This is how far the slider's left edge can travel; it is 0 or less before layout, and
        // touches are then ignored.
        float range = mThumbnailList.getWidth() - mSlider.getWidth();
        if (range <= 0) {
            return;
        }
        float pos = Math.max(0, Math.min(range, x - mSlider.getWidth() / 2f));
        mSlider.setTranslationX(pos);
        // For example, a strip of 800 and a slider of 40 give a range of 760; x = 400 gives pos =
        // 380, so a 60000 ms video gets 30000 ms.
        coverTimeMs = (long) (durationMs * pos / range);
    }

    private void pickFrame() {
        coverFrame = frameAt(coverTimeMs);
        drawCover();
    }

    private Bitmap frameAt(long timeMs) {
        // Converts ms to µs; OPTION_CLOSEST_SYNC returns the nearest sync frame, so the cover can
        // differ from the exact time, and the result may be null.
        return retriever.getFrameAtTime(timeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
    }

    /**
     * Draws the chosen frame centred on the texture, once its surface is there.
     */
    private void drawCover() {
        if (coverFrame == null || !mTextureView.isAvailable()) {
            return;
        }
        Canvas canvas = mTextureView.lockCanvas();
        if (canvas == null) {
            return;
        }
        canvas.drawColor(Color.BLACK);
        // Fits the frame inside the canvas: a 1080×1920 canvas and a 1920×1080 frame give a scale
        // of min(0.5625, 1.78) = 0.5625, a 1080×607.5 image and top = 656.25.
        float scale = Math.min((float) canvas.getWidth() / coverFrame.getWidth(),
                (float) canvas.getHeight() / coverFrame.getHeight());
        float w = coverFrame.getWidth() * scale;
        float h = coverFrame.getHeight() * scale;
        float left = (canvas.getWidth() - w) / 2;
        float top = (canvas.getHeight() - h) / 2;
        canvas.drawBitmap(coverFrame, null, new RectF(left, top, left + w, top + h), null);
        // Each successful lockCanvas has to be matched by this post, otherwise later locks fail.
        mTextureView.unlockCanvasAndPost(canvas);
    }

    private String saveCover() {
        if (coverFrame == null) {
            return null;
        }
        // The file name is fixed, so each save overwrites the previous cover.
        File file = new File(Constants.SDCardConstants.OUTPUT_PATH_DIR, "cover.jpg");
        // The result of mkdirs is ignored; if the directory is missing, FileOutputStream throws a
        // FileNotFoundException, which is an IOException and makes this method return null.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            coverFrame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            // The stream is closed after this value is computed, and an IOException from close
            // still ends in the catch and returns null.
            return file.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
