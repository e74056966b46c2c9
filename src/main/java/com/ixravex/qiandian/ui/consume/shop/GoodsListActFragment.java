/*
 * Shows one category's goods for an activity page as a paged list. themeStyle 2 passes 4 to the
 * adapter; any other value uses a two-column staggered grid. afterCreated reads the arguments set
 * by newInstance, builds the adapter and sets isPrepared. The first load waits until the fragment
 * is both prepared and visible to the user, so a page hidden in the ViewPager does not fetch until
 * the user selects it. Each request sends the adapter's current page; the response replaces the
 * list on a refresh and is appended on a load-more.
 */
package com.ixravex.qiandian.ui.consume.shop;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.adapter.ShopGoodsActRvAdapter;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

public class GoodsListActFragment extends BaseFragment {

    private String id;
    private String category_id;
    private ShopGoodsActRvAdapter adapter;
    Unbinder unbinder;
    @BindView(R.id.rv_layout)
    RvLayout rvLayout;
    private String backgroundImage;
    private int themeStyle;
    private String colorBg;
    /**
     * isPrepared becomes true once the adapter and list exist. isLazyLoaded stops the first load
     * from running twice when both afterCreated and setUserVisibleHint call lazyLoad.
     */
    private boolean isPrepared;
    private boolean isLazyLoaded;


    @Override
    protected int getLayoutId() {
        return R.layout.group_rv;
    }

    @Override
    protected View getViewAddMargin() {
        return null;
    }

    /**
     * Values go into the arguments Bundle, which Android keeps when it re-creates the fragment,
     * rather than into fields.
     */
    public static GoodsListActFragment newInstance(String id, String category_id, String bg, int themeStyle, String colorBg) {
        GoodsListActFragment kpiFragment = new GoodsListActFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("category_id", category_id);
        bundle.putString("backgroundImage", bg);
        bundle.putString("colorBg", colorBg);
        bundle.putInt("themeStyle", themeStyle);
        kpiFragment.setArguments(bundle);

        return kpiFragment;
    }

    @Override
    protected void afterCreated() {
        id = getArguments().getString("id");
        category_id = getArguments().getString("category_id");
        backgroundImage = getArguments().getString("backgroundImage");
        colorBg = getArguments().getString("colorBg");
        themeStyle = getArguments().getInt("themeStyle");


        // An empty or missing colour falls back to #E2A970, the same default as the activity's
        // themeColor.
        rvLayout.setBackgroundColor(Color.parseColor(StringUtils.isEmpty(colorBg) ? "#E2A970" : colorBg));
        if (themeStyle == 2) {
            adapter = new ShopGoodsActRvAdapter(new ArrayList<ShopGoods>(), getActivity(), 4);
            rvLayout.setAdapter(adapter);
        } else {
            adapter = new ShopGoodsActRvAdapter(new ArrayList<ShopGoods>(), getActivity());
            StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            gridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
            rvLayout.setAdapter(adapter, gridLayoutManager);
        }
        rvLayout.setOnLoadListener(this::onLoad);
        adapter.setBackgroundImage(backgroundImage);
        adapter.loadMore(new ArrayList<ShopGoods>());
        // isPrepared is set before lazyLoad so this call can start the first load when the
        // fragment is already visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before afterCreated has run. lazyLoad's isPrepared check skips that
        // case, and afterCreated calls lazyLoad again later.
        lazyLoad();
    }

    /**
     * 只有在准备完成,才进行懒加载
     */
    private void lazyLoad() {
        //如果调用过了,就不再进行加载
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            //加载你的数据
            onRefresh();
        }

    }

    private void onRefresh() {
        // Calls adapter.refreshPage before onLoad, so the page number requested reflects the
        // refresh.
        if (getUserVisibleHint() && isPrepared) {
            isLazyLoaded = true;
            adapter.refreshPage();
            onLoad();
        }
    }

    private void onLoad() {
        // The page number comes from adapter.getCurrentPage. The empty first argument and the
        // trailing "1" are sent unchanged on every request.
        NetWorker.tag(this).getActivityGoods("", id, category_id, Integer.toString(adapter.getCurrentPage()), "1"
                , new JsonCallback<BaseModel<ListModel<ShopGoods>>>() {

                    @Override
                    public void onSuccess(Response<BaseModel<ListModel<ShopGoods>>> response) {
                        ArrayList<ShopGoods> list = response.body().getInfor().getListItems();
                        // On a refresh, the refresh spinner stops, the content view is shown and
                        // the list is replaced. No-more-data is marked when fewer items than the
                        // system page size come back. For example, with a page size of 20 and 12
                        // items returned, further load-more is disabled.
                        if (adapter.IsRefresh()) {
                            rvLayout.rf.finishRefresh();
                            rvLayout.loading.showContent();
                            adapter.refresh(list);
                            rvLayout.rf.setNoMoreData(list.size() < App.getSysPageSize());
                        } else {
                            adapter.loadMore(list);
                            // On a load-more, a short page such as 5 of 20 ends paging; a full
                            // page leaves load-more enabled.
                            if (list.size() < App.getSysPageSize()) {
                                rvLayout.rf.finishLoadMoreWithNoMoreData();
                            } else {
                                rvLayout.rf.finishLoadMore();
                            }
                        }

                    }
                });

    }
}
