/*
 * Shows a full-screen, swipeable preview of a list of images, with a video player on the first
 * page when a video id is supplied. onCreate and onNewIntent both read the position, media list,
 * video id, cover and save directory from the intent, then rebuild the pager adapter. Each page is
 * a CardView holding either the player or an image view; Glide loads the picture, and very tall
 * bitmaps go to a subsampling view instead. Swiping releases any playing video and refreshes the
 * "n/total" title. A download routine copies a URL into a file and reports back through a handler.
 */
package com.ixravex.qiandian.picture;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.inspur.fkh.video.player.JzVd;
import com.luck.picture.lib.PictureBaseActivity;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ToastManage;
import com.luck.picture.lib.widget.PreviewViewPager;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.media.MediaDetailPlayer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 外部预览图片
 */
public class PictureExternalPreviewActivity extends PictureBaseActivity implements View.OnClickListener {
    @BindView(R.id.preview_pager)
    PreviewViewPager previewPager;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;

    private LayoutInflater inflater;
    /**
     * Folder passed to PictureFileUtils.createDir when a downloaded picture is written to disk.
     */
    private String directory_path;
    /**
     * Replaced by the "previewSelectList" extra, so the title, page count and pages all read from
     * the caller's list.
     */
    private List<LocalMedia> images = new ArrayList<>();
    /**
     * Zero-based index of the page shown first; the title shows it plus one.
     */
    private int position = 0;
    private SimpleFragmentAdapter adapter;
    private RxPermissions rxPermissions;
    /**
     * A non-empty value turns page 0 into a video page instead of an image.
     */
    private String videoId;
    private String videoCover;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_external_preview);
        ButterKnife.bind(this);
        BarUtils.setStatusBarColor(this, 0);
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.addMarginTopEqualStatusBarHeight(vTitle);
        inflater = LayoutInflater.from(this);
        // Same extra keys that PictureUtil.showBig writes.
        position = getIntent().getIntExtra("position", 0);
        directory_path = getIntent().getStringExtra("directory_path");
        videoId = getIntent().getStringExtra("videoId");
        videoCover = getIntent().getStringExtra("videoCover");
        images = (List<LocalMedia>) getIntent().getSerializableExtra("previewSelectList");
        ivBack.setOnClickListener(this);
        initViewPageAdapterData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent() would still return the first intent and the re-read extras
        // would be stale.
        setIntent(intent);
        position = getIntent().getIntExtra("position", 0);
        directory_path = getIntent().getStringExtra("directory_path");
        videoId = getIntent().getStringExtra("videoId");
        videoCover = getIntent().getStringExtra("videoCover");
        images = (List<LocalMedia>) getIntent().getSerializableExtra("previewSelectList");
        ivBack.setOnClickListener(this);
        initViewPageAdapterData();
    }

    private void initViewPageAdapterData() {
        // For example, position 2 with 5 images gives the title "3/5".
        tvTitle.setText(String.format("%s/%s", (position + 1), images.size()));
        adapter = new SimpleFragmentAdapter();
        previewPager.setAdapter(adapter);
        previewPager.setCurrentItem(position);
        // The listener's own position parameter shadows the field, so swiping updates the title
        // without changing the stored start index.
        previewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Stops playback from the video page as soon as the user swipes to another page.
                JzVd.releaseAllVideos();
                tvTitle.setText(String.format("%s/%s", (position + 1), images.size()));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is registered, so any click here closes the preview with the a3 exit
        // animation.
        finish();
        overridePendingTransition(0, R.anim.a3);
    }

    /**
     * Builds pages on demand from the images list, so the count and page contents always follow
     * that list.
     */
    public class SimpleFragmentAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            LinearLayout.LayoutParams wListParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // A zero-elevation CardView wraps every page so the player or image view can be
            // swapped in while the pager still receives one root view per position.
            CardView cv = new CardView(PictureExternalPreviewActivity.this);
            cv.setCardElevation(0);
            cv.setLayoutParams(wListParams);

            container.addView(cv);
            final LocalMedia media = images.get(position);
            if (media != null) {
                // Only the first page can hold the video, and only when a video id was passed; its
                // LocalMedia entry is not used to load an image.
                if (position == 0 && !StringUtils.isEmpty(videoId)) {
                    FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

                    MediaDetailPlayer jzVideoPlayerStandard = new MediaDetailPlayer(PictureExternalPreviewActivity.this);
                    jzVideoPlayerStandard.setLayoutParams(params1);
                    cv.addView(jzVideoPlayerStandard);
                    // The player is given the video id as its source and an empty title; the cover
                    // is loaded separately into the player's thumbnail view.
                    jzVideoPlayerStandard.setUp(videoId, "", 0);
                    Log.e("tagtag", "videoCover----" + videoCover);
                    ImageWorker.loadPic(PictureExternalPreviewActivity.this,videoCover,jzVideoPlayerStandard.thumbImageView);
                }else {
                    View contentView = inflater.inflate(R.layout.view_showbig_picture, container, false);
                    final PhotoView imageView = (PhotoView) contentView.findViewById(R.id.preview_image);
                    final SubsamplingScaleImageView longImg = (SubsamplingScaleImageView) contentView.findViewById(R.id.longImg);
                    cv.addView(contentView);
                    String pictureType = media.getPictureType();
                    String path;
                    // A cut, uncompressed item shows its cut file; otherwise a compressed item
                    // shows its compressed file, and anything else shows its original path.
                    if (media.isCut() && !media.isCompressed()) {
                        path = media.getCutPath();
                    } else {
                        path = media.isCompressed() || media.isCut() && media.isCompressed()
                                ? media.getCompressPath() : media.getPath();
                    }
                    PictureMimeType.isHttp(path);
                    // The GIF check relies on the media's picture type string, not the file
                    // contents.
                    final boolean isGif = PictureMimeType.isGif(pictureType);
                    // Uncompressed GIFs load as animated drawables; compressed GIFs fall through
                    // to the bitmap branch and are shown as still frames.
                    if (isGif && !media.isCompressed()) {
                        // The GIF request is limited to 480x800, raised in priority and kept out
                        // of the disk cache.
                        RequestOptions options = new RequestOptions().override(480, 800)
                                .priority(Priority.HIGH)
                                .diskCacheStrategy(DiskCacheStrategy.NONE);
                        Glide.with(PictureExternalPreviewActivity.this)
                                .asGif()
                                .apply(options)
                                .load(path)
                                .listener(new RequestListener<GifDrawable>() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target,
                                                                boolean isFirstResource) {
                                        dismissDialog();
                                        // Returning false in both callbacks lets Glide carry on
                                        // and put the result or error into imageView itself; the
                                        // listener only closes the dialog.
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target,
                                                                   DataSource dataSource, boolean isFirstResource) {
                                        dismissDialog();
                                        return false;
                                    }
                                }).into(imageView);

                    } else {
                        // Bitmaps use the full disk cache, so paging back to an image does not
                        // fetch it again.
                        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                        Glide.with(PictureExternalPreviewActivity.this)
                                .asBitmap()
                                .load(path)
                                .apply(options)
                                .into(new SimpleTarget<Bitmap>(480, 800) {
                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        dismissDialog();
                                    }

                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        dismissDialog();
                                        // Uses the decoded size; a 400x1300 bitmap counts as long
                                        // because 1300 is over 3 × 400.
                                        final boolean eqLongImg = isLongImg(resource.getWidth(), resource.getHeight());
                                        // A long, non-GIF picture shows only the subsampling view;
                                        // every other case keeps the PhotoView visible.
                                        imageView.setVisibility(eqLongImg && !isGif ? View.GONE : View.VISIBLE);
                                        longImg.setVisibility(eqLongImg && !isGif ? View.VISIBLE : View.GONE);
                                        if (eqLongImg) {
                                            displayLongPic(resource, longImg);
                                        } else {
                                            imageView.setImageBitmap(resource);
                                        }
                                    }
                                });
                    }
                    // Tapping the picture closes the preview the same way the back icon does.
                    imageView.setOnViewTapListener((view, v, v1) -> {
                        finish();
                        overridePendingTransition(0, R.anim.a3);
                    });
                    // The long-image view gets the same close-on-tap behaviour, since only one of
                    // the two views is visible at a time.
                    longImg.setOnClickListener(v -> {
                        finish();
                        overridePendingTransition(0, R.anim.a3);
                    });
                }

            }
            // The CardView is the page key, which is why isViewFromObject compares by identity and
            // destroyItem removes the object directly.
            return cv;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }


    /**
     * 图片是否是长图
     */
    public static boolean isLongImg(int width, int height) {
        // An image is long only when its height is strictly greater than three times its width;
        // 400x1200 is not long, 400x1201 is.
        int h = width * 3;
        return height > h;
    }

    /**
     * 加载长图
     */
    private void displayLongPic(Bitmap bmp, SubsamplingScaleImageView longImg) {
        // Turns on quick scale, zoom and pan so the tall bitmap can be scrolled and enlarged.
        longImg.setQuickScaleEnabled(true);
        longImg.setZoomEnabled(true);
        longImg.setPanEnabled(true);
        longImg.setDoubleTapZoomDuration(100);
        longImg.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
        longImg.setDoubleTapZoomDpi(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER);
        // The bitmap is handed over as a cached source together with an explicit starting view
        // state.
        longImg.setImage(ImageSource.cachedBitmap(bmp), new ImageViewState(0, new PointF(0, 0), 0));
    }

    /**
     * Built during field setup, so it runs on the looper of the thread that constructs the
     * activity.
     */
    private final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Code 200 is what showLoadingImage sends after a successful save; msg.obj carries the
            // saved file path shown in the toast.
            if (msg.what == 200) {
                String path = (String) msg.obj;
                ToastManage.s(mContext, getString(R.string.picture_save_success) + "\n" + path);
                dismissDialog();
            }
        }
    };

    /**
     * Runs showLoadingImage off the calling thread, so the network read does not block the UI; any
     * exception is only printed.
     */
    public class loadDataThread extends Thread {
        private final String path;

        public loadDataThread(String path) {
            this.path = path;
        }

        @Override
        public void run() {
            try {
                showLoadingImage(path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Checked and cleared in onDestroy.
     */
    private loadDataThread loadDataThread;

    /**
     * 保存图片
     */
    public void showLoadingImage(String urlPath) {
        try {
            URL url = new URL(urlPath);
            // Each save gets a new file named from the current time in milliseconds with a .png
            // suffix.
            String path = PictureFileUtils.createDir(this, System.currentTimeMillis() + ".png", directory_path);
            BufferedInputStream in;
            BufferedOutputStream out;
            int len;
            // Data is copied in 8 KB chunks until read returns -1 at end of stream.
            byte[] buf = new byte[1024 * 8];
            int countLength = 0;
            long startTime = System.currentTimeMillis();
            in = new BufferedInputStream(url.openStream());
            out = new BufferedOutputStream(new FileOutputStream(path));
            while ((len = in.read(buf)) > -1) {
                out.write(buf, 0, len);
                countLength += len;
                long speed = countLength / (System.currentTimeMillis() - startTime);
            }
            out.flush();
            out.close();
            // The success notice goes through the handler, so the toast and dialog dismissal run
            // on its looper.
            Message msg = handler.obtainMessage();
            msg.what = 200;
            msg.obj = path;
            handler.sendMessage(msg);
        } catch (IOException e) {
            // On any IOException the error message is shown and no success message is sent.
            ToastManage.s(mContext, getString(R.string.picture_save_error) + "\n" + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, the activity stays open.
        if (JzVd.backPress()) {
            return;
        }
        super.onBackPressed();
        finish();
        overridePendingTransition(0, R.anim.a3);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here stops any playing video when the preview leaves the foreground.
        JzVd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        // Removes any queued callbacks for the download thread and drops the reference during
        // teardown.
        if (loadDataThread != null) {
            handler.removeCallbacks(loadDataThread);
            loadDataThread = null;
        }
        super.onDestroy();
    }


}
