/*
 * Shows one paged list of media in a swipe-refreshable ListView and loads the first page lazily,
 * once the views are bound and the fragment is visible. Refresh and the lazy load both go through
 * getList, which resets page to 1, while reaching the bottom of the list increments page. Both
 * paths then call mediaListI, and its single shared callback either replaces or appends to medias,
 * refreshes the adapter and recomputes canLoadMore. The isLoading flag, the aidPage rollback value
 * and the once-only end toast together keep paging consistent across duplicate, failed and empty
 * requests.
 */
package com.ixravex.qiandian.ui.media;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.inspur.fkh.video.player.JzVd;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.model.MediaDto;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.util.ToastUtil;

import java.util.ArrayList;

public class MediaListFragment extends BaseFragment {
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.v_empty)
    View vEmpty;
    @BindView(R.id.bar)
    ProgressBar bar;

    /**
     * True while a load-more request is in flight; it is set only in the scroll listener and
     * cleared in the callback's onFinish, so a second bottom scroll cannot request the same page
     * twice.
     */
    private boolean isLoading;

    private String type;
    private int page = 1;
    /**
     * Value of page before the latest request, which onError restores: if loading page 3 fails,
     * page returns to 2, and if a refresh from page 3 fails, page returns to 3.
     */
    private int aidPage = 1;
    private boolean canLoadMore;
    /**
     * Keeps the end-of-list toast from repeating on every scroll to the bottom, until a new first
     * page resets it.
     */
    private boolean noMoreShowed;
    private MediaLvAdapter adapter;
    private final ArrayList<MediaDto> medias = new ArrayList<>();

    private boolean isPrepared;
    private boolean isLazyLoaded;

    private final JsonCallback<BaseModel<ListModel<MediaDto>>> callback = new JsonCallback<BaseModel<ListModel<MediaDto>>>() {
        @Override
        public void onSuccess(Response<BaseModel<ListModel<MediaDto>>> response) {
            BaseModel<ListModel<MediaDto>> result = response.body();
            ArrayList<MediaDto> response_posts = result.getInfor().getListItems();
            // A first page replaces the whole list and releases all videos, because the rows
            // holding players are about to be rebound to other items.
            if (page == 1) {
                JzVd.releaseAllVideos();
                medias.clear();
                medias.addAll(response_posts);
                freshAdapter();
                // A full page means more may follow: with a page size of 10, a page of 10 items
                // keeps load-more on and a page of 7 turns it off.
                canLoadMore = (response_posts.size() >= App.getSysPageSize());
                noMoreShowed = false;
            } else {
                if (response_posts.size() > 0) {
                    medias.addAll(response_posts);
                    freshAdapter();
                    canLoadMore = (response_posts.size() >= App.getSysPageSize());
                } else {
                    // An empty later page ends paging and shows the end toast at once.
                    canLoadMore = false;
                    ToastUtil.showShort("没有更多了");
                }
            }
        }

        @Override
        public void onError(Response<BaseModel<ListModel<MediaDto>>> response) {
            super.onError(response);
            page = aidPage;
        }

        @Override
        public void onFinish() {
            super.onFinish();
            // Re-enables pull-to-refresh, which afterCreated turns off until the first load
            // finishes, and hides the initial progress bar; this runs whether the request
            // succeeded or failed.
            srl.setEnabled(true);
            srl.setRefreshing(false);
            bar.setVisibility(View.GONE);
            isLoading = false;
        }
    };

    public MediaListFragment() {}

    public static MediaListFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        MediaListFragment fragment = new MediaListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_list;
    }

    @Override
    public View getViewAddMargin() {
        return null;
    }

    @Override
    public void afterCreated() {
        type = getArguments().getString("type");

        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(this::getList);
        srl.setEnabled(false);

        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Load more only when scrolling stops with the last row visible, since getCount()
                // - 1 is the index of the last row.
                if (scrollState == SCROLL_STATE_IDLE
                        && view.getLastVisiblePosition() == view.getCount() - 1) {
                    if (isLoading) {
                        return;
                    }
                    if (canLoadMore) {
                        aidPage = page;
                        page++;
                        isLoading = true;
                        mediaListI();
                    } else {
                        if (!noMoreShowed) {
                            ToastUtil.showShort("没有更多了");
                            noMoreShowed = true;
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                JzVd.onScrollAutoTiny(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });
        lv.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getContext(), MediaDetailActivity.class);
            intent.putExtra("media", medias.get(position));
            startActivity(intent);
        });

        // Marks the views as ready and tries the lazy load here as well, because
        // setUserVisibleHint may have fired before the views existed.
        isLazyLoaded = false;
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        // Runs getList at most once per afterCreated call, and only when the fragment is visible,
        // its views are bound and no lazy load has run yet.
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            getList();
        }
    }

    private void getList() {
        aidPage = page;
        page = 1;
        mediaListI();
    }

    private void freshAdapter() {
        if (medias.size() > 0) {
            vEmpty.setVisibility(View.GONE);
        } else {
            vEmpty.setVisibility(View.VISIBLE);
        }
        if (adapter == null) {
            adapter = new MediaLvAdapter(this, medias);
            lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void mediaListI() {
        // Type "-1" is the first tab that MediaMainActivity creates and uses its own request;
        // every other type sends its id along with the page.
        if ("-1".equals(type)) {
            NetWorker.tag(this).mediaRecList(Integer.toString(page), callback);
        } else {
            NetWorker.tag(this).mediaList(type, null, Integer.toString(page), callback);
        }
    }
}
