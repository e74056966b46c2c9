/*
 * Hosts the home short-video feed: it builds a VideoListView backed by a VideoAdapter, fills it
 * with pages of recommended videos fetched through NetWorker, and overlays gift SVGA animations
 * with an optional multiplier marquee. Paging is tracked in page and aidPage, and every load path
 * copies page into aidPage before changing it so that a failed request can roll back. Resume,
 * pause and hidden-state callbacks move the list between foreground and background and toggle
 * keep-screen-on. An EventBus subscriber, registered at the end of afterCreated and removed in
 * onDestroyView, reloads the feed or patches follow state and overlay visibility in the adapter.
 */
package com.ixravex.qiandian.ui.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.model.User;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.baseui.listener.OnGuideClickListener;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.model.ShortVideo;
import com.ixravex.qiandian.model.WebDto;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.blog.BlogMainActivity;
import com.ixravex.qiandian.ui.dialog.GuideDialog;
import com.ixravex.qiandian.ui.login.NoticeActivity;
import com.ixravex.qiandian.ui.login.WebActivity;
import com.ixravex.qiandian.ui.search.SearchActivity;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.PermissionUtil;
import com.ixravex.qiandian.util.ToastUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoHomeFragment extends BaseFragment {
    @BindView(R.id.layout)
    FrameLayout layout;
    Unbinder unbinder;
    @BindView(R.id.bar)
    ProgressBar bar;
    @BindView(R.id.v_rec)
    AppCompatTextView vRec;
    @BindView(R.id.v_channel)
    AppCompatTextView vChannel;
    @BindView(R.id.v_media)
    AppCompatTextView vMedia;
    @BindView(R.id.v_search)
    AppCompatImageView vSearch;
    @BindView(R.id.v_msg)
    AppCompatImageView vMsg;
    @BindView(R.id.v_send)
    AppCompatImageView vSend;
    @BindView(R.id.tv_point)
    AppCompatTextView tvPoint;
    @BindView(R.id.v_top)
    LinearLayout vTop;
    @BindView(R.id.iv_svga)
    SVGAImageView ivSvga;
    @BindView(R.id.iv_marquee)
    AppCompatImageView ivMarquee;
    @BindView(R.id.tv_countdown)
    AppCompatTextView tvCountdown;
    private VideoAdapter adapter;
    private VideoListView videoListView;
    /**
     * The 1-based page that the next response is applied to; 1 means replace the list and anything
     * higher means append.
     */
    private int page = 1;
    /**
     * The page in effect before the latest change to page, written back into page by videoListI
     * when a request fails.
     */
    private int aidPage = 1;
    /**
     * Unread chat count read from SPUtils key "chat_msg_count" on every resume.
     */
    private int msgSum = 0;
    // marquee images for multipliers 1 to 10
    final int[] awards = new int[]{R.drawable.award_1bei, R.drawable.award_2bei, R.drawable.award_3bei,
            R.drawable.award_4bei, R.drawable.award_5bei, R.drawable.award_6bei,
            R.drawable.award_7bei, R.drawable.award_8bei, R.drawable.award_9bei
            , R.drawable.award_10bei};

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static VideoHomeFragment newInstance() {
        Bundle bundle = new Bundle();
        VideoHomeFragment fragment = new VideoHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_home;
    }

    @Override
    public View getViewAddMargin() {
        return vTop;
    }

    /**
     * Runs after ButterKnife binding, so layout, ivSvga and the other bound views are already set;
     * the list is wired up and attached before the first load, and EventBus registration comes
     * last.
     */
    @Override
    public void afterCreated() {
        videoListView = new VideoListView(getContext());
        videoListView.init(this, "home");
        adapter = new VideoAdapter(getContext());
        videoListView.setAdapter(adapter);

        videoListView.setOnRefreshDataListener(new VideoListView.OnRefreshDataListener() {
            @Override
            public void onRefresh() {
                aidPage = page;
                page = 1;
                videoListI();
            }

            @Override
            public void onLoadMore() {
                aidPage = page;
                page = page + 1;
                videoListI();
            }
        });
        videoListView.setOnTimeExpiredErrorListener(new VideoListView.OnTimeExpiredErrorListener() {

            @Override
            public void onTimeExpiredError(int position, ShortVideo video) {
            }

            @Override
            public void onStsRefresh() {
            }
        });
        // Each gift shows ivSvga first and hides it again if the URL is malformed or decoding
        // fails, so a broken gift leaves no empty overlay.
        videoListView.setOnGiftSvgaListener((gift, multi) -> {
            ivSvga.setVisibility(View.VISIBLE);
            SVGAParser parser = new SVGAParser(getContext());
            try {
                parser.decodeFromURL(new URL(gift.getSvga()), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        ivSvga.setVideoItem(svgaVideoEntity);
                        ivSvga.startAnimation();
                        // show the multiplier marquee when it is between 1 and 10
                        int index = Integer.parseInt(multi) - 1;
                        if (index >= 0 && index <= 9) {
                            ivMarquee.setVisibility(View.VISIBLE);
                            ivMarquee.setImageResource(awards[index]);
                            Animation animation = AnimationUtils.loadAnimation(getContext(),
                                    R.anim.pic_marquee);
                            ivMarquee.startAnimation(animation);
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
        videoListView.setOnStateOutListener(new VideoListView.OnStateOutListener() {
            @Override
            public void onPlay() {
            }

            @Override
            public void onPause() {
            }
        });
        videoListView.setPlayerCount(2);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layout.addView(videoListView, params);
        ivSvga.setOnClickListener(view -> {
        });
        // When the gift animation ends, both the SVGA view and the marquee are hidden and the
        // marquee animation is cleared, which resets the overlay for the next gift.
        ivSvga.setCallback(new SVGACallback() {
            @Override
            public void onFinished() {
                ivSvga.setVisibility(View.GONE);
                if (ivMarquee.getAnimation() != null) {
                    ivMarquee.clearAnimation();
                }
                ivMarquee.setVisibility(View.GONE);
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
        videoListI();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        // A hidden fragment still receives onResume, so playback and keep-screen-on are turned on
        // only when it is visible; onHiddenChanged handles show and hide.
        super.onResume();
        if (!isHidden()) {
            BarUtils.setStatusBarLightMode(getActivity(), false);
            videoListView.setOnBackground(false);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        App.getInstance().initUm();

        msgSum = SPUtils.getInstance().getInt("chat_msg_count", 0);
        // A positive stored count calls addMsgCount(0), and zero or no stored value calls
        // clearMsgCount.
        if (msgSum > 0) {
            addMsgCount(0);
        } else {
            clearMsgCount();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume: only a visible fragment pauses the list and releases keep-screen-on.
        if (!isHidden()) {
            videoListView.setOnBackground(true);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            videoListView.setOnBackground(true);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            BarUtils.setStatusBarLightMode(getActivity(), false);
            videoListView.setOnBackground(false);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds after the base class inflates the view and keeps the Unbinder for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregisters from EventBus before unbinding, because unbind nulls vTop and the other
        // views that event handling uses.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.v_rec, R.id.v_channel, R.id.v_media, R.id.v_search, R.id.v_msg, R.id.v_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Reloads the feed from page 1, saving the current page for rollback.
            case R.id.v_rec:
                aidPage = page;
                page = 1;
                videoListI();
                break;
            case R.id.v_channel:
                ActivityUtils.startActivity(VideoMainActivity.class);
                break;
            case R.id.v_media:
                ActivityUtils.startActivity(BlogMainActivity.class);
                break;
            case R.id.v_search:
                startActivity(new Intent(getContext(), SearchActivity.class).putExtra("index", 4));
                break;
            case R.id.v_msg:
                // Messages and recording open only for a logged-in user; otherwise the click does
                // nothing.
                if (App.getInstance().isLogin()) {
                    ActivityUtils.startActivity(NoticeActivity.class);
                }
                break;
            case R.id.v_send:
                if (App.getInstance().isLogin()) {
                    // The recorder opens only after PermissionUtil's shot check calls back; the
                    // goods relation is cleared first, and the recorder is started with from set
                    // to 2.
                    PermissionUtil.newInstance(getActivity()).toCheckShot(() -> {
                        App.getInstance().setGoodsRelation(null);
                        Intent intent = new Intent(getActivity(), VideoRecordActivity.class);
                        intent.putExtra("from", 2);
                        startActivity(intent);
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * 接收EventBus事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel model) {
        if (model.getType() == EventType.LOGIN || model.getType() == EventType.LOGOUT) {
            // login state changes are not handled here
        } else if (model.getType() == EventType.INFO_HIDE) {
            // INFO_HIDE puts all adapter items in state 1 and hides the top bar, and INFO_SHOW
            // puts them in state 0 and shows it again.
            adapter.setAllState(1);
            vTop.setVisibility(View.GONE);
        } else if (model.getType() == EventType.INFO_SHOW) {
            adapter.setAllState(0);
            vTop.setVisibility(View.VISIBLE);
        } else if (model.getType() == EventType.BLACK_ADD) {
            // A BLACK_ADD event reloads the feed from page 1.
            aidPage = page;
            page = 1;
            videoListI();
        } else if (model.getType() == EventType.VIDEO_PERSON_FOLLOW) {
            // The event object carries the followed client id as a String; a null adapter or empty
            // id ends handling.
            String client_id = (String) model.getObject();
            LogUtils.e(client_id);
            if (adapter == null)
                return;
            if (StringUtils.isEmpty(client_id)) {
                return;
            }
            ArrayList<ShortVideo> videos = adapter.getVideos();
            // Every video by that client is marked followed, not only the first, and each one is
            // refreshed with payload 3 for a partial rebind.
            for (int i = 0; i < videos.size(); i++) {
                ShortVideo video = videos.get(i);
                if (video.getClient_id().equals(client_id)) {
                    video.setIs_focus("1");

                    LogUtils.e(client_id, i);
                    adapter.notifyItemChanged(i, 3);
                }
            }
        } else if (model.getType() == EventType.VIDEO_PERSON_FOLLOW_CANCEL) {
            String client_id = (String) model.getObject();
            if (adapter == null)
                return;
            if (StringUtils.isEmpty(client_id)) {
                return;
            }
            // The same scan as for follow, setting is_focus to "0" and refreshing with payload 4.
            ArrayList<ShortVideo> videos = adapter.getVideos();
            int size = videos.size();
            for (int i = 0; i < size; i++) {
                ShortVideo video = videos.get(i);
                if (video.getClient_id().equals(client_id)) {
                    video.setIs_focus("0");
                    adapter.notifyItemChanged(i, 4);
                }
            }
        }
    }

    private void showGuide() {
        // Guide dialog with three outcomes: refusing hides the progress bar, shows a toast and
        // finishes all activities after 1000 ms; agreeing loads the feed; the agreement link opens
        // the agreement page.
        final GuideDialog dialog = new GuideDialog(getContext());
        dialog.setOnGuideClickListener(new OnGuideClickListener() {
            @Override
            public void onRefuse() {
                bar.setVisibility(View.GONE);
                ToastUtil.showShort("由于您未同意，程序即将退出");
                vTop.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ActivityUtils.finishAllActivities();
                    }
                }, 1000);
            }

            @Override
            public void onAgree() {
                videoListI();
            }

            @Override
            public void agreeI() {// 显示协议
                agree();
            }
        });
        dialog.show();
    }

    private void agree() {
        // Fetches the agreement title and link and opens them in WebActivity; a null infor shows
        // nothing.
        NetWorker.tag(this).agreementGet(new JsonCallback<BaseModel<WebDto>>() {
            @Override
            public void onSuccess(Response<BaseModel<WebDto>> response) {
                WebDto infor = response.body().getInfor();
                if (infor == null) return;
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("title", infor.getTitle());
                intent.putExtra("url", infor.getLink());
                getActivity().startActivity(intent);
            }
        });
    }

    /**
     * 恢复倒计时
     */
    private void resumeCountdown() {
        // Returns early when the feed is empty or the user is not logged in.
        if (adapter.getVideos().isEmpty())
            return;
        if (noLogin())
            return;
        if ("1".equals(App.getInstance().getSysInfo().getIs_finish_play())) {
        }
    }

    /**
     * 暂停倒计时
     */
    private void pauseCountdown() {

    }

    /**
     * Requests the page held in page; on success page 1 replaces the list and any other page
     * appends to it.
     */
    private void videoListI() {
        NetWorker.tag(this).shortVideoRecList(String.valueOf(page), new JsonCallback<BaseModel<ListModel<ShortVideo>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<ShortVideo>>> response) {
                ArrayList<ShortVideo> listItems = response.body().getInfor().getListItems();
                if (page == 1) {
                    videoListView.refreshData(listItems);
                } else {
                    videoListView.addMoreData(listItems);
                }
            }

            @Override
            public void onError(Response<BaseModel<ListModel<ShortVideo>>> response) {
                super.onError(response);
                // On failure page rolls back to the value saved before the request, so the next
                // refresh or load-more retries from there.
                page = aidPage;
            }

            @Override
            public void onFinish() {
                // Runs after both success and error, so the progress bar is hidden and the list's
                // loading state is ended either way.
                super.onFinish();
                bar.setVisibility(View.GONE);
                videoListView.loadFinish();
            }
        });
    }

    private void getInfoI() {
        // Loads the current user's profile and stores it in App; a null infor leaves the stored
        // user unchanged.
        NetWorker.tag(this).myInfoGet(new JsonCallback<BaseModel<User>>() {
            @Override
            public void onSuccess(Response<BaseModel<User>> response) {
                User infor = response.body().getInfor();
                if (infor == null) return;
                App.getInstance().setUser(infor);
            }
        });
    }

    public void addMsgCount(int i) {
    }

    public void clearMsgCount() {
    }
}
