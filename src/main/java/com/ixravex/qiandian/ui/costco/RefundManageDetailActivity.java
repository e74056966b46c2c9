/*
 * Loads one refund by id from the shop or service endpoint chosen by type, fills the detail views,
 * and shows only the action buttons the refund's state allows. Approve, refuse and finish requests
 * all share actionCallback. That callback shows progress, then on success notifies subscribers and
 * reloads the refund, so setUi runs again with the new state. info is the shared state: it is null
 * until the first load, and every button handler checks it before acting.
 */
package com.ixravex.qiandian.ui.costco;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.baseui.widget.NoScrollGridView;
import com.ixravex.baseui.widget.NoScrollListView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.adapter.SupplierGvAdapter;
import com.ixravex.qiandian.ui.costco.service.ServiceManageOrderDetailActivity;
import com.ixravex.qiandian.ui.costco.shop.ShopManageOrderDetailActivity;
import com.ixravex.qiandian.ui.dialog.RefundRefuseDialog;
import com.ixravex.qiandian.ui.order.RefundInfo;
import com.ixravex.qiandian.ui.order.RefundSkuAdapter;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.PriceUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * A refund request as the shop sees it: "id" and "type" (1 goods shop, 2 service shop; the list
 * passes an int, system messages a String). A request under review ("1") is approved or refused
 * with a reason; a service refund in progress ("2") is finished here. Every action posts
 * MANAGE_REFUND_STATE_REFRESH, as the list does.
 */
public class RefundManageDetailActivity extends BaseActivity {

    private FrameLayout vTitle;
    private TextView tvState;
    private TextView tvRefundType;
    private TextView tvPrice;
    private TextView tvReason;
    private TextView tvRemark;
    private NoScrollGridView gvPic;
    private NoScrollListView lvSkus;
    private TextView tvNumber;
    private TextView tvCreateTime;
    private TextView tvLeft;
    private TextView tvRight;

