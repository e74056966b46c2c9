/*
 * Fills the supplier dashboard from one supplyInfo response: five order counts and four wallet
 * amounts formatted with PriceUtil. supplyInfoI is the only loader. It runs from onResume, so
 * every return to the screen fetches again, and from pull-to-refresh, whose spinner is closed in
 * onFinish whatever the outcome. afterCreated only wires the title, the refresh behaviour and the
 * withdrawal button; the views are bound through ButterKnife annotations.
 */
package com.ixravex.qiandian.ui.supplier;

import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.SupplyHome;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.costco.WithdrawalSupplyActivity;
import com.ixravex.qiandian.util.PriceUtil;

/**
 * The native supplier centre (the back office now runs as a uni-app, see UniWgtUtil): order
 * counts by state, the supplier wallet with its withdrawal, and the way to the certification.
 * Reloads on every resume and on pull-to-refresh.
 */
public class SupplierActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_order1)
    TextView tvOrder1;
    @BindView(R.id.v_order1)
    FrameLayout vOrder1;
    @BindView(R.id.tv_order2)
    TextView tvOrder2;
    @BindView(R.id.v_order2)
    FrameLayout vOrder2;
    @BindView(R.id.tv_order3)
    TextView tvOrder3;
    @BindView(R.id.v_order3)
    FrameLayout vOrder3;
    @BindView(R.id.tv_order4)
    TextView tvOrder4;
    @BindView(R.id.v_order4)
    FrameLayout vOrder4;
    @BindView(R.id.tv_order5)
    TextView tvOrder5;
    @BindView(R.id.v_order5)
    FrameLayout vOrder5;
    @BindView(R.id.tv_wallet)
    TextView tvWallet;
    @BindView(R.id.bt_wallet)
    TextView btWallet;
    @BindView(R.id.tv_wallet1)
    TextView tvWallet1;
    @BindView(R.id.tv_wallet2)
    TextView tvWallet2;
    @BindView(R.id.tv_wallet3)
    TextView tvWallet3;
    @BindView(R.id.tv_time1)
    TextView tvTime1;
    @BindView(R.id.tv_time2)
    TextView tvTime2;
    @BindView(R.id.tv_time3)
    TextView tvTime3;
    @BindView(R.id.tv_data1)
    TextView tvData1;
    @BindView(R.id.tv_data2)
    TextView tvData2;
    @BindView(R.id.tv_data3)
    TextView tvData3;
    @BindView(R.id.tv_data4)
    TextView tvData4;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("供应商中心");
        // Only pull-to-refresh is used; there are no further pages to load.
        refreshLayout.setEnableLoadMore(false);
        // A pull repeats the same request that onResume makes.
        refreshLayout.setOnRefreshListener(layout -> supplyInfoI());
        btWallet.setOnClickListener(v -> ActivityUtils.startActivity(WithdrawalSupplyActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first display, so the figures pick up changes made
        // on screens opened from here, such as the withdrawal.
        supplyInfoI();
    }

    @OnClick({R.id.iv_back, R.id.supplier_certificate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.supplier_certificate:
                startActivity(new Intent(this, SupplierReviewActivity.class).putExtra("type", 2));
                break;
        }
    }

    private void supplyInfoI() {
        NetWorker.tag(this).supplyInfo(new JsonCallback<BaseModel<SupplyHome>>() {
            @Override
            public void onSuccess(Response<BaseModel<SupplyHome>> response) {
                SupplyHome home = response.body().getInfor();
                // A body without infor keeps the previous numbers on screen; onFinish still ends
                // the refresh.
                if (home == null) return;
                // Counts are written with String.valueOf into tvOrder1 to tvOrder5, in the order
                // to deliver, to receive, finished, refund applied and refunded.
                tvOrder1.setText(String.valueOf(home.getToDeliveredNum()));
                tvOrder2.setText(String.valueOf(home.getToReceivedNum()));
                tvOrder3.setText(String.valueOf(home.getFinishNum()));
                tvOrder4.setText(String.valueOf(home.getApplyRefundNum()));
                tvOrder5.setText(String.valueOf(home.getRefundedNum()));
                // Amounts go through PriceUtil.toMoney: tvWallet shows the balance, and tvWallet1
                // to tvWallet3 show cash, frozen and total.
                tvWallet.setText(PriceUtil.toMoney(home.getMoney()));
                tvWallet1.setText(PriceUtil.toMoney(home.getCashMoney()));
                tvWallet2.setText(PriceUtil.toMoney(home.getFrozenMoney()));
                tvWallet3.setText(PriceUtil.toMoney(home.getTotalMoney()));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // OkGo calls this after success and after failure, so the pull spinner is closed
                // once the request ends.
                refreshLayout.finishRefresh();
            }
        });
    }
}
