/*
 * Shows one page of coupons for a status code given in its arguments. Status 0 loads the coupon
 * center list and any other code loads the user's coupons for that status. Loading is lazy:
 * nothing is fetched until the view is ready and the page is visible, and then only once. Later
 * pages come from the list's load listener. All requests share okCallBack, which passes each page
 * to rvLayout. For status 0 or 4, claiming a coupon calls the receive API and then reloads the
 * list.
 */
package com.ixravex.qiandian.ui.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SizeUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.model.BaseModel;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.BList;
import com.ixravex.qiandian.bean.Coupon;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.adapter.CouponAdapter;
import com.ixravex.qiandian.util.ToastUtil;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

public class CouponListFragment extends BaseFragment {
    Unbinder unbinder;
    @BindView(R.id.rv_layout)
    RvLayout rvLayout;

    private CouponAdapter adapter;
    /**
     * Status code from the arguments; it picks the request in onLoad and whether claiming is
     * enabled.
     */
    private int statue;
    /* 标志位，标志已经初始化完成 */
    private boolean isPrepared;

    /**
     * Keeping the code in the arguments Bundle lets it survive when the system recreates the
     * fragment; afterCreated reads it back.
     */
    public static CouponListFragment newInstance(int statue) {
        Bundle bundle = new Bundle();
        bundle.putInt("statue", statue);
        CouponListFragment fragment = new CouponListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void afterCreated() {
        // The fragment must be made through newInstance, because getArguments is null otherwise.
        statue = getArguments().getInt("statue");
        adapter = new CouponAdapter(new ArrayList<>(), getContext(), statue);
        rvLayout.rv.setPadding(0, SizeUtils.dp2px(10), 0, 0);
        // Each load request from the list fetches the adapter's current page through onLoad.
        rvLayout.setOnLoadListener(() -> onLoad());
        rvLayout.setAdapter(adapter);
        rvLayout.loading.setEmptyText("暂无优惠券");

        // Only codes 0 and 4 get a claim handler, so the tabs of CouponHomeActivity, which use 1
        // to 3, have none.
        if(statue==0 || statue==4){
            adapter.setOnReceiveLister((couponId, index) -> {
                getCouponReceive(couponId, index);
            });
        }

        isPrepared = true;
        // Covers a page that is already visible when its view becomes ready.
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    /**
     * Never reset, so the first load runs once per fragment instance. Later reloads come only from
     * a successful claim.
     */
    private boolean isLazyLoaded;

    private void lazyLoad() {
        // Example: a visible, prepared page that has not loaded yet sets the flag and refreshes,
        // and every later call finds the flag set and does nothing.
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            onRefresh();
        }
    }

    private void onRefresh() {
        // The adapter's paging is reset before onLoad, so the request asks for the page the
        // adapter then reports.
        adapter.refreshPage();
        onLoad();
    }

    /**
     * Shared by every list request. It hands the page's coupons and the total page count to
     * rvLayout together with the adapter.
     */
    OkCallBack okCallBack = new OkCallBack<BList<Coupon>>() {
        @Override
        public void onSuccess(Response<BList<Coupon>> response) {
            ArrayList<Coupon> coupons = response.body().getList();
            int size = response.body().getTotalPage();
            rvLayout.onSuccess(adapter, coupons, size);
        }
    };

    private void onLoad() {
        if (statue == 0) {
            // Coupon center request: takes only the page, with no status.
            JsonNetWorker.tag(this).getCouponCenterList(adapter.getCurrentPage(), okCallBack);
        } else {
            // Passes the page, the status code and a fixed 0.
            JsonNetWorker.tag(this).getCouponList(adapter.getCurrentPage(), statue, 0, okCallBack);
        }
    }

    //领取优惠券
    private void getCouponReceive(String couponId, int index) {
        // The progress bar covers the request from start to finish, and a successful claim shows a
        // toast and reloads the list from the top.
        JsonNetWorker.tag(this).getCouponReceive(couponId, new OkCallBack<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtil.showShort("领取成功");
                onRefresh();
            }

            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can clear rvLayout.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        return R.layout.group_rv;
    }

    @Override
    public View getViewAddMargin() {
        // Returns null, so no view is given a margin, unlike the home screen, which passes its
        // title bar.
        return null;
    }
}
