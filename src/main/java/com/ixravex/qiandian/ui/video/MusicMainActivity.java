/*
 * Lists music to pick from. It first fetches the music categories, builds a category grid as the
 * list header, and then loads pages of music into the shared ms list that MusicLvAdapter displays.
 * Tapping a row plays that track's preview, the right title action opens the favourites screen,
 * and the adapter's favourite toggles call the add and remove requests. The scroll listener,
 * pull-to-refresh and musicListI's callbacks all share the paging state (page, aidPage, isLoading,
 * canLoadMore, noMoreShowed). A MUSIC_SELECTED EventBus event closes the screen, so the activity
 * registers in afterCreated and unregisters in onDestroy.
 */
package com.ixravex.qiandian.ui.video;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.baseui.widget.NoScrollGridView;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.model.Music;
import com.ixravex.qiandian.model.TypeModel;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.ToastUtil;
import com.ixravex.qiandian.util.VoicePlayer;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 音乐列表
 */

public class MusicMainActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.bar)
    ProgressBar bar;

    /**
     * Created in initList, which runs only after the categories arrive; musicListI's success
     * callback redraws through it.
     */
    private MusicLvAdapter adapter;
    /**
     * Category list from musicTypeI, which feeds the header grid.
     */
    private ArrayList<TypeModel> types;
    private boolean noMoreShowed;
    /**
     * Blocks a second load-more while one is in flight; onFinish clears it after success or error.
     */
    private boolean isLoading;
    /**
     * True when the last page came back full size, so another page may exist.
     */
    private boolean canLoadMore;
    private int page = 1;
    /**
     * Page value before the last change, which onError restores. Example: on page 2 a scroll sets
     * aidPage=2 and page=3; if that request fails, page goes back to 2.
     */
    private int aidPage = 1;
    /**
     * Backing list shared with the adapter; row clicks index into it.
     */
    private final ArrayList<Music> ms = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_lv_simple;
    }

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {
        tvTitle.setText("选择音乐");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("收藏");
        srl.setColorSchemeResources(R.color.colorAccent);
        // Refresh reloads from page 1. It stays disabled until the first list request ends, and
        // onFinish then enables it.
        srl.setOnRefreshListener(MusicMainActivity.this::getList);
        srl.setEnabled(false);
        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // State 0 is idle, so a load starts only when scrolling stops with the last row
                // (the count includes the header) visible.
                if (scrollState == 0 && view.getLastVisiblePosition() == view.getCount() - 1) {
                    if(isLoading) {
                        return;
                    }
                    if(canLoadMore) {
                        aidPage = page;
                        page += 1;
                        isLoading = true;
                        musicListI();
                    } else {
                        // The toast shows once per end of list, until a page-1 load resets
                        // noMoreShowed.
                        if(!noMoreShowed) {
                            ToastUtil.showShort("没有更多了");
                            noMoreShowed = true;
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        lv.setOnItemClickListener((parent, view, position, id) -> {
            // Stops the current preview and clears every clicked flag so that only the tapped row
            // is marked.
            VoicePlayer.getInstance().stopPlay();
            for(Music m : ms) {
                m.setClicked(false);
            }
            // The header added in initList takes position 0, so music rows start at 1. Example:
            // the first track is position 1, which is ms index 0.
            Music music = ms.get(position - 1);
            music.setClicked(true);
            adapter.notifyDataSetChanged();
            VoicePlayer.getInstance().playMusic(music.getPlay_url());
        });
        //得到类型列表
        musicTypeI();
        //EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //停止播放
        VoicePlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                //我的收藏
                ActivityUtils.startActivity(MusicLoveActivity.class);
                break;
            default:
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel model) {
        // Another screen reports that a music was chosen, so this picker closes too.
        if (model.getType() == EventType.MUSIC_SELECTED) {
            finish();
        }
    }

    /**
     * Restarts from page 1 and keeps the previous page in aidPage so that a failure can restore
     * it.
     */
    private void getList() {
        aidPage = page;
        page = 1;
        musicListI();
    }

    /**
     * The header is added before setAdapter so that the ListView wraps the adapter with it; it is
     * added as not selectable.
     */
    private void initList() {
        //head
        View head = LayoutInflater.from(this).inflate(R.layout.header_music, lv, false);
        NoScrollGridView gv = head.findViewById(R.id.gv);
        gv.setAdapter(new MusicTypeAdapter(this, types));
        gv.setOnItemClickListener((parent, view, position, id) -> {
            TypeModel m = (TypeModel) parent.getItemAtPosition(position);
            Intent intent = new Intent(MusicMainActivity.this, MusicListActivity.class);
            intent.putExtra("id", m.getId());
            intent.putExtra("type", m.getName());
            startActivity(intent);
        });
        lv.addHeaderView(head, null, false);
        adapter = new MusicLvAdapter(this, ms);
        lv.setAdapter(adapter);
        // Both callbacks act on the adapter's mMusic, so the adapter has to set it before calling.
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
    }

    //types
    private void musicTypeI() {
        NetWorker.tag(this)
                .musicType(new JsonCallback<BaseModel<ListModel<TypeModel>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ListModel<TypeModel>>> response) {
                        BaseModel<ListModel<TypeModel>> baseModel = response.body();
                        ListModel<TypeModel> listModel = baseModel.getInfor();
                        types = listModel.getListItems();
                        // initList must precede getList because musicListI's callback uses the
                        // adapter created there.
                        initList();
                        getList();
                    }
                });
    }

    //list
    private void musicListI() {
        NetWorker.tag(this)
                .musicList(null, "1", null, Integer.toString(page), new JsonCallback<BaseModel<ListModel<Music>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ListModel<Music>>> response) {
                        BaseModel<ListModel<Music>> baseModel = response.body();
                        ListModel<Music> listModel = baseModel.getInfor();
                        ArrayList<Music> ss = listModel.getListItems();
                        // Page 1 replaces the list, later pages append, and an empty later page
                        // ends paging. With a system page size of 10, 10 items leaves canLoadMore
                        // true and 7 sets it false.
                        if(page == 1) {
                            ms.clear();
                            ms.addAll(ss);
                            adapter.notifyDataSetChanged();
                            canLoadMore = !(ss.size() < App.getSysPageSize());
                            noMoreShowed = false;
                        } else if(ss.size() > 0) {
                            ms.addAll(ss);
                            adapter.notifyDataSetChanged();
                            canLoadMore = !(ss.size() < App.getSysPageSize());
                        } else {
                            canLoadMore = false;
                            ToastUtil.showShort("没有更多了");
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<ListModel<Music>>> response) {
                        super.onError(response);
                        // Undoes the page change so that the next scroll retries the same page.
                        page = aidPage;
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or error. It enables refresh, stops its spinner,
                        // hides the first-load bar and frees the loader.
                        super.onFinish();
                        srl.setEnabled(true);
                        srl.setRefreshing(false);
                        bar.setVisibility(View.GONE);
                        isLoading = false;
                    }
                });
    }

    //收藏
    private void loveAddI() {
        NetWorker.tag(this)
                .musicLoveAdd(adapter.mMusic.getId(), new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        // Marks the item as favourite locally and redraws without reloading the
                        // list.
                        adapter.mMusic.setIs_love("1");
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    //取消收藏
    private void loveRemoveI() {
        NetWorker.tag(this)
                .musicLoveRemove(adapter.mMusic.getId(), new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        // Clears the favourite mark locally and redraws.
                        adapter.mMusic.setIs_love("0");
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
