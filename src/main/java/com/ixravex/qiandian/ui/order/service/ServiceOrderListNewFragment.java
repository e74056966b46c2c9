/*
 * Shows a paged list of service orders for an optional keyword, loading the first page only once
 * the fragment is both visible and has built its views. afterCreated and setUserVisibleHint both
 * call lazyLoad, which needs both conditions to hold and the isLazyLoaded flag to be clear.
 * onRefresh resets the adapter's page and onLoad then fetches the adapter's current page; RvLayout
 * also calls onLoad for later pages. setKeyword and setLoadRefresh clear the flag so the next
 * eligible lazyLoad fetches again.
 */
package com.ixravex.qiandian.ui.order.service;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.BList;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.adapter.ServiceOrderNewRvAdapter;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

public class ServiceOrderListNewFragment extends BaseFragment {

    @BindView(R.id.rv_layout)
    RvLayout rvLayout;
    Unbinder unbinder;

    private ServiceOrderNewRvAdapter adapter;
    private String keyword;

    public static ServiceOrderListNewFragment newInstance() {
        Bundle args = new Bundle();

        ServiceOrderListNewFragment fragment = new ServiceOrderListNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the keyword in the arguments Bundle so afterCreated can read it back; the no-argument
     * factory leaves it absent, so keyword is null in that case.
     */
    public static ServiceOrderListNewFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString("keyword",keyword);

        ServiceOrderListNewFragment fragment = new ServiceOrderListNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void afterCreated() {
        keyword = getArguments().getString("keyword");
        rvLayout.loading.setEmptyText("您还没有相关订单");
        rvLayout.setOnLoadListener(this::onLoad);
        adapter = new ServiceOrderNewRvAdapter(new ArrayList<>(), getActivity());
        rvLayout.setAdapter(adapter);

        // Set only here, after the adapter exists, because lazyLoad ends in onLoad, which uses
        // adapter; isLazyLoaded is cleared so a newly created view loads again.
        isPrepared = true;
        isLazyLoaded = false;
        // 由于isPrepared初始化较晚，lazyLoad方法被提前调用并return，此处需补充调用
        lazyLoad();
    }

    private boolean isPrepared;
    private boolean isLazyLoaded;

    // 当viewpager中fragment改变可视状态时也会调用
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    // 懒加载：可见且视图已准备好时只加载一次
    private void lazyLoad() {
        // 防止重复加载
        if (!getUserVisibleHint() || !isPrepared || isLazyLoaded)
            return;

        isLazyLoaded = true;
        // 加载请求网络数据
        onRefresh();
    }

    /**
     * If the fragment is not visible yet, the new keyword is only stored and the fetch waits for
     * the next setUserVisibleHint(true).
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        setLoadRefresh();
    }

    public void setLoadRefresh() {
        isLazyLoaded = false;
        lazyLoad();
    }

    /**
     * Order matters: refreshPage must run before onLoad so the request uses the page number as
     * reset by refreshPage, not the page after the last one loaded.
     */
    private void onRefresh() {
        adapter.refreshPage();
        onLoad();
    }

    private void onLoad() {
        JsonNetWorker.tag(this).serviceOrderList(String.valueOf(adapter.getCurrentPage()), keyword,new OkCallBack<BList<ServiceOrderNew>>() {
            @Override
            public void onSuccess(Response<BList<ServiceOrderNew>> response) {
                ArrayList<ServiceOrderNew> list = response.body().getList();
                rvLayout.onSuccess(adapter, list, response.body().getTotalPage());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getLayoutId() {
        return R.layout.group_rv;
    }

    @Override
    public View getViewAddMargin() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