    private String id;
    private int type;
    /**
     * Replaced on every successful load. It stays null if the response carries no info, and the
     * buttons then do nothing.
     */
    private RefundInfo info;
    /**
     * This is the same list object the picture adapter holds, so setUi refills it in place instead
     * of replacing it.
     */
    private final ArrayList<String> pics = new ArrayList<>();
    private SupplierGvAdapter picAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_manage_detail;
    }

    @Override
    protected View getViewAddMargin() {
        vTitle = (FrameLayout) findViewById(R.id.v_title);
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        id = getIntent().getStringExtra("id");
        Bundle extras = getIntent().getExtras();
        // extras.get returns the raw Object, so an int or a String both work. 2 or "2" becomes "2"
        // and selects 2. "1", any other value, or a missing extra (String.valueOf(null) gives
        // "null") selects 1.
        Object typeExtra = extras == null ? null : extras.get("type");
        type = "2".equals(String.valueOf(typeExtra)) ? 2 : 1;

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("退款详情");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvState = (TextView) findViewById(R.id.tv_state);
        tvRefundType = (TextView) findViewById(R.id.tv_refund_type);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvReason = (TextView) findViewById(R.id.tv_reason);
        tvRemark = (TextView) findViewById(R.id.tv_remark);
        gvPic = (NoScrollGridView) findViewById(R.id.gv_pic);
        lvSkus = (NoScrollListView) findViewById(R.id.lv_skus);
        tvNumber = (TextView) findViewById(R.id.tv_number);
        tvCreateTime = (TextView) findViewById(R.id.tv_create_time);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvRight = (TextView) findViewById(R.id.tv_right);

        picAdapter = new SupplierGvAdapter(this, pics, SupplierGvAdapter.TYPE_V1);
        gvPic.setAdapter(picAdapter);
        // The buttons check the state again instead of relying on their visibility, so a click
        // while info is null or in another state is ignored.
        tvLeft.setOnClickListener(v -> {
            if (info != null && "1".equals(info.getState())) yesI();
        });
        // In state "1" this button refuses through a dialog. In state "2" it finishes the refund,
        // but only for service refunds.
        tvRight.setOnClickListener(v -> {
            if (info == null) return;
            if ("1".equals(info.getState())) showRefuseDialog();
            else if ("2".equals(info.getState()) && type == 2) doneI();
        });
        infoGetI();
    }

    private void infoGetI() {
        JsonCallback<BaseModel<RefundInfo>> callback = new JsonCallback<BaseModel<RefundInfo>>() {
            @Override
            public void onSuccess(Response<BaseModel<RefundInfo>> response) {
                info = response.body().getInfor();
                // With a null info in the body, the field becomes null and the views keep their
                // last content; the button handlers then ignore clicks.
                if (info != null) setUi();
            }
        };
        if (type == 2) NetWorker.tag(this).serviceRefundInfo(id, callback);
        else NetWorker.tag(this).shopRefundInfo(id, callback);
    }

    private void setUi() {
        // Both buttons are hidden first so that a reload after a state change shows only the
        // buttons of the new state.
        tvLeft.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        // Same state labels and buttons as RefundManageAdapter; only service refunds have a finish step.
        String state = info.getState() == null ? "" : info.getState();
        // A null state becomes "", which, like any unlisted value, falls to the default label.
        switch (state) {
            case "1":
                tvState.setText("待审核");
                tvLeft.setText("审核通过");
                tvLeft.setVisibility(View.VISIBLE);
                tvRight.setText("审核拒绝");
                tvRight.setVisibility(View.VISIBLE);
                break;
            case "2":
                tvState.setText("处理中");
                if (type == 2) {
                    tvRight.setText("退款");
                    tvRight.setVisibility(View.VISIBLE);
                }
                break;
            case "3":
                tvState.setText("已退款");
                break;
            default:
                tvState.setText("已取消");
                break;
        }
        // isRefund true selects the refund-only label; false selects the return-and-refund label.
        tvRefundType.setText(String.format("退款类型：%s", info.isRefund() ? "仅退款" : "退货退款"));
        tvPrice.setText(String.format("退款金额：%s（含运费%s）", PriceUtil.toRMB(info.getRefund_price()),
                PriceUtil.toRMB(info.getFreight_price())));
        tvReason.setText(String.format("退款原因：%s", s(info.getReason())));
        // The remark row is hidden when the remark is null or empty; its text is set either way.
        tvRemark.setVisibility(StringUtils.isEmpty(info.getRefund_remark()) ? View.GONE : View.VISIBLE);
        tvRemark.setText(String.format("退款说明：%s", s(info.getRefund_remark())));
        // Cleared before adding, so repeated loads do not pile up pictures. The grid hides when no
        // picture remains.
        pics.clear();
        if (info.getImages() != null) pics.addAll(info.getImages());
        picAdapter.notifyDataSetChanged();
        gvPic.setVisibility(pics.isEmpty() ? View.GONE : View.VISIBLE);
        // A goods row opens the order the refund belongs to.
        lvSkus.setAdapter(new RefundSkuAdapter(this, this::toOrder, info.getSkus() == null ? new ArrayList<>() : info.getSkus()));
        // s() keeps a null number or time from printing as "null" inside the format.
        tvNumber.setText(String.format("退款编号：%s", s(info.getNumber())));
        tvCreateTime.setText(String.format("申请时间：%s", s(info.getCreate_time())));
    }

    private void toOrder() {
        // Without an order id the goods row does nothing. Otherwise type picks the service or shop
        // order detail, which gets the order id as "id".
        if (StringUtils.isEmpty(info.getOrder_id())) return;
        Class<?> detail = type == 2 ? ServiceManageOrderDetailActivity.class : ShopManageOrderDetailActivity.class;
        startActivity(new Intent(this, detail).putExtra("id", info.getOrder_id()));
    }

    private void showRefuseDialog() {
        RefundRefuseDialog dialog = new RefundRefuseDialog(this);
        // The dialog gets the refund id and hands it back with the reason, so the refuse request
        // uses the id the dialog was opened with.
        dialog.setId(info.getId());
        dialog.setListener((refundId, reason) -> {
            if (type == 2) NetWorker.tag(this).serviceManageRefundNo(refundId, reason, actionCallback);
            else NetWorker.tag(this).shopManageRefundNo(refundId, reason, actionCallback);
        });
        dialog.show();
    }

    private void yesI() {
        if (type == 2) NetWorker.tag(this).serviceManageRefundYes(info.getId(), actionCallback);
        else NetWorker.tag(this).shopManageRefundYes(info.getId(), actionCallback);
    }

    private void doneI() {
        // Only a service endpoint exists for this step, and the right button calls it only when
        // type is 2.
        NetWorker.tag(this).serviceManageRefundDone(info.getId(), actionCallback);
    }

    /**
     * A field, so every action shares one callback. It is initialised at construction, before any
     * click can use it.
     */
    private final JsonCallback<BaseModel<Void>> actionCallback = new JsonCallback<BaseModel<Void>>() {
        @Override
        public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
            super.onStart(request);
            // progressBar comes from BaseActivity. onFinish dismisses it after the request ends,
            // whether it succeeded or failed.
            progressBar.show();
        }

        @Override
        public void onSuccess(Response<BaseModel<Void>> response) {
            // Posting first lets subscribers such as the list refresh. Reloading then redraws this
            // page with the new state and buttons.
            EventBus.getDefault().post(new EventModel(EventType.MANAGE_REFUND_STATE_REFRESH));
            infoGetI();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            progressBar.dismiss();
        }
    };

    private static String s(String value) {
        return value == null ? "" : value;
    }
}
