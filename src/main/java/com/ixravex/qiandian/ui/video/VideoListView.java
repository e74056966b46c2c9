/*
 * A full-screen, page-by-page short-video feed. A RecyclerView paged by PagerLayoutManager shows
 * one video per page. One shared player view (texture, play icon, progress bar, time label) is
 * moved into whichever page is selected, while a single AliListPlayer switches among videos
 * registered by vid with a uid of vid plus list position. Callers run an init overload, then
 * setAdapter, and then feed data through refreshData or addMoreData; paging callbacks ask
 * OnRefreshDataListener for more when fewer than five items remain ahead. Item buttons call the
 * network for follow, like, gift and share, update the ShortVideo model, and rebind the current
 * item with payload 2.
 */
package com.ixravex.qiandian.ui.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaScannerConnection;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.aliyun.common.utils.StorageUtils;
import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.StsInfo;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.inspur.fkh.video.player.PlayerUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.ixravex.ali.svideo.base.widget.ProgressDialog;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.model.User;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.net.JsonConvert;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.AppConfig;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.Gift;
import com.ixravex.qiandian.model.GiftBean;
import com.ixravex.qiandian.model.GiftReward;
import com.ixravex.qiandian.model.ShareDto;
import com.ixravex.qiandian.model.ShortVideo;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.circle.MyReportActivity;
import com.ixravex.qiandian.ui.client.ClientCenterActivity;
import com.ixravex.qiandian.ui.client.ClientServiceActivity;
import com.ixravex.qiandian.ui.dialog.CommentListDialog;
import com.ixravex.qiandian.ui.dialog.GiftDialog;
import com.ixravex.qiandian.ui.dialog.ShareDialog;
import com.ixravex.qiandian.ui.dialog.ShortVideoDialog;
import com.ixravex.qiandian.ui.listener.OnShareVideoListener;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.NotchUtil;
import com.ixravex.qiandian.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class VideoListView extends FrameLayout {
    /**
     * Look-ahead threshold for loading more: with 20 items and selected position 16, 20 - 16 = 4
     * is below 5, so loadMore is requested.
     */
    private static final int DEFAULT_PRELOAD_NUMBER = 5;
    private BaseActivity activity;
    private BaseFragment fragment;
    /**
     * Set by a user pause and cleared by each startPlay and resumePlay; together with
     * isOnBackground it decides whether a freshly prepared video starts, since autoplay is off.
     */
    private boolean isPause = false;
    /**
     * Starts true, so nothing begins playing until the host calls setOnBackground(false).
     */
    private boolean isOnBackground = true;
    private TextView tvPercent;
    private View vPlayerView;
    private ImageView ivPlay;
    private VideoSwipeRefreshLayout srl;
    private RecyclerView rv;
    private LoadingView mLoadingView;
    private PagerLayoutManager manager;
    private AliListPlayer listPlayer;
    private TextureView mTextureView;
    private VideoProgressBar seekBar;
    /**
     * Becomes true only once the current video is prepared with a duration over 30000 ms; stopPlay
     * clears it, so short videos never show the progress bar.
     */
    private boolean needSeekBar;
    private OnRefreshDataListener onRefreshDataListener;
    /**
     * Set when addMoreData receives a page shorter than the system page size; it blocks further
     * loadMore calls and enables the last-video toast, and refreshData clears it.
     */
    private boolean isEnd;
    private boolean isLoadingData;// 防止重复请求数据
    /**
     * Position whose playback onPageRelease stopped, or -1; lets onPageSelected restart a page
     * that was released and then selected again.
     */
    private int mLastStopPosition = -1;
    private int mCurrentState = 0;// 播放器状态，3正在播放，4暂停
    private int mCurrentPosition;// 当前位置
    private VideoAdapter adapter;
    /**
     * Holds the adapter's own list (assigned in setAdapter), so index i here matches adapter
     * position i and the uid suffix given to the player.
     */
    private ArrayList<ShortVideo> videos;
    /**
     * Target of comment, gift and share actions; switching it to a different video drops the
     * cached shareDto so share info is fetched again.
     */
    private ShortVideo mShortVideo;// 用于操作当前界面的短视频model
    private ProgressDialog progressDialog;
    private OnGiftSvgaListener onGiftSvgaListener;
    private GiftDialog giftDialog;
    private ShareDialog shareDialog;
    private ShareDto shareDto;
    /**
     * Cached gift list; null makes giftGetI fetch it before the dialog opens, and it is cleared
     * after each send or recharge.
     */
    private GiftBean giftBean;
    private String type;
    private ShortVideoDialog shortVideoDialog;
    private OnStateOutListener onStateOutListener;
    private final Context mContext;
    /**
     * 0 lets the progress bar show for long videos; any other value keeps it hidden.
     */
    private int displayState = 0;
    private CommentListDialog commentListDialog;
    private OnTimeExpiredErrorListener onTimeExpiredErrorListener;
    /**
     * Writes the reply count returned when the comment dialog closes into mShortVideo and rebinds
     * only the current item with payload 2.
     */
    private final CommentListDialog.OnOuterDismissListener onOuterDismissListener = new CommentListDialog.OnOuterDismissListener() {
        @Override
        public void onDismiss(String replyCount) {
            mShortVideo.setReply_count(replyCount);
            adapter.notifyItemChanged(mCurrentPosition, 2);
        }
    };

    /**
     * Only the context is stored here; an init overload must run before anything else, because the
     * player, views and dialogs are created there.
     */
    public VideoListView(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * 初始化界面
     *
     * @param activity activity
     * @param type     scene
     */
    public void init(BaseActivity activity, String type) {
        // The activity is kept for sharing and as the download tag; toShare falls back to the
        // fragment's activity when this is null.
        this.activity = activity;
        init(type);
    }

    public void init(BaseFragment fragment, String type) {
        this.fragment = fragment;
        init(type);
    }

    /**
     * Order matters: initPlayer creates listPlayer and the player view that the paging callbacks
     * in initView use, and initLoadingView adds the loading bar last, so it draws above the list.
     */
    private void init(String type) {
        this.type = type;
        initPlayer();
        initView();
        initLoadingView();
        commentListDialog = new CommentListDialog(mContext);
    }

    private void initPlayer() {
        // Inflated without a parent; startPlay inserts it as the first child of the selected
        // holder's root, and stopPlay removes it.
        vPlayerView = View.inflate(mContext, R.layout.layout_video_surface, null);
        mTextureView = vPlayerView.findViewById(R.id.tv_surface);
        ivPlay = vPlayerView.findViewById(R.id.v_play);
        seekBar = vPlayerView.findViewById(R.id.seek_bar);
        tvPercent = vPlayerView.findViewById(R.id.percent);

        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                // Each time the texture becomes available, including after the view is moved to a
                // new page, a new Surface wraps it and is handed to the player; redraw then
                // repaints the current frame.
                Surface s = new Surface(surface);
                if (listPlayer != null) {
                    listPlayer.setSurface(s);
                    listPlayer.redraw();
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                if (listPlayer != null) {
                    listPlayer.redraw();
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });

        FrameLayout.LayoutParams layoutParams = (LayoutParams) seekBar.getLayoutParams();
        // Layout type 2 keeps the bar flush with the bottom; any other type lifts it 50dp, the
        // same rule initLoadingView applies so both bars line up.
        if (NotchUtil.getShortVideoLayoutType() != 2) {
            layoutParams.bottomMargin = SizeUtils.dp2px(50);
        }

        // 视频拖动条
        seekBar.setOnOutTouchListener(new VideoProgressBar.OnOutTouchListener() {
            @Override
            public void down() {
                // Paging is disabled while the bar is held, so finger motion on it does not flip
                // pages; up re-enables it.
                manager.setScrollEnabled(false);
            }

            @Override
            public void move(int progress) {
                tvPercent.setVisibility(View.VISIBLE);
                // Progress is a percentage of duration: progress 40 on a 60000 ms video shows the
                // time for 24000 ms over the total.
                tvPercent.setText(String.format("%s / %s", PlayerUtil.stringForTime(progress * listPlayer.getDuration() / 100),
                        PlayerUtil.stringForTime(listPlayer.getDuration())));
            }

            @Override
            public void up() {
                tvPercent.setVisibility(View.GONE);
                manager.setScrollEnabled(true);
                // Seeks only while playing or paused; a final progress of 25 on a 120000 ms video
                // seeks to 30000 ms, multiplying before dividing so the long duration keeps
                // precision.
                if (mCurrentState == 3 || mCurrentState == 4) {
                    long seek = (seekBar.getFinalProgress() * listPlayer.getDuration()) / 100;
                    listPlayer.seekTo(seek);
                }
            }
        });

        // 播放器播放
        listPlayer = AliPlayerFactory.createAliListPlayer(mContext, type);
        listPlayer.enableHardwareDecoder(true);
        PlayerConfig config = listPlayer.getConfig();
        // Durations are in milliseconds: playback starts once 500 ms is buffered, and up to 50000
        // ms may be buffered ahead.
        config.mClearFrameWhenStop = true;
        config.mMaxBufferDuration = 50000;
        config.mHighBufferDuration = 3000;
        // 起播缓冲时长
        config.mStartBufferDuration = 500;
        listPlayer.setConfig(config);
        // 开启缓存
        CacheConfig cacheConfig = new CacheConfig();
        //开启缓存功能
        cacheConfig.mEnable = true;
        //能够缓存的单个文件最大时长
        cacheConfig.mMaxDurationS = 100;
        //缓存目录的位置
        cacheConfig.mDir = StorageUtils.getCacheDirectory(mContext).getAbsolutePath() + File.separator +
                "Video" + File.separator;
        //缓存目录的最大大小
        cacheConfig.mMaxSizeMB = 200;
        // Played videos are cached on disk under the app cache's Video folder, limited to 200 MB
        // in total and 100 s per file.
        listPlayer.setCacheConfig(cacheConfig);
        // Each video loops; autoplay is off, so the prepared listener decides whether to start.
        listPlayer.setLoop(true);
        listPlayer.setAutoPlay(false);
        // Picks the first track with positive width and height. ralf is height over width:
        // 720/1280 = 0.5625 is below 1 and is fitted with bars, while 1920/1080 ≈ 1.78 fills the
        // view.
        listPlayer.setOnPreparedListener(() -> {

            //获取通道
            for (TrackInfo trackInfo : listPlayer.getMediaInfo().getTrackInfos()) {

                //再找到视频资源的track
                if (trackInfo.getVideoWidth() > 0 && trackInfo.getVideoHeight() > 0) {

                    //选中视频资源的track
                    listPlayer.selectTrack(trackInfo.getIndex());

                    float ralf = (float) trackInfo.getVideoHeight() / trackInfo.getVideoWidth();
                    if (ralf < 1) {
                        listPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
                    } else {
                        listPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_TO_FILL);
                    }
                    break;
                }
            }

            // Only videos longer than 30000 ms get the progress bar, and it is shown only while
            // displayState is 0.
            if (listPlayer.getDuration() > 30000) {
                needSeekBar = true;
                if (displayState == 0) {
                    seekBar.setVisibility(VISIBLE);
                }
            }

            // Starts only when neither a user pause nor background is in effect; otherwise the
            // prepared video waits for resumePlay.
            if (!isPause && !isOnBackground) {
                listPlayer.start();
            }
        });

        // 渲染开始监听
        listPlayer.setOnRenderingStartListener(() -> {
            // The current page's thumbnail stays until the first frame renders, so no blank frame
            // shows; onPageRelease makes it visible again.
            VideoAdapter.VideoHolder holder = (VideoAdapter.VideoHolder) rv.findViewHolderForLayoutPosition(mCurrentPosition);
            if (holder != null) {
                holder.ivThumb.setVisibility(GONE);
            }
        });

        // 加载状态
        listPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                //缓冲开始
                seekBar.setVisibility(GONE);
                mLoadingView.setVisibility(VISIBLE);
                mLoadingView.start();
            }

            @Override
            public void onLoadingProgress(int percent, float kbps) {
            }

            @Override
            public void onLoadingEnd() {
                //缓冲结束
                mLoadingView.cancel();
                mLoadingView.setVisibility(GONE);
                if (needSeekBar && displayState == 0) {
                    seekBar.setVisibility(VISIBLE);
                }
            }
        });

        // 失败监听
        IPlayer.OnErrorListener stsErrorListener = errorInfo -> {
            // An expired-auth error reports the current position and its video so the host can
            // renew credentials for it; the unknown POP error only asks for an STS refresh; every
            // error also shows its message. This handler runs through the error listener
            // registered at the end of initPlayer.
            if (errorInfo.getCode() == ErrorCode.ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME) {
                if (onTimeExpiredErrorListener != null) {
                    onTimeExpiredErrorListener.onTimeExpiredError(mCurrentPosition, videos.get(mCurrentPosition));
                }
            } else if (errorInfo.getCode() == ErrorCode.ERROR_SERVER_POP_UNKNOWN) {
                if (onTimeExpiredErrorListener != null) {
                    onTimeExpiredErrorListener.onStsRefresh();
                }
            }
            ToastUtil.showShort(errorInfo.getMsg());
        };

        // 信息监听
        listPlayer.setOnInfoListener(infoBean -> {
            //获取当前播放时长
            if (infoBean.getCode() == InfoCode.CurrentPosition) {
                // Position events drive the progress bar, but not while the user is touching it,
                // so the thumb does not jump back under the finger.
                long position = infoBean.getExtraValue();
                if (needSeekBar && !seekBar.isTouching()) {
                    // 设置进度
                    setPlayProgress(position);
                }
            }
        });

        // 状态改变监听
        listPlayer.setOnStateChangedListener(newState -> {
            // The latest state gates seeking and progress updates; only states 3 and 4 are
            // forwarded to onStateOutListener.
            mCurrentState = newState;
            if (newState == 3) {
                if (onStateOutListener != null) {
                    onStateOutListener.onPlay();
                }
            } else if (newState == 4) {
                if (onStateOutListener != null) {
                    onStateOutListener.onPause();
                }
            }
        });

        // Any player error is logged and then handed to the credential-refresh handling above.
        listPlayer.setOnErrorListener(errorInfo -> {
            LogUtils.e("listPlayer--------" + JSON.toJSONString(errorInfo));
            stsErrorListener.onError(errorInfo);
        });
    }

    private void initView() {
        // Attached directly to this view, so the list is a child before the loading bar is added.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_video_rv, this, true);
        srl = view.findViewById(R.id.srl);
        rv = view.findViewById(R.id.rv);

        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(() -> {
            if (onRefreshDataListener != null) {
                // The flag is set only when a listener exists, and it blocks loadMore until
                // refreshData or addMoreData clears it.
                isLoadingData = true;
                onRefreshDataListener.onRefresh();
            }
        });

        rv.setHasFixedSize(true);
        manager = new PagerLayoutManager(mContext);
        manager.setItemPrefetchEnabled(true);
        rv.setLayoutManager(manager);
        manager.setOnViewPagerListener(new PagerLayoutManager.OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                // First layout: -1 keeps the preset mCurrentPosition, for example the clamped
                // start from refreshData(videos, pos); then it may preload, starts playing, and
                // clears mLastStopPosition.
                int position = manager.findFirstVisibleItemPosition();
                if (position != -1) {
                    mCurrentPosition = position;
                }
                final int itemCount = adapter.getItemCount();
                if (itemCount - position < DEFAULT_PRELOAD_NUMBER && !isLoadingData && !isEnd) {
                    isLoadingData = true;
                    loadMore();
                }
                // Here the position equals mCurrentPosition, so startPlay sees a difference of 0
                // and jumps with moveTo using the uid vid + position.
                startPlay(mCurrentPosition);
                mLastStopPosition = -1;
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Only the playing page is stopped; its position is remembered for onPageSelected,
                // and its thumbnail is shown again while it is off screen.
                if (mCurrentPosition == position) {
                    mLastStopPosition = position;
                    stopPlay();
                    VideoAdapter.VideoHolder holder = (VideoAdapter.VideoHolder) rv.findViewHolderForLayoutPosition(position);
                    if (holder != null) {
                        holder.ivThumb.setVisibility(VISIBLE);
                    }
                }
            }

            @Override
            public void onPageSelected(int position, boolean bottom) {
                // Ignores a repeat selection of the page already playing, unless that page was
                // released, in which case it is restarted.
                if (mCurrentPosition == position && mLastStopPosition != position) {
                    return;
                }

                // With 10 items, selecting position 6 gives 4 < 5 and loads more if idle and not
                // ended; selecting position 9 after the end was reached shows the last-video
                // toast.
                final int itemCount = adapter.getItemCount();
                if (itemCount - position < DEFAULT_PRELOAD_NUMBER && !isLoadingData && !isEnd) {
                    isLoadingData = true;
                    loadMore();
                }
                if (itemCount == position + 1 && isEnd) {
                    ToastUtil.showShort("已经是最后一个视频了");
                }
                // startPlay runs before mCurrentPosition is updated, because it compares the new
                // position with the old one to choose moveToNext, moveToPrev or moveTo.
                startPlay(position);
                mCurrentPosition = position;
            }
        });

        srl.setOnFingerUpListener(() -> {
            // When the finger lifts from the refresh layout, the current item's info view is told
            // to fling.
            VideoAdapter.VideoHolder holder = (VideoAdapter.VideoHolder) rv.findViewHolderForLayoutPosition(mCurrentPosition);
            if (holder != null) {
                holder.vInfo.startFling();
            }
        });

        srl.setManager(manager);
    }

    private void initLoadingView() {
        mLoadingView = new LoadingView(mContext);
        // A full-width bar 2dp high, anchored to the bottom with the same notch-dependent margin
        // as the progress bar.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                SizeUtils.dp2px(2)
        );
        if (NotchUtil.getShortVideoLayoutType() != 2) {
            layoutParams.bottomMargin = SizeUtils.dp2px(50);
        }
        layoutParams.gravity = Gravity.BOTTOM;
        addView(mLoadingView, layoutParams);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releases the player and cancels the comment dialog's pending requests when the view
        // leaves the window.
        listPlayer.release();
        commentListDialog.cancelNetWork();
    }

    // 失效重置监听
    public void setOnTimeExpiredErrorListener(OnTimeExpiredErrorListener onTimeExpiredErrorListener) {
        this.onTimeExpiredErrorListener = onTimeExpiredErrorListener;
    }

    /**
     * 数据刷新监听
     *
     * @param onRefreshDataListener 监听
     */
    public void setOnRefreshDataListener(OnRefreshDataListener onRefreshDataListener) {
        this.onRefreshDataListener = onRefreshDataListener;
    }

    public void setOnGiftSvgaListener(OnGiftSvgaListener onGiftSvgaListener) {
        this.onGiftSvgaListener = onGiftSvgaListener;
    }

    public void setOnStateOutListener(OnStateOutListener onStateOutListener) {
        this.onStateOutListener = onStateOutListener;
    }

    /**
     * 设置是否处于后台，后台时暂停播放
     *
     * @param onBackground 是否在后台
     */
    public void setOnBackground(boolean onBackground) {
        // Going to background pauses; coming back resumes, which also clears any earlier user
        // pause and restarts the player.
        isOnBackground = onBackground;
        if (isOnBackground) {
            pausePlay();
        } else {
            resumePlay();
        }
    }

    public void onPauseClick() {
        // Toggles on isPause, showing or hiding the play icon through pausePlay and resumePlay.
        if (isPause) {
            resumePlay();
        } else {
            pausePlay();
        }
    }

    /**
     * 设置预加载的数量
     *
     * @param count 数量
     */
    public void setPlayerCount(int count) {
        // Passed straight to the list player; DEFAULT_PRELOAD_NUMBER is a separate threshold for
        // requesting more list data and is not applied here.
        listPlayer.setPreloadCount(count);
    }

    /**
     * 刷新列表数据
     */
    public void refreshData(ArrayList<ShortVideo> videos) {
        // Replaces the whole list: stops the spinner and loading bar, clears the player's list,
        // and re-registers each vid with uid vid + index, so vid "abc" at index 3 gets "abc3",
        // matching moveTo in startPlay.
        if (srl != null && srl.isRefreshing()) {
            srl.setRefreshing(false);
        }

        mLoadingView.cancel();
        mLoadingView.setVisibility(GONE);

        if (listPlayer != null) {
            listPlayer.clear();
            for (int i = 0; i < videos.size(); i++) {
                ShortVideo shortVideo = videos.get(i);
                // 加入播放列表，uid 为 vid 加上位置
                listPlayer.addVid(shortVideo.getAli_video_id(), shortVideo.getAli_video_id() + i);
            }
        }
        // Resets the end and loading flags so the new list can page again.
        isEnd = false;
        isLoadingData = false;
        adapter.refreshData(videos);
    }

    /**
     * 设置刷新状态
     *
     * @param videos        列表的数据
     * @param startPlayPosi 开始播放的位置
     */
    public void refreshData(ArrayList<ShortVideo> videos, int startPlayPosi) {
        int size = videos.size();
        // Clamps the start position: negative becomes 0 and past the end becomes the last index
        // (size 5, start 8 gives 4; an empty list gives -1, which startPlay ignores).
        // mCurrentPosition is set first so onInitComplete can fall back to it.
        if (startPlayPosi < 0) {
            startPlayPosi = 0;
        }
        mCurrentPosition = size <= startPlayPosi ? size - 1 : startPlayPosi;
        refreshData(videos);
        rv.scrollToPosition(mCurrentPosition);
    }

    /**
     * 添加更多的数据
     *
     * @param videos 添加的数据list
     */
    public void addMoreData(ArrayList<ShortVideo> videos) {
        // Computed before the empty check, so a null or short page ends paging; with page size 10,
        // a page of 7 sets isEnd.
        isEnd = videos == null || videos.size() < App.getSysPageSize();
        isLoadingData = false;
        if (videos != null && !videos.isEmpty()) {
            if (listPlayer != null) {
                // Read before the adapter appends (this.videos is the adapter's list), so new uids
                // continue the numbering: with 10 existing items the new ones get suffixes 10, 11
                // and so on.
                final int startPosition = this.videos.size();
                for (int i = 0; i < videos.size(); i++) {
                    ShortVideo shortVideo = videos.get(i);
                    listPlayer.addVid(shortVideo.getAli_video_id(), shortVideo.getAli_video_id() + (startPosition + i));
                }

            }
            if (adapter != null) {
                adapter.addMoreData(videos);
            }
            // 刷新结束
            if (srl.isRefreshing()) {
                srl.setRefreshing(false);
            }
        }
    }

    /**
     * 设置适配器监听
     *
     * @param adapter    适配器
     */
    public void setAdapter(VideoAdapter adapter) {
        // Must run after init, because manager and rv are created there; it wires item callbacks
        // and adopts the adapter's list as videos.
        this.adapter = adapter;
        adapter.setWidget(this, manager);
        adapter.setOutIconClickListener(new VideoInfoView.OnIconClickListener() {
            @Override
            public void shopClick(ShortVideo sv) {

            }

            // 头像点击事件
            @Override
            public void avatarClick(ShortVideo sv) {
                Intent intent = new Intent(mContext, ClientCenterActivity.class);
                intent.putExtra("id", sv.getClient_id());
                mContext.startActivity(intent);
            }

            // 关注
            @Override
            public void focusClick(ShortVideo sv) {
                if (App.getInstance().isLogin()) {
                    // Following yourself sends nothing and only rebinds the item; when not logged
                    // in, the tap does nothing.
                    if (getUser().getId().equals(sv.getClient_id())) {
                        adapter.notifyItemChanged(mCurrentPosition, 2);
                        return;
                    }
                    focusAddI(sv);
                }
            }

            // 同款音乐点击
            @Override
            public void musicClick(ShortVideo sv) {
                Intent intent = new Intent(mContext, SameMusicActivity.class);
                intent.putExtra("id", sv.getMusic_id());
                intent.putExtra("name", sv.getMusic_name());
                intent.putExtra("cover", sv.getMusic_cover());
                intent.putExtra("count", sv.getMusic_use_count());
                intent.putExtra("url", sv.getMusic_url());
                mContext.startActivity(intent);
            }

            @Override
            public void replyClick(ShortVideo sv) {
                // Switching to another video drops cached share info; the comment dialog then
                // opens for sv and reports the new reply count when it closes.
                if (mShortVideo == null || !mShortVideo.getId().equals(sv.getId())) {
                    shareDto = null;
                }
                mShortVideo = sv;
                commentListDialog.showPop(sv, onOuterDismissListener);
            }

            @Override
            public void loveClick(ShortVideo sv) {
                if (App.getInstance().isLogin()) {
                    // Toggles on the current love state; requests are sent only when logged in.
                    if (sv.isLove()) {
                        videoLoveRemoveI(sv);
                    } else {
                        videoLoveAddI(sv);
                    }
                }
            }

            @Override
            public void shareClick(ShortVideo sv) {
                if (App.getInstance().isLogin()) {
                    // Cached share info is reused only for the same video. Otherwise sv becomes
                    // mShortVideo first, because shareGetI requests by mShortVideo's id, and the
                    // dialog opens when the fetch succeeds.
                    if (mShortVideo != null && shareDto != null && mShortVideo.getId().equals(sv.getId())) {
                        showShare(sv);
                    } else {
                        mShortVideo = sv;
                        shareGetI(sv);
                    }
                }
            }

            @Override
            public void giftClick(ShortVideo sv) {
                if (App.getInstance().isLogin()) {
                    if (mShortVideo == null || !mShortVideo.getId().equals(sv.getId())) {
                        shareDto = null;
                    }
                    mShortVideo = sv;
                    // The gift list is fetched once and cached; a send or recharge clears it, so
                    // the next tap fetches it again.
                    if (giftBean == null) {
                        giftGetI();
                    } else {
                        showGiftDialog();
                    }
                }
            }

            @Override
            public void serviceClick(ShortVideo sv) {
                Intent intent = new Intent(mContext, ClientServiceActivity.class);
                intent.putExtra("id", sv.getService_id());
                mContext.startActivity(intent);
            }

            @Override
            public void resume(ShortVideo sv) {
                // Tapping the item toggles between pause and resume.
                if (isPause) {
                    resumePlay();
                } else {
                    pausePlay();
                }
            }
        });
        adapter.setOnBgLongClickListener(this::showOptionsDialog);
        rv.setAdapter(adapter);
        videos = adapter.getVideos();
    }

    private void showOptionsDialog(final ShortVideo video) {
        if (shortVideoDialog == null) {
            shortVideoDialog = new ShortVideoDialog(mContext);
        }
        // The listener is reset on every show, so it acts on the video just long-pressed: 1
        // removes it from the adapter, 2 opens the report screen.
        shortVideoDialog.setOnButtonOptionListener(which -> {
            switch (which) {
                case 1:
                    // 从列表移除
                    ((VideoAdapter) rv.getAdapter()).removeOne(video);
                    break;
                case 2:
                    // 举报
                    Intent intent = new Intent(mContext, MyReportActivity.class);
                    intent.putExtra("short_video_id", video.getId());
                    mContext.startActivity(intent);
                    break;
            }
        });
        shortVideoDialog.show();
    }

    // 加载完成
    public void loadFinish() {
        if (srl.isRefreshing()) {
            srl.setRefreshing(false);
        }
    }

    public void setSrlEnabled(boolean enabled) {
        srl.setEnabled(enabled);
    }

    public void setDisplayState(int displayState) {
        this.displayState = displayState;
        // Zero shows the bar only for long videos; any other value hides it at once.
        if (displayState == 0) {
            if (needSeekBar) {
                seekBar.setVisibility(VISIBLE);
            }
        } else {
            seekBar.setVisibility(GONE);
        }
    }

    // 直接添加评论
    public void addCommentDirectly() {
        // Opens the add-comment view for the video at mCurrentPosition, so the list must not be
        // empty.
        commentListDialog.showAddComment(videos.get(mCurrentPosition));
    }

    public String getType() {
        return type;
    }

    // 加载更多
    private void loadMore() {
        if (onRefreshDataListener != null) {
            onRefreshDataListener.onLoadMore();
        }
    }

    private void stopPlay() {
        // Stops playback, resets the bar state, detaches the shared player view and clears the
        // surface; a new surface is supplied when the texture becomes available again after
        // startPlay reattaches the view.
        listPlayer.stop();
        needSeekBar = false;
        seekBar.reset();
        seekBar.setVisibility(GONE);
        ViewParent parent = vPlayerView.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(vPlayerView);
        }
        listPlayer.setSurface(null);
    }

    /**
     * 重点，开始播放
     *
     * @param position 位置
     */
    private void startPlay(int position) {
        // Out-of-range positions are ignored, including -1 from clamping an empty list.
        if (position < 0 || position > videos.size() - 1) {
            return;
        }
        ShortVideo shortVideo = videos.get(position);
        ivPlay.setVisibility(GONE);
        isPause = false;
        ViewParent parent = vPlayerView.getParent();
        if (parent instanceof FrameLayout) {
            ((ViewGroup) parent).removeView(vPlayerView);
        }
        // If the holder is not laid out yet, the player view is not attached, but the player still
        // moves to the video.
        VideoAdapter.VideoHolder holder = (VideoAdapter.VideoHolder) rv.findViewHolderForLayoutPosition(position);
        if (holder != null) {
            holder.root.addView(vPlayerView, 0);
        }

        // Each move carries the app's current STS credentials. Steps of +1 and -1 use next and
        // previous; any other jump uses the uid vid + position, matching how refreshData and
        // addMoreData registered it.
        StsInfo stsInfo = App.getInstance().getStsInfo();
        if (position - mCurrentPosition == 1) {
            listPlayer.moveToNext(stsInfo);
        } else if (position - mCurrentPosition == -1) {
            listPlayer.moveToPrev(stsInfo);
        } else {
            listPlayer.moveTo(shortVideo.getAli_video_id() + position, stsInfo);
        }
    }

    private void pausePlay() {
        // Pausing shows the play icon over the video; resumePlay hides it again.
        isPause = true;
        ivPlay.setVisibility(VISIBLE);
        listPlayer.pause();
    }

    private void resumePlay() {
        isPause = false;
        ivPlay.setVisibility(GONE);
        listPlayer.start();
    }

    private void setPlayProgress(long position) {
        // Sets the percentage only while playing or paused; a duration under 1 is treated as 1 to
        // avoid dividing by zero. Position 15000 of 60000 ms gives 25.
        if (mCurrentState == 3 || mCurrentState == 4) {
            long duration = listPlayer.getDuration();
            if (duration < 1) {
                duration = 1;
            }
            int progress = (int) (position * 100 / duration);
            seekBar.setProgress(progress);
        }
    }

    /**
     * 显示礼物弹窗
     */
    private void showGiftDialog() {
        // The dialog is built once per loaded gift list; send closes it and posts the gift, and
        // recharge drops both so the next tap rebuilds them.
        if (giftDialog == null) {
            giftDialog = new GiftDialog(mContext, giftBean);
            giftDialog.setOnGiftOperateListener(new GiftDialog.OnGiftOperateListener() {
                @Override
                public void send(Gift gift) {
                    giftDialog.cancel();
                    giftSendI(gift);
                }

                @Override
                public void recharge() {
                    giftBean = null;
                    giftDialog = null;
                }
            });
        }
        giftDialog.show();
    }

    private void showShare(ShortVideo sv) {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(mContext);
        }
        // The listener is replaced on every show so the report button uses this sv; share and
        // download read the shareDto fetched by shareGetI.
        shareDialog.setOnShareVideoListener(new OnShareVideoListener() {

            @Override
            public void onWx() {
                toShare(SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void onCircle() {
                toShare(SHARE_MEDIA.WEIXIN_CIRCLE);
            }

            @Override
            public void onDownload() {
                // A download needs a non-empty file URL; the progress dialog cannot be cancelled
                // and is closed in the download's onFinish.
                if (StringUtils.isEmpty(shareDto.getFile_url())) {
                    ToastUtil.showShort("文件错误");
                    return;
                }
                progressDialog = new ProgressDialog(mContext);
                progressDialog.setMax(100);
                progressDialog.setCancelable(false);
                progressDialog.show();
                downloadVideoI();
            }

            @Override
            public void onReport() {
                Intent intent = new Intent(mContext, MyReportActivity.class);
                intent.putExtra("short_video_id", sv.getId());
                mContext.startActivity(intent);
            }
        });
        shareDialog.setVideoShare();
    }

    private void toShare(SHARE_MEDIA shareMedia) {
        // 分享需要 Activity，未绑定 Activity 时取 Fragment 所在的 Activity
        FragmentActivity context = activity;
        if (context == null) {
            context = fragment.getActivity();
        }

        // Builds a web link card with a thumbnail from shareDto and shares it to the chosen
        // platform; only failure and cancellation are shown to the user.
        UMImage image = new UMImage(context, shareDto.getShare_image_url());
        UMWeb web = new UMWeb(shareDto.getShare_link());
        web.setDescription(shareDto.getShare_title());
        web.setTitle(shareDto.getShare_content());
        web.setThumb(image);
        new ShareAction(context).setPlatform(shareMedia).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToastUtil.showShort("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastUtil.showShort("取消分享");
            }
        }).share();
    }

    private User getUser() {
        return App.getInstance().getUser_2();
    }

    private void focusAddI(ShortVideo sv) {
        // On success, posts a follow event, marks the video as followed and rebinds the current
        // item with payload 2.
        NetWorker.tag(this).clientFocusAdd(sv.getClient_id(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                EventBus.getDefault().post(new EventModel(EventType.VIDEO_PERSON_FOLLOW, sv.getClient_id()));
                sv.setIs_focus("1");
                adapter.notifyItemChanged(mCurrentPosition, 2);
            }
        });
    }

    private void videoLoveAddI(ShortVideo sv) {
        // On success, marks the video liked, posts collect and follow events, and raises the like
        // count with BaseUtil.addString.
        NetWorker.tag(this).videoLoveAdd(sv.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                sv.setIs_love("1");
                EventBus.getDefault().post(new EventModel(EventType.VIDEO_COLLECT, true));
                EventBus.getDefault().post(new EventModel(EventType.VIDEO_FOLLOW, sv.getId()));
                sv.setLove_count(BaseUtil.addString(sv.getLove_count()));
                adapter.notifyItemChanged(mCurrentPosition, 2);
            }
        });
    }

    private void videoLoveRemoveI(ShortVideo sv) {
        // The id is sent inside a JSON array; on success the like mark is cleared, the events are
        // posted and the count is lowered.
        String[] data = new String[]{sv.getId()};
        NetWorker.tag(this).videoLoveRemove(JsonConvert.toJson(data), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                sv.setIs_love("0");
                EventBus.getDefault().post(new EventModel(EventType.VIDEO_COLLECT, false));
                EventBus.getDefault().post(new EventModel(EventType.VIDEO_FOLLOW_CANCEL, sv.getId()));
                sv.setLove_count(BaseUtil.reduceString(sv.getLove_count()));
                adapter.notifyItemChanged(mCurrentPosition, 2);
            }
        });
    }

    // 获取礼物列表
    public void giftGetI() {
        // Public, so the host can also load the gift list; it opens the gift dialog as soon as the
        // list arrives.
        NetWorker.tag(this).giftList(new JsonCallback<BaseModel<GiftBean>>() {
            @Override
            public void onSuccess(Response<BaseModel<GiftBean>> response) {
                giftBean = response.body().getInfor();
                showGiftDialog();
            }
        });
    }

    private void giftSendI(Gift gift) {
        // Sends one of the gift for mShortVideo. multiple stays "0" unless a reward is returned
        // with is_award other than "0"; the gift and multiple go to the animation listener, the
        // cache is cleared, and the gift count is raised.
        NetWorker.tag(this).videoGiftSend(mShortVideo.getId(), gift.getId(), "1", new JsonCallback<BaseModel<GiftReward>>() {
            @Override
            public void onSuccess(Response<BaseModel<GiftReward>> response) {
                GiftReward giftReward = response.body().getInfor();
                String multiple = "0";
                if (giftReward != null && !"0".equals(giftReward.getIs_award())) {
                    multiple = giftReward.getMultiple();
                }
                if (onGiftSvgaListener != null) {
                    onGiftSvgaListener.onSvga(gift, multiple);
                }
                giftBean = null;
                giftDialog = null;
                mShortVideo.setGift_count(BaseUtil.addString(mShortVideo.getGift_count()));
                adapter.notifyItemChanged(mCurrentPosition, 2);
            }
        });
    }

    // 分享
    private void shareGetI(ShortVideo sv) {
        // Requests share info by mShortVideo's id, caches it in shareDto, then opens the share
        // dialog for sv.
        NetWorker.tag(this).videoShare(mShortVideo.getId(), new JsonCallback<BaseModel<ShareDto>>() {
            @Override
            public void onSuccess(Response<BaseModel<ShareDto>> response) {
                shareDto = response.body().getInfor();
                showShare(sv);
            }
        });
    }

    private void downloadVideoI() {
        // Names the file id_timestamp.mp4 and tags the request with whichever host exists.
        // Progress fraction 0.42 shows as 42; a saved file is passed to the media scanner as
        // video/mp4 so media apps can list it.
        String fileName = mShortVideo.getId() + "_" + System.currentTimeMillis() + ".mp4";
        if (activity == null) {
            OkGo.<File>get(shareDto.getFile_url())
                    .tag(fragment)
                    .execute(new FileCallback(AppConfig.DOWNLOAD_STORAGE_DIR, fileName) {
                        @Override
                        public void downloadProgress(Progress progress) {
                            super.downloadProgress(progress);
                            progressDialog.setProgress((int) (progress.fraction * 100));
                        }

                        @Override
                        public void onSuccess(Response<File> response) {
                            ToastUtil.showShort("保存在/cuqiandian/Download/目录下");
                            MediaScannerConnection.scanFile(fragment.getContext(),
                                    new String[]{AppConfig.DOWNLOAD_STORAGE_DIR + fileName},
                                    new String[]{"video/mp4"},
                                    null);
                        }

                        @Override
                        public void onError(Response<File> response) {
                            super.onError(response);
                            ToastUtil.showShort("下载失败");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            progressDialog.cancel();
                        }
                    });
        } else {
            OkGo.<File>get(shareDto.getFile_url())
                    .tag(activity)
                    .execute(new FileCallback(AppConfig.DOWNLOAD_STORAGE_DIR, fileName) {
                        @Override
                        public void downloadProgress(Progress progress) {
                            super.downloadProgress(progress);
                            progressDialog.setProgress((int) (progress.fraction * 100));
                        }

                        @Override
                        public void onSuccess(Response<File> response) {
                            ToastUtil.showShort("保存在/ShiJieBo/Download/目录下");
                            MediaScannerConnection.scanFile(activity,
                                    new String[]{AppConfig.DOWNLOAD_STORAGE_DIR + fileName},
                                    new String[]{"video/mp4"},
                                    null);
                        }

                        @Override
                        public void onError(Response<File> response) {
                            super.onError(response);
                            ToastUtil.showShort("下载失败");
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            progressDialog.cancel();
                        }
                    });
        }
    }

    /**
     * Implemented by the host to renew credentials: onStsRefresh for a general refresh,
     * onTimeExpiredError with the failing position and video.
     */
    public interface OnTimeExpiredErrorListener {
        void onStsRefresh();

        void onTimeExpiredError(int position, ShortVideo video);
    }

    /**
     * 刷新数据监听
     */
    public interface OnRefreshDataListener {
        /**
         * 列表刷新监听
         */
        void onRefresh();

        /**
         * 加载更多监听
         */
        void onLoadMore();
    }

    /**
     * svga礼物动画监听
     */
    public interface OnGiftSvgaListener {
        void onSvga(Gift gift, String multiple);
    }

    /**
     * Receives the player's playing (3) and paused (4) state changes.
     */
    public interface OnStateOutListener {
        void onPlay();

        void onPause();
    }
}
