/*
 * Plays a list of short videos inside a VideoListView and keeps that list loading, animated and in
 * sync with app events. afterCreated reads the starting list, start index, page and source mode
 * from the launching Intent, builds the list view with a VideoAdapter, and feeds it the initial
 * videos. Pull-to-refresh and load-more change page and call videoListI, which picks a NetWorker
 * request by source mode; the shared callback then replaces or appends data. Gift events play an
 * SVGA animation with an optional multiplier marquee, and EventBus messages update follow state
 * and info visibility across the adapter's items.
 */
package com.ixravex.qiandian.ui.video;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.model.ShortVideo;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.NotchUtil;
import com.umeng.socialize.UMShareAPI;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 短视频播放
 */
public class VideoPlayActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.layout)
    FrameLayout layout;

    /**
     * page is the page number of the request in flight, and aidPage keeps the value it had before,
     * so a failed request can put it back. For example, on page 3 load-more sets aidPage=3 and
     * page=4, and a failure restores page to 3.
     */
    private int page, aidPage;
    /**
     * Position in the initial list to show first, taken from the Intent's "index" extra (default
     * 0).
     */
    private int index;
    private VideoListView videoListView;
    private VideoAdapter adapter;
    /**
     * Starts as the list passed in the Intent; follow events later point it at the adapter's own
     * list.
     */
    private ArrayList<ShortVideo> videos;
    @BindView(R.id.iv_svga)
    SVGAImageView ivSvga;

    private String type, keyword, city, music_id;
    private int from;//0 从推荐进来,1 从个人主页进来,2 从搜索列表进来,
    //3 他人的视频 , 4 我赞过的视频

    private String client_id;

    @BindView(R.id.iv_marquee)
    ImageView ivMarquee;

    /**
     * Multiplier images for gift scores 1 to 10, indexed by score minus one; scores outside that
     * range show no marquee.
     */
    final int[] awards = {
            R.drawable.award_1bei
            , R.drawable.award_2bei
            , R.drawable.award_3bei
            , R.drawable.award_4bei
            , R.drawable.award_5bei
            , R.drawable.award_6bei
            , R.drawable.award_7bei
            , R.drawable.award_8bei
            , R.drawable.award_9bei
            , R.drawable.award_10bei
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_play;
    }

    @Override
    public void afterCreated() {
        App.getInstance().initUm();
        statusBarTextWhite = true;
        // The cast requires the container's parent to be a RelativeLayout. Layout type 1 adds a
        // status-bar-high top margin, type 2 adds that plus a 50dp bottom margin, and any other
        // value leaves the margins unchanged.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        switch (NotchUtil.getShortVideoLayoutType()) {
            case 1:
                //刘海
                layoutParams.topMargin = BarUtils.getStatusBarHeight();
                break;
            case 2:
                //圆角
                layoutParams.bottomMargin = SizeUtils.dp2px(50);
                layoutParams.topMargin = BarUtils.getStatusBarHeight();
                break;
        }

        // Source mode defaults to 0. Only modes 2 and 3 read extra search or client parameters,
        // which videoListI later passes to its requests.
        from = getIntent().getIntExtra("from", 0);
        if (from == 2) {
            type = getIntent().getStringExtra("type");
            keyword = getIntent().getStringExtra("keyword");
            city = getIntent().getStringExtra("city");
            music_id = getIntent().getStringExtra("music_id");
        } else if (from == 3) {
            client_id = getIntent().getStringExtra("client_id");
        }
        index = getIntent().getIntExtra("index", 0);
        page = getIntent().getIntExtra("page", 0);
        aidPage = page;
        // The launching Intent must carry extras: the "videos" entry is cast to
        // ArrayList<ShortVideo> and shown at index through refreshData below.
        videos = (ArrayList<ShortVideo>) getIntent().getExtras().get("videos");

        videoListView = new VideoListView(this);
        videoListView.init(this, "list");
        adapter = new VideoAdapter(this);
        videoListView.setAdapter(adapter);

        videoListView.setOnRefreshDataListener(new VideoListView.OnRefreshDataListener() {
            @Override
            public void onRefresh() {
                // Refresh always asks for page 1, so the callback's page==1 branch replaces the
                // whole list instead of appending.
                aidPage = page;
                page = 1;
                videoListI();
            }

            @Override
            public void onLoadMore() {
                // Load-more asks for the next page, and the callback appends the result; the old
                // page is saved first in case the request fails.
                aidPage = page;
                page++;
                videoListI();
            }
        });
        videoListView.setOnTimeExpiredErrorListener(new VideoListView.OnTimeExpiredErrorListener() {
            @Override
            public void onStsRefresh() {
            }

            @Override
            public void onTimeExpiredError(int position, ShortVideo video) {
            }
        });
        // The view is shown before decoding starts, and a malformed URL or a decode error hides it
        // again. score must be a decimal integer string. For example, "3" gives stars=2 and shows
        // award_3bei, while "0" or "11" plays only the SVGA.
        videoListView.setOnGiftSvgaListener((gift,score) -> {
            ivSvga.setVisibility(View.VISIBLE);
            SVGAParser parser = new SVGAParser(this);
            try {
                parser.decodeFromURL(new URL(gift.getSvga()), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity completeVideoItem) {
                        ivSvga.setVideoItem(completeVideoItem);
                        ivSvga.startAnimation();



                        int stars = Integer.parseInt(score);
                        stars--;

                        if (stars >= 0 && stars <= 9) {
                            ivMarquee.setVisibility(View.VISIBLE);
                            ivMarquee.setImageResource(awards[stars]);

                            Animation marqueeI = AnimationUtils.loadAnimation(VideoPlayActivity.this,R.anim.pic_marquee);
                            ivMarquee.startAnimation(marqueeI);
                        }
                    }

                    @Override
                    public void onError() {
                        ivSvga.setVisibility(View.GONE);
                    }
                });
            } catch (MalformedURLException e) {
                ivSvga.setVisibility(View.GONE);
                e.printStackTrace();
            }
        });
        // The list view is attached to the container only after all listeners are set, and only
        // then given the initial videos.
        videoListView.setPlayerCount(2);
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.addView(videoListView, layoutParams1);
        videoListView.refreshData(videos, index);


        // Mode 0 disables pull-to-refresh and load-more, so videoListI's default branch is the
        // only path left for it.
        if (from == 0) {
            videoListView.setSrlEnabled(false);
        }

        //拦截点击事件
        ivSvga.setOnClickListener(v -> {
        });


        // The marquee has no end handling of its own: when the SVGA finishes, both views are
        // hidden and any running marquee animation is cleared.
        ivSvga.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                ivSvga.setVisibility(View.GONE);
                if(ivMarquee.getAnimation()!=null){
                    ivMarquee.clearAnimation();
                }
                ivMarquee.setVisibility(View.GONE);
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });

        // Registering last means onMessageEvent never runs before adapter and videoListView exist;
        // onDestroy undoes this.
        EventBus.getDefault().register(this);
    }

    @Override
    public View getViewAddMargin() {
        return ivBack;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen stays on only while the activity is in the foreground. The list view is told
        // its background state so it can react, and onPause reverses both.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        videoListView.setOnBackground(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoListView.setOnBackground(true);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Back closes the screen; the comment area opens comment input on the list view directly.
     */
    @OnClick({R.id.iv_back, R.id.v_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_comment:
                //评论
                videoListView.addCommentDirectly();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and releases the share API before the base class tears down.
        EventBus.getDefault().unregister(this);
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to UMShareAPI so share flows started from this screen receive their
        // outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on the main thread because it changes adapter items. Login and logout are ignored, and
     * info hide/show switch every item's state to 1 or 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel eventModel) {
        if (eventModel.getType() == EventType.LOGIN || eventModel.getType() == EventType.LOGOUT) {
            //登录/登出不处理
        } else if (eventModel.getType() == EventType.INFO_HIDE) {
            adapter.setAllState(1);
        } else if (eventModel.getType() == EventType.INFO_SHOW) {
            adapter.setAllState(0);
        } else if (eventModel.getType() == EventType.VIDEO_PERSON_FOLLOW) {
            //关注某人的回调,
            String client_id = ((String) eventModel.getObject());
            LogUtils.e(client_id);
            if (adapter != null && !StringUtils.isEmpty(client_id)) {
                // Every loaded video by the followed client is marked "1" and refreshed with
                // payload 3; the cancel branch below sets "0" and uses payload 4.
                videos = adapter.getVideos();
                for (int i = 0; i < videos.size(); i++) {
                    ShortVideo v = videos.get(i);
                    if (v.getClient_id().equals(client_id)) {
                        v.setIs_focus("1");
                        LogUtils.e(client_id, i);
                        adapter.notifyItemChanged(i, 3);
                    }
                }
            }

        } else if (eventModel.getType() == EventType.VIDEO_PERSON_FOLLOW_CANCEL) {
            String client_id = ((String) eventModel.getObject());
            if (adapter != null && !StringUtils.isEmpty(client_id)) {
                videos = adapter.getVideos();
                for (int i = 0; i < videos.size(); i++) {
                    ShortVideo v = videos.get(i);
                    if (v.getClient_id().equals(client_id)) {
                        v.setIs_focus("0");
                        adapter.notifyItemChanged(i, 4);
                    }
                }
            }
        }
    }


    /**
     * A single callback serves all source modes. page==1 means a refresh and replaces the data,
     * while any other page appends.
     */
    private final JsonCallback<BaseModel<ListModel<ShortVideo>>> callback = new JsonCallback<BaseModel<ListModel<ShortVideo>>>() {
        @Override
        public void onSuccess(Response<BaseModel<ListModel<ShortVideo>>> response) {
            ArrayList<ShortVideo> videos = response.body().getInfor().getListItems();
            if (page == 1) {
                videoListView.refreshData(videos);
            } else {
                videoListView.addMoreData(videos);
            }
        }

        @Override
        public void onError(Response<BaseModel<ListModel<ShortVideo>>> response) {
            super.onError(response);
            // Rolls page back to its value before the failed request, so the next load-more asks
            // for the same page again.
            page = aidPage;
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Runs after success and after error alike, so the list view's loading state always
            // ends.
            videoListView.loadFinish();
        }
    };

    /**
     * Maps the source mode to a request, always passing the current page as a string: 1 own
     * videos, 2 search with type, music, keyword and city, 3 another client's videos, 4 liked
     * videos.
     */
    private void videoListI() {
        //0 从推荐进来,1 从个人主页进来,2 从搜索列表进来,
        switch (from) {
            //1 自己个人主页的视频
            case 1:
                NetWorker.tag(this).myShortVideoList(Integer.toString(page), callback);
                break;
            case 2:
                NetWorker.tag(this).shortVideoList(type, music_id, keyword, city, Integer.toString(page), callback);
                break;
            case 3:
                NetWorker.tag(this).clientVideoList(client_id, Integer.toString(page), callback);
                break;
            case 4:
                NetWorker.tag(this).myLoveVideoList(Integer.toString(page), callback);
                break;
            //from==0 是推荐,不用加载更多
            default:
                // Mode 0 and any unknown mode send no request and hand null to addMoreData
                // instead.
                videoListView.addMoreData(null);
                break;
        }
    }

}
