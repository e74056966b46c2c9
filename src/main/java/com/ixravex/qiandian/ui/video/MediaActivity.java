/*
 * startImport copies the caller's edit settings into extras, and toEdit later rebuilds an
 * AlivcEditInputParam from those same keys around a single chosen MediaInfo. In between,
 * afterCreated sets up the grid and asks PermissionUtil before anything is read. Its callback
 * fills medias from MediaStore: videos first, then images. The adapter and the item click handler
 * both index this shared list by position.
 */
package com.ixravex.qiandian.ui.video;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.ixravex.ali.svideo.media.MediaInfo;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.util.PermissionUtil;
import com.ixravex.svideo.editor.bean.AlivcEditInputParam;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Local media picker opened from the record screen: lists the device's videos, then its images,
 * newest first. Tapping one opens the editor with it; the editor closes this screen once a video
 * is composed.
 */
public class MediaActivity extends BaseActivity {

    /**
     * An image becomes a still clip of this many milliseconds.
     */
    private static final int IMAGE_DURATION = 3000;

    private FrameLayout vTitle;
    private MediaAdapter adapter;
    /**
     * Holds every video before any image, each group sorted newest first by its own query, so the
     * two kinds are never merged by date.
     */
    private final ArrayList<MediaInfo> medias = new ArrayList<>();

    /**
     * The edit settings travel as the same extras the editor reads; "from" is handed on.
     */
    public static void startImport(Context context, AlivcEditInputParam param, int from) {
        // Every key written here is read back in toEdit; renaming a key on one side only makes
        // toEdit fall back to its default without any error.
        Intent intent = new Intent(context, MediaActivity.class);
        intent.putExtra("mFrame", param.getFrameRate());
        intent.putExtra("mGop", param.getGop());
        intent.putExtra("mRatioMode", param.getRatio());
        // Quality, codec and scale mode are read back with getSerializableExtra and cast; the
        // other keys use typed getters, and a Bundle returns the default when the stored type
        // differs from the getter's.
        intent.putExtra("mVideoQuality", param.getVideoQuality());
        intent.putExtra("mResolutionMode", param.getResolutionMode());
        intent.putExtra("mVideoCodec", param.getVideoCodec());
        intent.putExtra("mCrf", param.getCrf());
        intent.putExtra("mScaleRate", param.getScaleRate());
        intent.putExtra("mScaleMode", param.getScaleMode());
        intent.putExtra("mHasTailAnimation", param.isHasTailAnimation());
        intent.putExtra("canReplaceMusic", param.isCanReplaceMusic());
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        vTitle = (FrameLayout) findViewById(R.id.v_title);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        ImageView ivBack = (ImageView) findViewById(R.id.iv_back);
        GridView gv = (GridView) findViewById(R.id.gv);
        TextView tvEmpty = (TextView) findViewById(R.id.tv_empty);
        tvTitle.setText("选择视频");
        ivBack.setOnClickListener(v -> finish());
        adapter = new MediaAdapter();
        gv.setAdapter(adapter);
        // tvEmpty is shown while the adapter count is 0, which includes the time before the
        // permission callback has loaded anything.
        gv.setEmptyView(tvEmpty);
        gv.setOnItemClickListener((parent, view, position, id) -> toEdit(medias.get(position)));
        // Media is loaded only through this callback, so the grid stays empty until it runs.
        PermissionUtil.newInstance(this).toCheckSave(this::loadMedia);
    }

    private void loadMedia() {
        // Clearing first keeps a repeated callback from adding every item twice.
        medias.clear();
        query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true);
        query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false);
        adapter.notifyDataSetChanged();
    }

    private void query(Uri uri, boolean video) {
        // The column order matters: the path is read at index 0, and the duration at index 1 only
        // for videos.
        String[] columns = video
                ? new String[]{MediaStore.MediaColumns.DATA, MediaStore.Video.VideoColumns.DURATION}
                : new String[]{MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor, and a null cursor causes no close call, so a
        // failed query just adds nothing for that kind.
        try (Cursor cursor = getContentResolver().query(uri, columns, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                MediaInfo info = new MediaInfo();
                info.filePath = cursor.getString(0);
                // The adapter only tests startsWith("video"), so this plain marker is enough to
                // tell the kinds apart.
                info.mimeType = video ? "video" : "image";
                info.startTime = 0;
                // Video durations are the MediaStore milliseconds; images get a fixed
                // IMAGE_DURATION.
                info.duration = video ? cursor.getInt(1) : IMAGE_DURATION;
                medias.add(info);
            }
        }
    }

    private void toEdit(MediaInfo info) {
        Intent in = getIntent();
        ArrayList<MediaInfo> list = new ArrayList<>();
        list.add(info);
        // These defaults apply to any key that is missing, for example when this screen was
        // started without startImport.
        AlivcEditInputParam.Builder builder = new AlivcEditInputParam.Builder()
                .setFrameRate(in.getIntExtra("mFrame", 30))
                .setGop(in.getIntExtra("mGop", 250))
                .setRatio(in.getIntExtra("mRatioMode", 3))
                .setResolutionMode(in.getIntExtra("mResolutionMode", 3))
                .setCrf(in.getIntExtra("mCrf", 23))
                .setScaleRate(in.getFloatExtra("mScaleRate", 1.0f))
                .setHasTailAnimation(in.getBooleanExtra("mHasTailAnimation", false))
                .setCanReplaceMusic(in.getBooleanExtra("canReplaceMusic", true))
                .addMediaInfos(list);
        // A missing serializable extra leaves the builder's own setting untouched instead of
        // passing null.
        if (in.getSerializableExtra("mVideoQuality") != null) {
            builder.setVideoQuality((VideoQuality) in.getSerializableExtra("mVideoQuality"));
        }
        if (in.getSerializableExtra("mVideoCodec") != null) {
            builder.setVideoCodec((VideoCodecs) in.getSerializableExtra("mVideoCodec"));
        }
        if (in.getSerializableExtra("mScaleMode") != null) {
            builder.setScaleMode((VideoDisplayMode) in.getSerializableExtra("mScaleMode"));
        }
        // A missing "from" becomes 0, and this screen stays open underneath the editor.
        VideoEditActivity.startEdit(this, builder.build(), in.getIntExtra("from", 0), null);
    }

    private class MediaAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return medias.size();
        }

        @Override
        public Object getItem(int position) {
            return medias.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are inflated only when there is no recycled view; everything below is set
                // again on each call.
                convertView = LayoutInflater.from(MediaActivity.this).inflate(R.layout.gvitem_media, parent, false);
            }
            ImageView ivThumb = (ImageView) convertView.findViewById(R.id.iv_thumb);
            TextView tvDuration = (TextView) convertView.findViewById(R.id.tv_duration);
            MediaInfo info = medias.get(position);
            ImageWorker.loadPic(MediaActivity.this, info.filePath, R.mipmap.default_image, ivThumb);
            if (info.mimeType.startsWith("video")) {
                // For example, 125400 ms gives 125 s and "02:05"; 6000 s gives "100:00", because
                // %02d only pads the value and does not cap it.
                int seconds = info.duration / 1000;
                tvDuration.setText(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
                tvDuration.setVisibility(View.VISIBLE);
            } else {
                // Needed because a recycled row may have shown a video's duration before.
                tvDuration.setVisibility(View.GONE);
            }
            return convertView;
        }
    }
}
