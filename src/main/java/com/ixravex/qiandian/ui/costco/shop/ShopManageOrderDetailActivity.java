/*
 * Shows one goods order fetched by id and lets the shop act on it while it waits for delivery.
 * afterCreated wires the views and the action button. orderGetI then stores each fetched order,
 * and setUi redraws everything from it. A tap on the action either ships through ShipDialog, whose
 * listener calls sendI with carrier and number, or accepts a self-pick order through receiveI.
 * Both use actionCallback, which shows progress and fetches the order again. order is null until
 * the first successful fetch.
 */
package com.ixravex.qiandian.ui.costco.shop;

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
import com.ixravex.qiandian.ui.dialog.ShipDialog;
import com.ixravex.qiandian.ui.order.shop.ShopOrder;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.PriceUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * A goods order as the shop sees it ("id" extra): receiver, goods, amounts, payment and delivery.
 * An order waiting for delivery ("1") is shipped through ShipDialog (carrier and tracking number);
 * a self-pick order is accepted instead, since nothing is shipped.
 */
public class ShopManageOrderDetailActivity extends BaseActivity {

    private FrameLayout vTitle;
    private TextView tvState;
    private TextView tvAddress;
    private LinearLayout vSkus;
    private TextView tvTotal;
    private TextView tvFreight;
    private TextView tvCoupon;
    private TextView tvPay;
    private TextView tvNumber;
    private TextView tvCreateTime;
    private TextView tvPayType;
    private TextView tvPayTime;
    private TextView tvDelivery;
    private TextView tvRemark;
    private TextView tvAction;

