/*
 * Shows one tab of a shop's refund list, filtered by a state string and an optional keyword, and
 * loads it lazily: nothing is fetched until the views are set up and the fragment is visible, and
 * then only once until the loaded flag is cleared. Each load asks NetWorker for the adapter's
 * current page and passes the items to RvLayout, which also calls back for further pages.
 * Cancelling a refund uses the same network helper and, on success, posts a SHOP_REFUND_CANCEL
 * event instead of reloading this list, so the listener decides which lists refresh.
 */
package com.ixravex.qiandian.ui.order.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ColorUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.adapter.ShopOrderRefundAdapter;
import com.ixravex.qiandian.ui.order.RefundDetailActivity;
import com.ixravex.qiandian.ui.order.RefundInfo;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 店铺退款列表
 */
public class ShopRefundListFragment extends BaseFragment {
    /**
     * Filled by ButterKnife in onCreateView and cleared again in onDestroyView, so it is only
     * usable between those two calls.
     */
    @BindView(R.id.rv_layout)
    RvLayout rvLayout;
    Unbinder unbinder;
    private ShopOrderRefundAdapter adapter;
    /**
     * Read from the arguments in afterCreated and sent unchanged with every list request.
     */
    private String state;
    private String keyword;       // 搜索关键字
    /**
     * Fragment需要等控件初始化完成后再加载
     */
    private boolean isPrepared;
    /**
     * Fragment的数据是否是已加载状态
     */
    private boolean isLazyLoaded;

    @Override
    public int getLayoutId() {
        return R.layout.group_rv;
    }

    @Override
    public View getViewAddMargin() {
        return null;
    }

    /**
     * Puts only the state in the arguments, so keyword starts as null until setKeyword is called.
     */
    public static ShopRefundListFragment newInstance(String state) {
        Bundle args = new Bundle();
        args.putString("state", state);
        ShopRefundListFragment fragment = new ShopRefundListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ShopRefundListFragment newInstance(String state, String keyword) {
        Bundle args = new Bundle();
        args.putString("state", state);
        args.putString("keyword", keyword);
        ShopRefundListFragment fragment = new ShopRefundListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void afterCreated() {
        rvLayout.setBackgroundColor(ColorUtils.getColor(R.color.page_bg_gray));
        // Relies on getArguments being non-null, which both factory methods guarantee by always
        // setting a Bundle.
        state = getArguments().getString("state");
        keyword = getArguments().getString("keyword");
        adapter = new ShopOrderRefundAdapter(new ArrayList<>(), getContext());
        adapter.setOnOperateListener(new ShopOrderRefundAdapter.OnOperateListener() {
            @Override
            public void onCancel(String id) {
                cancelI(id);
            }

            @Override
            public void toDetail(String id) {
                // Passes the refund id and a type extra of 1 for RefundDetailActivity to read.
                startActivity(new Intent(getContext(), RefundDetailActivity.class)
                        .putExtra("id", id).putExtra("type", 1));
            }
        });
        rvLayout.setAdapter(adapter);
        // RvLayout calls onLoad for later pages, and each call sends whatever page the adapter
        // currently reports.
        rvLayout.setOnLoadListener(this::onLoad);
        // isPrepared is set before lazyLoad so a page that is already visible loads here;
        // setUserVisibleHint can arrive before afterCreated, when adapter is still null, and this
        // flag keeps that earlier call from loading.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every visibility change, but lazyLoad fetches only while the loaded flag is
        // false.
        lazyLoad();
    }

    private void lazyLoad() {
        // Example: a hidden tab after afterCreated has isPrepared true but is not visible, so it
        // skips; when the user swipes to it, setUserVisibleHint(true) passes all three checks and
        // loads once.
        if ((getUserVisibleHint()) && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            onRefresh();
        }
    }

    /**
     * 设置搜索的关键字
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Reuses the reset path so the new keyword is sent with a refresh from the current page
        // reset, not appended to the old results.
        setLoadRefresh();
    }

    /**
     * 重置加载状态并重新加载
     */
    public void setLoadRefresh() {
        // Clearing the flag lets a visible list reload at once, while a hidden one reloads the
        // next time it becomes visible.
        isLazyLoaded = false;
        lazyLoad();
    }

    private void onRefresh() {
        // Must run before onLoad, which reads adapter.getCurrentPage for the request.
        adapter.refreshPage();
        onLoad();
    }

    private void onLoad() {
        NetWorker.tag(this)
                .shopRefundList(state, Integer.toString(adapter.getCurrentPage()), keyword, new
                        JsonCallback<BaseModel<ListModel<RefundInfo>>>() {
                            @Override
                            public void onSuccess(Response<BaseModel<ListModel<RefundInfo>>>
                                                          response) {
                                // Chains through body, getInfor and getListItems without null
                                // checks, so a response missing any level throws here.
                                ArrayList<RefundInfo> listItems = response.body().getInfor()
                                        .getListItems();
                                rvLayout.onSuccess(adapter, listItems);
                            }
                        });
    }

    private void cancelI(String id) {
        NetWorker.tag(this)
                .shopRefundCancel(id, new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        // The progress bar is shown in onStart and dismissed in onFinish, which
                        // runs after success or failure.
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        // The list is not reloaded here; ShopRefundMainFragment receives this
                        // event and calls setLoadRefresh on every tab.
                        EventBus.getDefault().post(
                                new EventModel(EventType.SHOP_REFUND_CANCEL));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View view = super.onCreateView(inflater, container, savedInstance);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
