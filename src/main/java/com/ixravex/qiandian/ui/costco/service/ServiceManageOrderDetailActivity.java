/*
 * Shows one service order fetched by id and lets the shop move it forward. afterCreated looks up
 * the views, wires the action button and calls orderGetI. Every successful fetch stores the order
 * and redraws the whole screen in setUi. The action button reads the stored order's state at tap
 * time to pick accept or done. Both requests share actionCallback, which shows progress, posts the
 * given event and fetches the order again so the screen shows its new state. order stays null
 * until the first fetch succeeds, and taps before that do nothing.
 */
package com.ixravex.qiandian.ui.costco.service;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.order.service.ServiceOrder;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.PriceUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * A service order as the shop sees it ("id" extra): buyer, appointment, projects, amounts and
 * payment. A paid order ("1") can be accepted, one in progress ("2") marked complete; both post the
 * same events as the order list so the lists reload.
 */
public class ServiceManageOrderDetailActivity extends BaseActivity {

    private FrameLayout vTitle;
    private TextView tvState;
    private TextView tvClient;
    private TextView tvService;
    private TextView tvAddress;
    private LinearLayout vSkus;
    private TextView tvTotal;
    private TextView tvCoupon;
    private TextView tvPay;
    private TextView tvNumber;
    private TextView tvCreateTime;
    private TextView tvPayType;
    private TextView tvPayTime;
    private TextView tvRemark;
    private TextView tvAction;

    private String id;
    private ServiceOrder order;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_manage_order_detail;
    }

    @Override
    protected View getViewAddMargin() {
        vTitle = (FrameLayout) findViewById(R.id.v_title);
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        // A missing extra leaves id null, and it is passed to serviceOrderGet as it is.
        id = getIntent().getStringExtra("id");
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("订单详情");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvState = (TextView) findViewById(R.id.tv_state);
        tvClient = (TextView) findViewById(R.id.tv_client);
        tvService = (TextView) findViewById(R.id.tv_service);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        vSkus = (LinearLayout) findViewById(R.id.v_skus);
        tvTotal = (TextView) findViewById(R.id.tv_total);
        tvCoupon = (TextView) findViewById(R.id.tv_coupon);
        tvPay = (TextView) findViewById(R.id.tv_pay);
        tvNumber = (TextView) findViewById(R.id.tv_number);
        tvCreateTime = (TextView) findViewById(R.id.tv_create_time);
        tvPayType = (TextView) findViewById(R.id.tv_pay_type);
        tvPayTime = (TextView) findViewById(R.id.tv_pay_time);
        tvRemark = (TextView) findViewById(R.id.tv_remark);
        tvAction = (TextView) findViewById(R.id.tv_action);
        tvAction.setOnClickListener(v -> {
            // Guards taps made before the first fetch has returned.
            if (order == null) return;
            // Decides from the stored state, the same test setUi uses to show the button, so any
            // state other than 1 or 2 ignores the tap.
            if ("1".equals(order.getState())) acceptI();
            else if ("2".equals(order.getState())) doneI();
        });
        orderGetI();
    }

    private void orderGetI() {
        NetWorker.tag(this).serviceOrderGet(id, new JsonCallback<BaseModel<ServiceOrder>>() {
            @Override
            public void onSuccess(Response<BaseModel<ServiceOrder>> response) {
                order = response.body().getInfor();
                // A reply without data keeps the old order and the screen as they were.
                if (order != null) setUi();
            }
        });
    }

    private void setUi() {
        // Hidden first so that only states 1 and 2 show the button again; a redraw after a state
        // change must not leave a stale action visible.
        tvAction.setVisibility(View.GONE);
        // Same state labels as ServiceManageOrderAdapter.
        String state = order.getState() == null ? "" : order.getState();
        switch (state) {
            case "1":
                tvState.setText("已付款");
                tvAction.setText("接单");
                tvAction.setVisibility(View.VISIBLE);
                break;
            case "2":
                tvState.setText("进行中");
                tvAction.setText("确认完成");
                tvAction.setVisibility(View.VISIBLE);
                break;
            case "3":
                tvState.setText("已完成");
                break;
            default:
                tvState.setText("已取消");
                break;
        }
        tvClient.setText(String.format("下单用户：%s", s(order.getClient_nickname())));
        tvService.setText(String.format("%s  %s %s", order.getServiceTypeStr(),
                s(order.getService_date()), s(order.getService_time())));
        // Only a home visit ("上门") needs the buyer's address.
        if ("2".equals(order.getService_type())) {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(String.format("%s %s\n%s", s(order.getAddress_linkname()),
                    s(order.getAddress_phone()), s(order.getAddress())));
        } else {
            tvAddress.setVisibility(View.GONE);
        }

        // Cleared first because setUi runs again after every action, and rows would otherwise pile
        // up.
        vSkus.removeAllViews();
        if (order.getSkus() != null) {
            ServiceManageOrderSkuAdapter skuAdapter = new ServiceManageOrderSkuAdapter(this, order.getId(), order.getSkus());
            // The adapter is used only as a row factory: each row is built with no recycled view
            // and added straight to the linear layout, so long orders get no view recycling.
            for (int i = 0; i < skuAdapter.getCount(); i++) {
                View row = skuAdapter.getView(i, null, vSkus);
                // The rows open this same order; here they only show the projects.
                row.setOnClickListener(null);
                row.setClickable(false);
                vSkus.addView(row);
            }
        }

        // Amounts go through PriceUtil.toRMB, and the coupon line always puts a minus sign before
        // the formatted amount.
        tvTotal.setText(String.format("商品总额：%s", PriceUtil.toRMB(order.getTotal_price())));
        tvCoupon.setText(String.format("优惠：-%s", PriceUtil.toRMB(order.getCoupon_price())));
        tvPay.setText(String.format("实付：%s", PriceUtil.toRMB(order.getPay_price())));
        tvNumber.setText(String.format("订单编号：%s", s(order.getNumber())));
        tvCreateTime.setText(String.format("下单时间：%s", s(order.getCreate_time())));
        tvPayType.setText(String.format("支付方式：%s", order.getPayTypeStr()));
        tvPayTime.setText(String.format("支付时间：%s", s(order.getPay_time())));
        // The remark line is hidden when the remark is empty or null, but its text is set either
        // way.
        tvRemark.setVisibility(StringUtils.isEmpty(order.getBuyer_remark()) ? View.GONE : View.VISIBLE);
        tvRemark.setText(String.format("备注：%s", s(order.getBuyer_remark())));
    }

    private void acceptI() {
        NetWorker.tag(this).serviceManageOrderAccept(order.getId(), actionCallback(EventType.SERVICE_ORDER_ACCEPT));
    }

    private void doneI() {
        NetWorker.tag(this).serviceManageOrderDone(order.getId(), actionCallback(EventType.SERVICE_ORDER_DONE));
    }

    private JsonCallback<BaseModel<Void>> actionCallback(EventType type) {
        return new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                // progressBar comes from BaseActivity. It is shown for the request and dismissed
                // in onFinish, which OkGo runs after both success and failure.
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // Posted before the refetch starts; a failed request posts nothing and leaves the
                // screen as it was.
                EventBus.getDefault().post(new EventModel(type));
                orderGetI();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        };
    }

    private static String s(String value) {
        // Keeps null fields from printing as "null" in the formatted texts.
        return value == null ? "" : value;
    }
}