    private String id;
    private ShopOrder order;
    private ShipDialog shipDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_manage_order_detail;
    }

    @Override
    protected View getViewAddMargin() {
        vTitle = (FrameLayout) findViewById(R.id.v_title);
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        id = getIntent().getStringExtra("id");
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("订单详情");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvState = (TextView) findViewById(R.id.tv_state);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        vSkus = (LinearLayout) findViewById(R.id.v_skus);
        tvTotal = (TextView) findViewById(R.id.tv_total);
        tvFreight = (TextView) findViewById(R.id.tv_freight);
        tvCoupon = (TextView) findViewById(R.id.tv_coupon);
        tvPay = (TextView) findViewById(R.id.tv_pay);
        tvNumber = (TextView) findViewById(R.id.tv_number);
        tvCreateTime = (TextView) findViewById(R.id.tv_create_time);
        tvPayType = (TextView) findViewById(R.id.tv_pay_type);
        tvPayTime = (TextView) findViewById(R.id.tv_pay_time);
        tvDelivery = (TextView) findViewById(R.id.tv_delivery);
        tvRemark = (TextView) findViewById(R.id.tv_remark);
        tvAction = (TextView) findViewById(R.id.tv_action);
        tvAction.setOnClickListener(v -> {
            // Rechecks the state at tap time, so nothing is sent for an order that has not loaded
            // or is no longer in state 1.
            if (order == null || !"1".equals(order.getState())) return;
            // For delivery orders no request goes out here; sendI runs only from the dialog's
            // listener.
            if (order.isSelfPick()) receiveI();
            else showShipDialog();
        });
        orderGetI();
    }

    private void orderGetI() {
        NetWorker.tag(this).shopOrderGet(id, new JsonCallback<BaseModel<ShopOrder>>() {
            @Override
            public void onSuccess(Response<BaseModel<ShopOrder>> response) {
                order = response.body().getInfor();
                // A reply without data leaves the last shown order in place.
                if (order != null) setUi();
            }
        });
    }

    private void setUi() {
        // Hidden before the switch so that only state 1 shows it again.
        tvAction.setVisibility(View.GONE);
        // Same states as the buyer's order screen.
        String state = order.getState() == null ? "" : order.getState();
        switch (state) {
            case "0":
                tvState.setText("待付款");
                break;
            case "1":
                tvState.setText("待发货");
                // Example: a paid self-pick order reads 接单 (accept) and a delivery order reads 发货
                // (ship); the click handler makes the same choice.
                tvAction.setText(order.isSelfPick() ? "接单" : "发货");
                tvAction.setVisibility(View.VISIBLE);
                break;
            case "2":
                tvState.setText("待收货");
                break;
            case "3":
                tvState.setText("已完成");
                break;
            default:
                tvState.setText("已取消");
                break;
        }
        // The address line is always shown here, with null parts printed as empty text.
        tvAddress.setText(String.format("%s %s\n%s", s(order.getAddress_linkname()),
                s(order.getAddress_phone()), s(order.getAddress())));

        // Cleared on every redraw so rows from the previous fetch don't stay.
        vSkus.removeAllViews();
        // The adapter only builds rows; each one is made fresh and added to the linear layout.
        ShopManageOrderSkuAdapter skuAdapter = new ShopManageOrderSkuAdapter(this, order.getId(), order.getSkus());
        for (int i = 0; i < skuAdapter.getCount(); i++) {
            View row = skuAdapter.getView(i, null, vSkus);
            // The rows open this same order; here they only show the goods.
            row.setOnClickListener(null);
            row.setClickable(false);
            vSkus.addView(row);
        }

        tvTotal.setText(String.format("商品总额：%s", PriceUtil.toRMB(order.getTotal_price())));
        tvFreight.setText(String.format("运费：%s", PriceUtil.toRMB(order.getFreight_price())));
        tvCoupon.setText(String.format("优惠：-%s", PriceUtil.toRMB(order.getCoupon_price())));
        tvPay.setText(String.format("实付：%s", PriceUtil.toRMB(order.getPay_price())));
        tvNumber.setText(String.format("订单编号：%s", s(order.getNumber())));
        tvCreateTime.setText(String.format("下单时间：%s", s(order.getCreate_time())));
        tvPayType.setText(String.format("支付方式：%s", order.getPayTypeStr()));
        tvPayTime.setText(String.format("支付时间：%s", s(order.getPay_time())));
        // A non-empty tracking number alone marks the order as shipped here. The delivery line
        // stays hidden until one exists, whatever the state.
        boolean shipped = !StringUtils.isEmpty(order.getDelivery_no());
        tvDelivery.setVisibility(shipped ? View.VISIBLE : View.GONE);
        tvDelivery.setText(String.format("物流：%s %s", s(order.getDelivery_company()), s(order.getDelivery_no())));
        tvRemark.setVisibility(StringUtils.isEmpty(order.getBuyer_remark()) ? View.GONE : View.VISIBLE);
        tvRemark.setText(String.format("备注：%s", s(order.getBuyer_remark())));
    }

    private void showShipDialog() {
        // The dialog is built once and reused, so its next listener is registered only once
        // however often the shop taps.
        if (shipDialog == null) {
            shipDialog = new ShipDialog(this);
            shipDialog.setOnNextListener((firm, number) -> sendI(firm, number));
        }
        // setClear runs before every show, the first one included.
        shipDialog.setClear();
        shipDialog.show();
    }

    private void sendI(String firm, String number) {
        // Passes the carrier and number from the dialog unchanged; true marks a shipment for
        // actionCallback.
        NetWorker.tag(this).shopManageOrderSend(order.getId(), firm, number, actionCallback(true));
    }

    private void receiveI() {
        // false: accepting a self-pick order posts no event and only refetches the order.
        NetWorker.tag(this).shopManageOrderReceive(order.getId(), actionCallback(false));
    }

    private JsonCallback<BaseModel<Void>> actionCallback(boolean send) {
        return new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // Only a shipment posts SHOP_ORDER_SEND; either kind of success then refetches so
                // the state and delivery lines update.
                if (send) EventBus.getDefault().post(new EventModel(EventType.SHOP_ORDER_SEND));
                orderGetI();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, so the progress bar closes on failure too.
                progressBar.dismiss();
            }
        };
    }

    private static String s(String value) {
        return value == null ? "" : value;
    }
}
