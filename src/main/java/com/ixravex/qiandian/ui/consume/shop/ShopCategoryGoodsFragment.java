/*
 * Shows one category's goods as a two-column staggered grid and fetches them page by page with a
 * request chosen by the type given to newInstance. afterCreated builds the list, sets isPrepared
 * and tries lazyLoad. lazyLoad fires only while visible, prepared and not yet loaded, and login or
 * logout events clear the loaded flag so it can fire again. One shared callback serves every
 * request: it checks adapter.IsRefresh() to decide whether to replace or append, and whether more
 * pages remain. A scroll listener reports downward scrolling, and then the scroll stopping, to the
 * parent HomeFragment, but only when the home ball is shown.
 */
package com.ixravex.qiandian.ui.consume.shop;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.adapter.ShopGoodsRvAdapter;
import com.ixravex.qiandian.ui.consume.ActDto;
import com.ixravex.qiandian.ui.login.HomeFragment;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopCategoryGoodsFragment extends BaseFragment {
    @BindView(R.id.rv_layout)
    RvLayout rvLayout;

    GridLayoutManager manager;
    Unbinder unbinder;
    private ShopGoodsRvAdapter adapter;
    boolean scrollStop = false;
    private boolean isPrepared;
    private boolean isLazyLoaded;
    ArrayList<ActDto> actList;
    private String type;
    /**
     * Keeps the type in the arguments, where afterCreated reads it back; an instance made without
     * them would fail on bundle.getString there.
     */
    public static ShopCategoryGoodsFragment newInstance(String type) {
        ShopCategoryGoodsFragment fragment = new ShopCategoryGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void afterCreated() {
        Bundle bundle = this.getArguments();
        type = bundle.getString("type");
        // Pull-to-refresh stays off, so paging is driven only by load-more at the bottom and by
        // refresh or lazyLoad calls.
        rvLayout.rf.setEnableRefresh(false);
        adapter = new ShopGoodsRvAdapter(new ArrayList<>(), getContext(), -2);
        rvLayout.rv.setPadding(SizeUtils.dp2px(6), SizeUtils.dp2px(6), SizeUtils.dp2px(6), 0);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        // Lets items move between the two columns to close gaps left by cells of different
        // heights.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        rvLayout.setAdapter(adapter, manager);
        rvLayout.setBackgroundColor(ColorUtils.getColor(R.color.page_bg_gray));
        rvLayout.setOnLoadListener(this::onLoad);
        rvLayout.rf.setEnableLoadMore(true);
        // isPrepared must be true before lazyLoad runs, since the visibility hint can change
        // before the view and adapter exist.
        isPrepared = true;
        isLazyLoaded = false;
        lazyLoad();
        // Registration here is balanced by the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        rvLayout.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Cleared on every state change and set again only on idle, so drag movement that
                // follows reports scrolling, while an idle list reports that it stopped.
                scrollStop = false;
                if (App.getInstance().isShowHomeBall()) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        scrollStop = true;
                        // The parent must be a HomeFragment or null for this cast to hold.
                        HomeFragment homeFragment = (HomeFragment) getParentFragment();
                        if (homeFragment != null) {
                            homeFragment.setChildScrollStatue(false);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                HomeFragment homeFragment = (HomeFragment) getParentFragment();

                if (homeFragment != null && App.getInstance().isShowHomeBall()) {
                    // A positive dy means the list moved toward later items.
                    if (dy > 0 && !scrollStop) {
                        homeFragment.setChildScrollStatue(true);
                    }
                }
            }
        });
    }

    /**
     * May run before afterCreated; lazyLoad's isPrepared check makes such early calls do nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Runs on the main thread. Clearing isLazyLoaded reloads now if the page is visible, or else
     * the next time it becomes visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel model) {
        switch (model.getType()) {
            case LOGIN:
            case LOGOUT:
                isLazyLoaded = false;
                lazyLoad();
                break;
        }
    }

    /**
     * refreshPage runs before onLoad because onLoad reads adapter.getCurrentPage() for the
     * requested page number.
     */
    private void lazyLoad() {

        // Loads at most once until isLazyLoaded is cleared again by a login or logout event or a
        // new view.
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            adapter.refreshPage();
            onLoad();
        }
    }

    /**
     * Unlike lazyLoad, ignores isLazyLoaded, so each call while visible and prepared reloads from
     * the adapter's refreshed page.
     */
    public void refresh() {
        if (getUserVisibleHint() && isPrepared) {
            adapter.refreshPage();
            onLoad();
        }

    }

    /**
     * Shared by all three requests in onLoad.
     */
    JsonCallback callback = new JsonCallback<BaseModel<ListModel<ShopGoods>>>() {
        @Override
        public void onSuccess(Response<BaseModel<ListModel<ShopGoods>>> response) {
            ArrayList<ShopGoods> items = response.body().getInfor()
                    .getListItems();
            // A missing list is treated as an empty page.
            if (items == null) {
                items = new ArrayList<>();
            }
            // onDestroyView unbinds rvLayout to null, so a response that arrives after the view is
            // gone stops here.
            if (rvLayout == null || adapter == null) {
                return;
            }
            if (adapter.IsRefresh()) {
                rvLayout.rf.finishRefresh();
                if (actList == null) {
                    actList = new ArrayList<>();
                }
                // actList counts as content: with 0 goods and 3 acts the content view still shows,
                // refresh receives an empty list, and no-more-data is set because 0 is below the
                // page size.
                if (items.size() == 0 && actList.size() == 0) {
                    rvLayout.loading.showEmpty();
                    rvLayout.rf.setEnableLoadMore(false);
                } else {
                    rvLayout.loading.showContent();
                    adapter.refresh(items);
                    // A short page is the last one; with a page size of 20, a first page of 12
                    // items ends paging.
                    rvLayout.rf.setNoMoreData(items.size() < App.getSysPageSize());
                    if (actList != null && actList.size() > 0) {
                        adapter.setActList(actList);
                    }
                }
            } else {
                adapter.loadMore(items);

                if (items.size() < App.getSysPageSize()) {
                    rvLayout.rf.finishLoadMoreWithNoMoreData();
                } else {
                    rvLayout.rf.finishLoadMore();
                }
            }
            // Refresh stays disabled after every response.
            rvLayout.rf.setEnableRefresh(false);
        }

        @Override
        public void onError(Response<BaseModel<ListModel<ShopGoods>>> response) {
            super.onError(response);
            // The error is handled like a page that returned no goods.
            ArrayList<ShopGoods> items = new ArrayList<>();
            if (rvLayout == null || adapter == null) {
                return;
            }
            if (adapter.IsRefresh()) {
                rvLayout.rf.finishRefresh();
                // A failed first page still shows the acts if there are any, otherwise the empty
                // view; load-more is turned off either way.
                if (actList != null && actList.size() > 0) {
                    adapter.setActList(actList);
                } else {
                    rvLayout.loading.showEmpty();
                }
                rvLayout.rf.setEnableLoadMore(false);
            } else {
                adapter.loadMore(items);

                if (items.size() < App.getSysPageSize()) {
                    rvLayout.rf.finishLoadMoreWithNoMoreData();
                } else {
                    rvLayout.rf.finishLoadMore();
                }
            }
            rvLayout.rf.setEnableRefresh(false);
        }
    };

    /**
     * type must already be set by afterCreated, because a switch on a null String throws. "-1" and
     * "-2" each pick a dedicated list, and any other value goes to getActivityGoods as its second
     * argument.
     */
    private void onLoad() {
        switch (type) {
            case "-1":
                NetWorker.tag(this).goodsMayLikeList(Integer.toString(adapter.getCurrentPage()), callback);
                break;
            case "-2":
                NetWorker.tag(this).goodsCheapList(Integer.toString(adapter.getCurrentPage()), callback);
                break;
            default:
                NetWorker.tag(this).getActivityGoods("", type, Integer.toString(adapter.getCurrentPage()), "2", callback);
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.group_rv;
    }

    @Override
    public View getViewAddMargin() {
        return null;
    }

    /**
     * ButterKnife binds here because afterCreated uses rvLayout; the Unbinder is released in
     * onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //绑定Bufferknife框架
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Read only in the first-page branch of the callback, so a list set later appears after the
     * next refresh or lazy load.
     */
    public void setActList(ArrayList<ActDto> actList) {
        this.actList = actList;
    }

}
