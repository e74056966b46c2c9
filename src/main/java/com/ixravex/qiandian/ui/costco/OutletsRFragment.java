/*
 * Shows a two-column grid of goods for one category id, fetched page by page through
 * NetWorker.goodsNormalList. afterCreated sets up the grid and RvLayout, marks the fragment
 * prepared and starts the first load through lazyLoad, while RvLayout's load listener asks for
 * further pages. onRefresh resets the adapter's paging before loading. A LOGIN or LOGOUT event
 * clears isLazyLoaded, so the list is reloaded from a reset page.
 */
package com.ixravex.qiandian.ui.costco;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SizeUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.adapter.ShopGoodsRvAdapter;
import com.ixravex.qiandian.ui.consume.shop.ShopGoods;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OutletsRFragment extends BaseFragment {

    @BindView(R.id.rv_layout)
    RvLayout rvLayout;
    Unbinder unbinder;
    /**
     * Category id from the arguments, sent to the goods request as a string; 0 when the fragment
     * has no arguments.
     */
    private int id;

    public static OutletsRFragment newInstance(int id) {
        OutletsRFragment fragment = new OutletsRFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getInt("id");
        }
    }

    /**
     * Read only by lazyLoad; isLazyLoaded is cleared on login changes so the next lazyLoad fetches
     * again.
     */
    boolean isPrepared;
    boolean isLazyLoaded;

    @Override
    public int getLayoutId() {
        return R.layout.group_rv;
    }

    @Override
    public void onDestroyView() {
        // Paired with the register in afterCreated; EventBus throws if the same object is
        // registered twice, which would happen if a rebuilt view registered again without this.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel t) {
        switch (t.getType()) {
            case LOGIN:
            case LOGOUT:
                // Without clearing the flag, lazyLoad would skip the reload because the first load
                // already set it.
                isLazyLoaded = false;
                lazyLoad();
                break;
            default:
        }
    }

    private void lazyLoad() {
        // getUserVisibleHint returns the last hint set on the fragment, which this class never
        // changes itself.
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            onRefresh();
        }
    }

    private void onRefresh() {
        // Resets the adapter's paging first, because onLoad sends whatever page number
        // getCurrentPage returns.
        adapter.refreshPage();
        onLoad();
    }

    @Override
    public View getViewAddMargin() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private ShopGoodsRvAdapter adapter;

    @Override
    public void afterCreated() {
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        adapter = new ShopGoodsRvAdapter(new ArrayList<>(), getContext(), 2);
        // Example: 6dp on the left and right and 10dp on top, converted to pixels for the device,
        // with no bottom padding.
        rvLayout.rv.setPadding(SizeUtils.dp2px(6), SizeUtils.dp2px(10), SizeUtils.dp2px(6), 0);
        rvLayout.setAdapter(adapter, layoutManager);
        // RvLayout calls onLoad for further pages; each call reads the page number from the
        // adapter again.
        rvLayout.setOnLoadListener(this::onLoad);
        isPrepared = true;
        lazyLoad();
        EventBus.getDefault().register(this);
    }

    private void onLoad() {
        NetWorker.tag(this).goodsNormalList("",
                String.valueOf(id),
                Integer.toString(adapter.getCurrentPage()), new JsonCallback<BaseModel<ListModel<ShopGoods>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<ShopGoods>>> response) {
                ArrayList<ShopGoods> beanArrayList = response.body().getInfor().getListItems();
                // Skips the update when rvLayout is null so a late response does not touch a
                // missing view.
                if (rvLayout != null)
                    rvLayout.onSuccess(adapter, beanArrayList);
            }
        });
    }

}
