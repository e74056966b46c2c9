/*
 * Shows a paged list of music for the category id and title passed in the launching intent, lets
 * the user preview a track by tapping it, and toggles a track's liked state through the adapter's
 * callbacks. Loading goes through musicListI, driven by getList for the first page or
 * pull-to-refresh and by the scroll listener for later pages; both share the page, aidPage,
 * canLoadMore and isLoading fields. Results land in the single ms list that the adapter renders.
 * Playback is stopped on every new tap and on pause, and the screen closes when a MUSIC_SELECTED
 * event arrives.
 */
package com.ixravex.qiandian.ui.video;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.model.Music;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.ToastUtil;
import com.ixravex.qiandian.util.VoicePlayer;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicListActivity extends BaseActivity {
    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lv_simple;
    }

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.v_empty)
    TextView vEmpty;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bar)
    ProgressBar bar;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;

    /**
     * Category id from the intent, sent with every musicList request.
     */
    private String id;
    /**
     * Page number of the next or in-flight request; aidPage keeps the previous value so a failed
     * request can roll it back.
     */
    private int page = 1;
    private int aidPage = 1;
    private MusicLvAdapter adapter;
    private final ArrayList<Music> ms = new ArrayList<>();
    /**
     * True when the last response held a full page, meaning another page may exist.
     */
    private boolean canLoadMore;

    /**
     * Blocks overlapping load-more requests; cleared in onFinish whether the request succeeded or
     * failed.
     */
    private boolean isLoading;

    @Override
    public void afterCreated() {
        id = getIntent().getStringExtra("id");
        String type = getIntent().getStringExtra("type");

        tvTitle.setText(type);

        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(this::getList);
        // Swipe refresh stays off until the first request finishes and onFinish enables it.
        srl.setEnabled(false);

        lv.setPadding(0, SizeUtils.dp2px(10), 0, 0);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

                // Loads more only when scrolling stops with the last row visible.
                if (i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && absListView.getLastVisiblePosition() == (absListView.getCount() - 1)) {
                    if (isLoading)
                        return;

                    if (canLoadMore) {
                        // Example: on page 3, aidPage becomes 3 and page 4; if the request fails,
                        // onError sets page back to 3.
                        aidPage = page;
                        page++;
                        isLoading = true;
                        musicListI();
                    } else {
                        // The toast appears once until a fresh first page resets noMoreShowed.
                        if (!noMoreShowed) {
                            ToastUtil.showShort("没有更多了");
                            noMoreShowed = true;
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
        lv.setOnItemClickListener((adapterView, view, i, l) -> {
            // Stops any current track, marks only the tapped row as clicked so the adapter can
            // highlight it, then plays its URL.
            VoicePlayer.getInstance().stopPlay();
            for (Music music : ms)
                music.setClicked(false);
            Music music = ms.get(i);
            music.setClicked(true);
            adapter.notifyDataSetChanged();

            VoicePlayer.getInstance().playMusic(music.getPlay_url());
        });

        getList();

        // Registration here is paired with unregister in onDestroy; onMessageEvent receives events
        // only in between.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        VoicePlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel model) {
        if (model.getType() == EventType.MUSIC_SELECTED)
            finish();
    }

    private boolean noMoreShowed;

    /**
     * Restarts from page 1 for the initial load and for pull-to-refresh, keeping the old page in
     * aidPage for rollback on error.
     */
    private void getList() {
        aidPage = page;
        page = 1;
        musicListI();
    }

    /**
     * Creates the adapter and its like/unlike listener on first use; later calls only refresh the
     * existing adapter, since it renders the shared ms list.
     */
    private void freshAdapter() {
        if (ms.size() > 0)
            vEmpty.setVisibility(View.GONE);
        else
            vEmpty.setVisibility(View.VISIBLE);

        if (adapter == null) {
            adapter = new MusicLvAdapter(this, ms);
            lv.setAdapter(adapter);

            adapter.setOperateListener(new MusicLvAdapter.OnOperateListener() {
                @Override
                public void loveAdd() {
                    loveAddI();
                }

                @Override
                public void loveRemove() {
                    loveRemoveI();
                }
            });
        } else
            adapter.notifyDataSetChanged();
    }

    private void musicListI() {
        NetWorker.tag(this).musicList(null, null, id, Integer.toString(page),
                new JsonCallback<BaseModel<ListModel<Music>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ListModel<Music>>> response) {
                        // This local list shadows the field, so the field is reached through
                        // MusicListActivity.this.
                        ArrayList<Music> ms = response.body().getInfor().getListItems();

                        // Page 1 replaces the whole list, so a refresh drops earlier pages.
                        if (page == 1) {
                            MusicListActivity.this.ms.clear();
                            MusicListActivity.this.ms.addAll(ms);
                            freshAdapter();
                            // With a system page size of 20, a 20-item response allows loading
                            // more and a 7-item response stops it.
                            canLoadMore = ms.size() >= App.getSysPageSize();
                            noMoreShowed = false;
                        } else {
                            if (ms.size() > 0) {
                                MusicListActivity.this.ms.addAll(ms);
                                freshAdapter();
                                canLoadMore = ms.size() >= App.getSysPageSize();
                            } else {
                                // An empty later page ends paging and shows the toast directly.
                                canLoadMore = false;
                                ToastUtil.showShort("没有更多了");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<ListModel<Music>>> response) {
                        super.onError(response);
                        page = aidPage;
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after success or error, so the refresh spinner, progress bar and
                        // isLoading flag are always reset.
                        srl.setEnabled(true);
                        srl.setRefreshing(false);
                        bar.setVisibility(View.GONE);

                        isLoading = false;
                    }
                });
    }

    private void loveAddI() {
        // Acts on the adapter's mMusic, and sets is_love to "1" only after the server confirms; a
        // failed request leaves the row unchanged.
        NetWorker.tag(this).musicLoveAdd(adapter.mMusic.getId(),
                new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        adapter.mMusic.setIs_love("1");
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void loveRemoveI() {
        // Mirror of loveAddI that sets is_love to "0" on success.
        NetWorker.tag(this).musicLoveRemove(adapter.mMusic.getId(),
                new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        adapter.mMusic.setIs_love("0");
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
