/*
 * Shows one warehouse shop order, fetched by the id in the launching intent, and handles what the
 * buyer can do with it: pay, cancel, refund or after-sale, confirm receipt, review, re-add items
 * to the cart, and share a group buy. getOrderDetail stores the server reply in order, and setUi
 * redraws every section from it. Actions that change the order post an EventBus event, and
 * onMessageEvent answers those events by fetching the detail again. Pay and cancel first ask the
 * server whether the order must be handled together with other orders.
 */
package com.ixravex.qiandian.ui.order.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.net.JsonConvert;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.baseui.widget.PushYScrollView;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.BList;
import com.ixravex.qiandian.bean.OrderRefund;
import com.ixravex.qiandian.bean.SettingOrder;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.act.InvitationByOrderActivity;
import com.ixravex.qiandian.ui.collage.CollageDetailActivity;
import com.ixravex.qiandian.ui.consume.CartActivity;
import com.ixravex.qiandian.ui.consume.shop.GoodsDetailActivity;
import com.ixravex.qiandian.ui.consume.shop.OrderMerge;
import com.ixravex.qiandian.ui.dialog.CollageShareDialog;
import com.ixravex.qiandian.ui.dialog.NoticeDoDialog;
import com.ixravex.qiandian.ui.dialog.OrderCancelDialog;
import com.ixravex.qiandian.ui.dialog.OrderMergeDialog;
import com.ixravex.qiandian.ui.order.ApplyRefundActivity;
import com.ixravex.qiandian.ui.order.OrderPayActivity;
import com.ixravex.qiandian.ui.order.RefundDetailActivity;
import com.ixravex.qiandian.util.CopyUtil;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.PriceUtil;
import com.ixravex.qiandian.util.ToastUtil;
import com.ixravex.qiandian.view.TimerCustomView;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 电商订单详情
 */
public class ShopOrderDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.iv_top)
    AppCompatImageView ivTop;
    @BindView(R.id.tv_status)
    AppCompatTextView tvStatus;
    @BindView(R.id.tv_time)
    AppCompatTextView tvTime;
    @BindView(R.id.tv_address_name)
    AppCompatTextView tvAddressName;
    @BindView(R.id.tv_address_number)
    AppCompatTextView tvAddressNumber;
    @BindView(R.id.tv_address_detail)
    AppCompatTextView tvAddressDetail;
    @BindView(R.id.v_address)
    LinearLayout vAddress;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.tv1)
    AppCompatTextView tv1;
    @BindView(R.id.v_coupon)
    LinearLayout vCoupon;
    @BindView(R.id.tv2)
    AppCompatTextView tv2;
    @BindView(R.id.v_deduction)
    LinearLayout vDeduction;
    @BindView(R.id.tv3)
    AppCompatTextView tv3;
    @BindView(R.id.v_voucher)
    LinearLayout vVoucher;
    @BindView(R.id.tv33)
    AppCompatTextView tv33;
    @BindView(R.id.tv4)
    AppCompatTextView tv4;
    @BindView(R.id.tv5)//需付款、实付款
            AppCompatTextView tv5;
    @BindView(R.id.tv_number)
    AppCompatTextView tvNumber;
    @BindView(R.id.tv_copy)
    AppCompatTextView tvCopy;
    @BindView(R.id.tv_create_time)
    AppCompatTextView tvCreateTime;
    @BindView(R.id.tv_pay_type)
    AppCompatTextView tvPayType;
    @BindView(R.id.tv_pay_time)
    AppCompatTextView tvPayTime;
    @BindView(R.id.v_delivery_company)
    LinearLayout vDeliveryCompany;
    @BindView(R.id.tv_delivery_company)
    AppCompatTextView tvDeliveryCompany;
    @BindView(R.id.tv_delivery_no)
    AppCompatTextView tvDeliveryNo;
    @BindView(R.id.v_delivery_no)
    LinearLayout vDeliveryNo;
    @BindView(R.id.tv_logistics)
    AppCompatTextView tvLogistics;
    @BindView(R.id.tv_progress_point1)
    AppCompatTextView tvProgressPoint1;
    @BindView(R.id.tv_progress1)
    AppCompatTextView tvProgress1;
    @BindView(R.id.tv_progress_point2)
    AppCompatTextView tvProgressPoint2;
    @BindView(R.id.tv_progress2)
    AppCompatTextView tvProgress2;
    @BindView(R.id.tv_progress_point3)
    AppCompatTextView tvProgressPoint3;
    @BindView(R.id.tv_progress3)
    AppCompatTextView tvProgress3;
    @BindView(R.id.tv_progress_point4)
    AppCompatTextView tvProgressPoint4;
    @BindView(R.id.tv_progress4)
    AppCompatTextView tvProgress4;
    @BindView(R.id.iv_progress0)
    AppCompatImageView ivProgress0;
    @BindView(R.id.iv_progress1)
    AppCompatImageView ivProgress1;
    @BindView(R.id.iv_progress2)
    AppCompatImageView ivProgress2;
    @BindView(R.id.iv_progress3)
    AppCompatImageView ivProgress3;

    /**
     * Group-buy progress strip. setUi hides it by default and shows it only for paid group orders.
     */
    @BindView(R.id.v_collage)
    LinearLayout vCollage;
    @BindView(R.id.v_contact)
    AppCompatTextView vContact;
    @BindView(R.id.v_cancel)
    AppCompatTextView vCancel;
    @BindView(R.id.v_pay)
    AppCompatTextView vPay;
    @BindView(R.id.v_refund)
    AppCompatTextView vRefund;
    @BindView(R.id.v_refund_)
    AppCompatTextView vRefund_;
    @BindView(R.id.v_after_sale)
    AppCompatTextView vAfterSale;
    @BindView(R.id.v_after_sale_)
    AppCompatTextView vAfterSale_;
    @BindView(R.id.v_evaluate)
    AppCompatTextView vEvaluate;
    @BindView(R.id.v_go_evaluate)
    AppCompatTextView vGoEvaluate;
    @BindView(R.id.v_receive)
    AppCompatTextView vReceive;
    @BindView(R.id.v_service)
    LinearLayout vService;
    @BindView(R.id.v_record)
    AppCompatTextView vRecord;
    @BindView(R.id.v_group)
    AppCompatTextView vGroup;
    @BindView(R.id.sv)
    PushYScrollView sv;

    /**
     * Bottom action bar. setUi shows it only for states that have buttons to offer.
     */
    @BindView(R.id.v_bottom)
    LinearLayout vBottom;
    /**
     * Invitation banner. It is visible while order.showTimer() is true, and the timer's finish
     * listener hides it.
     */
    @BindView(R.id.v_invitation)
    ConstraintLayout vInvitation;
    @BindView(R.id.timer)
    TimerCustomView timer;
    @BindView(R.id.iv_invitation)
    AppCompatImageView ivInvitation;
    @BindView(R.id.tv_times)
    AppCompatTextView tvTimes;
    /**
     * Toolbar background whose alpha follows the scroll position through changeToolbarUi.
     */
    @BindView(R.id.v_tl)
    FrameLayout vTl;
    @BindView(R.id.v_invitation_collage)
    AppCompatTextView vInvitationCollage;
    @BindView(R.id.tv_collage_next)
    AppCompatTextView tvCollageNext;

    /**
     * Order id from the intent extra "id". Every request on this screen is keyed by it, and
     * onNewIntent replaces it before reloading.
     */
    private String id;
    /**
     * Cancel reasons from the server. null means not loaded yet, and an empty list means loaded
     * with none. The cancel flows check this before opening the dialog.
     */
    ArrayList<String> reasons;
    /**
     * Last order detail received. It is null until the first successful fetch and is replaced
     * whole by each reload; most click handlers read it.
     */
    private ShopOrder order;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @BindView field and @OnClick method of this activity through its generated
        // binding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so the id read below belongs to the
        // newly requested order. Listeners and header style set in afterCreated are kept; only the
        // detail and the cancel reasons are fetched again.
        setIntent(intent);
        tvTitle.setText("货仓订单详情");
        id = getIntent().getStringExtra("id");
        getOrderDetail();
        getRefundReasons();
    }

    @Override
    public void afterCreated() {
        // Initial setup runs in this order: read the order id, apply the configured header image,
        // start loading the detail, measure the header, wire the scroll fade, preload cancel
        // reasons and register for order events.
        tvTitle.setText("货仓订单详情");
        id = getIntent().getStringExtra("id");
        customStyleOrder = App.getInstance().getSettingOrder();
        if (customStyleOrder != null) {
            // The header image is replaced only when an order style is configured; otherwise the
            // layout's own image stays.
            runOnUiThread(() -> ImageWorker.loadPic(this, customStyleOrder.getAppDetailTopImage(), ivTop));
        }
        getOrderDetail();
        getHeight();
        // Maps the scroll offset to a toolbar alpha from 0 to 1. It is 0 at the top, fully opaque
        // once the offset passes barBgHeight, and linear in between. For example, with barBgHeight
        // 300 and y -75 the alpha is 75 / 300 = 0.25. Math.abs makes the sign of y irrelevant.
        sv.setOnScrollPushYListener(y -> {
            if (y == 0) {
                changeToolbarUi(0);
            } else if (Math.abs(y) > barBgHeight) {
                changeToolbarUi(1);
            } else {
                changeToolbarUi(Math.abs(y * 1.0f / barBgHeight));
            }
        });
        timer.setOnTimerFinishListener(() -> vInvitation.setVisibility(View.GONE));
        getRefundReasons();
        // Undone in onDestroy. onMessageEvent only receives events while registered.
        EventBus.getDefault().register(this);
    }

    /**
     * Paints vTl in the configured detail color, or white when none is set, at the given alpha
     * fraction. The float overload of ColorUtils.setAlphaComponent takes 0 for transparent and 1
     * for opaque.
     */
    private void changeToolbarUi(float alpha) {
        String color = "";
        if (customStyleOrder != null) {
            color = customStyleOrder.getAppDetailColor();
        }
        int colorInt = ColorUtils.setAlphaComponent(Color.parseColor(StringUtils.isEmpty(color) ? "#ffffff" : color), alpha);
        vTl.setBackgroundColor(colorInt);
    }

    /**
     * Order page style from the app settings. When it is null, the default header image is kept
     * and the toolbar fades in white.
     */
    private SettingOrder customStyleOrder;

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_order_detail1;
    }

    @Override
    public void onDestroy() {
        // Unregisters from the bus and stops the payment countdown before the base teardown, so
        // neither event delivery nor onTick updates views of a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (payTimer != null) payTimer.cancel();
        super.onDestroy();
    }

    /**
     * Scroll distance over which the toolbar fades in: header image height minus toolbar height.
     * It starts at 1, so the division in the scroll listener never divides by zero before the
     * measurement arrives.
     */
    int barBgHeight = 1;

    private void getHeight() {
        // post defers the read until after layout, when both views report real heights.
        vTitle.post(() -> barBgHeight = ivTop.getHeight() - vTl.getHeight());
    }

    /**
     * One handler for all the bound buttons, dispatched on view id. Several cases read order
     * directly and so need the detail to be loaded. tv_copy, the refund cases and the record cases
     * check for null first.
     */
    @OnClick({R.id.iv_back, R.id.tv_collage_next, R.id.tv_copy, R.id.tv_logistics,
            R.id.v_after_sale, R.id.v_refund, R.id.v_refund_, R.id.v_after_sale_,
            R.id.v_cancel, R.id.v_contact, R.id.v_evaluate, R.id.v_go_evaluate, R.id.v_group,
            R.id.v_invitation, R.id.v_invitation_collage, R.id.v_pay, R.id.v_receive, R.id.v_service, R.id.v_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_collage_next:
                // Opens the group-buy order detail, passing both this order id and the group
                // member id from the loaded order.
                startActivity(new Intent(this, CollageOrderDetailActivity.class)
                        .putExtra("orderId", id)
                        .putExtra("id", order.getGroup_member_id()));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_copy:
                if (order != null && !StringUtils.isEmpty(order.getNumber())) {
                    CopyUtil.newInstance(this).clip(order.getNumber());
                }
                break;
            case R.id.tv_logistics:
                // The logistics screen gets the delivery contact, phone and address from the
                // loaded order along with the id.
                startActivity(new Intent(this, LogisticsActivity.class)
                        .putExtra("id", id)
                        .putExtra("address_phone", order.getAddress_phone())
                        .putExtra("address_linkman", order.getAddress_linkname())
                        .putExtra("address", order.getAddress()));
                break;
            case R.id.v_refund:
            case R.id.v_after_sale:
                if (order != null) {
                    // Refund and after-sale follow the same rules. A completed order ("3") past
                    // settlement is refused with a toast. An order awaiting shipment ("1") in an
                    // open group buy (group_status "1") is refunded directly after a confirmation,
                    // except for the leader of a many-person group. Every other case opens the
                    // refund application form.
                    if ("3".equals(order.getState()) && order.IsSettlement()) {
                        ToastUtil.showShort("抱歉，您已错过售后申请时效，如果您有相关疑问请联系客服");
                    } else {
                        if ("1".equals(order.getState()) && "1".equals(order.getGroup_status())) {
                            if (order.isLeader() && order.isIs_many_people()) {
                                ToastUtil.showShort("该拼团商品不允许团长退款哦");
                            } else {
                                showShopOrderRefund();
                            }
                        } else {
                            startActivity(new Intent(this, ApplyRefundActivity.class).putExtra("orderId", id));
                        }
                    }
                }
                break;
            case R.id.v_refund_:
            case R.id.v_after_sale_:
            case R.id.v_record:
                // These buttons open the existing refund record named by order.getRefund_id(),
                // with type 1.
                if (order != null) {
                    startActivity(new Intent(this, RefundDetailActivity.class)
                            .putExtra("id", order.getRefund_id())
                            .putExtra("type", 1));
                }
                break;
            case R.id.v_cancel:
                // Cancel goes through the merge check first. type 0 and isPay false send it down
                // the cancel path, so number, fee and time are not used.
                isMergePay(0, null, null, null, false);
                break;
            case R.id.v_contact:
                App.getInstance().callContact();
                break;
            case R.id.v_evaluate:
            case R.id.v_go_evaluate:
                startActivity(new Intent(this, ShopOrderCommentActivity.class).putExtra("id", id));
                break;
            case R.id.v_group:
                startActivity(new Intent(this, CollageDetailActivity.class).putExtra("id", order.getGroup_goods_id()));
                break;
            case R.id.v_invitation:
                startActivity(new Intent(this, InvitationByOrderActivity.class).putExtra("id", order.getNumber()));
                break;
            case R.id.v_invitation_collage:
                showShareDialog();
                break;
            case R.id.v_pay:
                // Pay also goes through the merge check. If no merge is needed, the order number,
                // amount due and creation time are forwarded to the pay screen with type 1.
                isMergePay(1, order.getNumber(), order.getPay_price(), order.getCreate_time(), true);
                break;
            case R.id.v_receive:
                // The confirmation text warns that an open after-sale request is withdrawn when
                // receipt is confirmed. shopOrderReceive runs only if the user accepts.
                NoticeDoDialog dialog = new NoticeDoDialog(this, order.IsRefund() ?
                        "该订单有售后中的宝贝，确认收货将自动撤回售后申请" : "确认收到货了吗？");
                dialog.setOnTipsSubmitListener(this::shopOrderReceive);
                dialog.show();
                break;
            case R.id.v_service:
                App.getInstance().toWxChat();
                break;
        }
    }

    private void shopOrderRefund() {
        // Asks the server to refund the whole order, with the other fields left blank. If the
        // reply says isJump, the user is sent to the refund form. If it returns a refund id,
        // SHOP_ORDER_REFUND is posted so onMessageEvent reloads the detail. An empty reply does
        // nothing. On error the detail is reloaded so the screen matches the server.
        NetWorker.tag(this).shopOrderRefund(id, "", "", "", "", new JsonCallback<BaseModel<OrderRefund>>() {
            @Override
            public void onSuccess(Response<BaseModel<OrderRefund>> response) {
                OrderRefund refund = response.body().getInfor();
                if (refund == null) {
                    return;
                }

                if (refund.isJump()) {
                    startActivity(new Intent(ShopOrderDetailActivity.this, ApplyRefundActivity.class).putExtra("orderId", id));
                } else if (!StringUtils.isEmpty(refund.getRefund_id())) {
                    EventBus.getDefault().post(new EventModel(EventType.SHOP_ORDER_REFUND));
                }
            }

            @Override
            public void onError(Response<BaseModel<OrderRefund>> response) {
                super.onError(response);
                getOrderDetail();
            }
        });
    }

    /**
     * Refund confirmation dialog, created once and reused. Its listener is set again before each
     * show.
     */
    NoticeDoDialog doDialog;

    private void showShopOrderRefund() {
        if (doDialog == null) {
            doDialog = new NoticeDoDialog(this, "您确认退款吗？确认退款后参团资格取消，支付金额原路退回");
        }
        doDialog.setOnTipsSubmitListener(this::shopOrderRefund);
        doDialog.show();
    }

    /**
     * Group-buy share dialog, created once and given the current group goods and member ids before
     * every show.
     */
    CollageShareDialog dialog;

    private void showShareDialog() {
        if (dialog == null) {
            dialog = new CollageShareDialog(this);
        }
        dialog.setData(order.getGroup_goods_id(), order.getGroup_member_id());
        dialog.show();
    }

    /**
     * Runs on the main thread because getOrderDetail ends in setUi, which updates views. Each
     * listed event triggers a fresh fetch, including the ones this screen posts after its own
     * cancel, refund and receipt; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel model) {
        switch (model.getType()) {
            case SHOP_ORDER_PAY:
            case SHOP_REFUND_CANCEL:
            case SHOP_ORDER_REPLY://评价
            case SHOP_ORDER_CANCEL:
            case SHOP_ORDER_REFUND:
            case SHOP_ORDER_RECEIVE:
                getOrderDetail();
                break;
        }
    }

    /**
     * Result of the last merge check. It is cleared at the start of each check so an earlier reply
     * cannot steer the next decision.
     */
    private OrderMerge merge;

    /**
     * Checks whether the order must be paid or cancelled together with other orders, then decides
     * in onFinish once the request is over. isPay chooses the action: true goes on to toPay, false
     * goes to the cancel dialog. If the server reports the order as timed out, the only result is
     * a toast and a reload.
     */
    private void isMergePay(int type, String number, String fee, String time, boolean isPay) {
        merge = null;
        NetWorker.tag(this).isMergePay(id, new JsonCallback<BaseModel<OrderMerge>>() {
            @Override
            public void onSuccess(Response<BaseModel<OrderMerge>> response) {
                merge = response.body().getInfor();
            }

            @Override
            public void onStart(Request<BaseModel<OrderMerge>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
                // The decision is made here rather than in onSuccess, so the progress bar is
                // dismissed first. When the request fails, merge stays null and the single-order
                // path below runs.
                if (merge != null) {
                    if (merge.getAutoCancelOrderTime() == 1) {
                        ToastUtil.showShort("订单已超时");
                        getOrderDetail();
                        return;
                    }
                    if (merge.getIsMergePay() == 1) {
                        // Merged payment sums the pay prices of all listed orders with BigDecimal
                        // built from their strings, so "12.50" and "7.30" give exactly 19.80 with
                        // no binary rounding.
                        payFee = new BigDecimal(0);
                        for (OrderMerge.ListDTO list : merge.getList()) {
                            payFee = payFee.add(new BigDecimal(list.getPayPrice()));
                        }
                        OrderMergeDialog dialog = new OrderMergeDialog(ShopOrderDetailActivity.this, isPay,
                                merge.getList());
                        dialog.setOnOrderListener(new OrderMergeDialog.OnOrderListener() {
                            @Override
                            public void onMerge() {
                                // The combined total is sent as the fee, and "1" marks the payment
                                // as merged.
                                toPay(type, number, String.valueOf(PriceUtil.toMoney(payFee)), time, "1");
                            }

                            @Override
                            public void onCancel() {
                                // Cancelling a merged group cancels all its orders. Distinct order
                                // ids are collected and sent as a JSON array, so ids a, a, b
                                // become ["a","b"].
                                List<String> ids = new ArrayList<>();
                                for (OrderMerge.ListDTO list : merge.getList()) {
                                    if (!ids.contains(list.getOrderId())) {
                                        ids.add(list.getOrderId());
                                    }
                                }
                                // If the reasons have not loaded yet, this only starts loading
                                // them and shows nothing. The dialog appears on the user's next
                                // attempt.
                                if (reasons == null) {
                                    getRefundReasons();
                                } else {
                                    showCancelDialog(JSON.toJSONString(ids), true);
                                }
                            }
                        });
                        dialog.show();
                        return;
                    }
                }
                if (isPay) {
                    toPay(type, number, fee, time, null);
                } else {
                    if (reasons == null) {
                        getRefundReasons();
                    } else {
                        // Single-order cancel passes the field id, with the same reasons check as
                        // the merged case.
                        showCancelDialog(id, false);
                    }
                }
            }

            @Override
            public void onError(Response<BaseModel<OrderMerge>> response) {
                super.onError(response);
                getOrderDetail();
            }
        });
    }

    /**
     * Sum of the merged orders' pay prices. isMergePay computes it and the merge dialog's pay
     * callback reads it.
     */
    private BigDecimal payFee;

    private void toPay(int type, String number, String fee, String time, String isMergePay) {
        // Opens the payment screen sliding in from the bottom. The isMergePay argument is reduced
        // to the extra "0" or "1" by an emptiness check; the single-order path passes null and the
        // merged path passes "1".
        startActivity(new Intent(this, OrderPayActivity.class)
                .putExtra("type", type)
                .putExtra("id", number)
                .putExtra("fee", fee)
                .putExtra("time", time)
                .putExtra("isMergePay", StringUtil.isEmpty(isMergePay) ? "0" : "1"));
        overridePendingTransition(R.anim.push_bottom_in, 0);
    }

    private void setTotal(String feeStr) {

        String[] money = PriceUtil.getMoney(feeStr);
        // Label of four characters: amount due for unpaid orders, amount paid otherwise. It is
        // followed by PriceUtil.toRMB(feeStr).
        String s = ("0".equals(order.getState()) ? "需付款：" : "实付款：") + PriceUtil.toRMB(feeStr);
        SpannableStringBuilder builder = new SpannableStringBuilder(s);
        // Everything from index 4 is red. The character at index 4 is shrunk to 0.73x, the next
        // money[0].length() characters are enlarged to 1.15x, and the rest is shrunk to 0.73x. The
        // offsets require toRMB to put exactly one character before the part that money[0] holds.
        // For example, if money[0] is "128", indices 5, 6 and 7 get 1.15x and index 8 to the end
        // gets 0.73x.
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2424")), 4, s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(0.73f), 4, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(1.15f), 5, money[0].length() + 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(0.73f), money[0].length() + 5, s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv5.setText(builder);
    }

    /**
     * Redraws the whole page from order. It runs after every successful fetch, so each section
     * sets both its shown and its hidden state instead of relying on earlier values.
     */
    private void setUi() {
        tvStatus.setText(order.getState_desc());

        tvTime.setVisibility("0".equals(order.getState()) ? View.VISIBLE : View.INVISIBLE);

        vAddress.setVisibility(View.VISIBLE);
        tvAddressName.setText(order.getAddress_linkname());
        tvAddressNumber.setText(order.getAddress_phone());
        tvAddressDetail.setText(order.getAddress());

        vInvitation.setVisibility(order.showTimer() ? View.VISIBLE : View.GONE);
        // The countdown takes milliseconds, so 90 residue seconds become 90000. The long literal
        // keeps the multiplication in long.
        timer.setData(order.getResidueSecond() * 1000L);
        runOnUiThread(() -> ImageWorker.loadPic(this, order.getCash_image(), ivInvitation));
        setGoods();
        tv1.setText(PriceUtil.toRMB(order.getTotal_price()));
        // Discount rows are shown only for amounts greater than zero, but their texts are set
        // either way, each with a leading minus sign.
        vCoupon.setVisibility(BaseUtil.largerZero(order.getCoupon_price()) ? View.VISIBLE : View.GONE);
        vVoucher.setVisibility(BaseUtil.largerZero(order.getVouchersDiscount()) ? View.VISIBLE : View.GONE);
        vDeduction.setVisibility(BaseUtil.largerZero(order.getDeduction()) ? View.VISIBLE : View.GONE);
        tv2.setText(String.format("-%s", PriceUtil.toRMB(order.getCoupon_price())));
        tv3.setText(String.format("-%s", PriceUtil.toRMB(order.getVouchersDiscount())));
        tv33.setText(String.format("-%s", PriceUtil.toRMB(order.getDeduction())));
        tv4.setText(PriceUtil.toRMB(order.getFreight_price()));

        setTotal(order.getPay_price());
        tvNumber.setText(order.getNumber());
        tvCreateTime.setText(order.getCreate_time());
        tvPayType.setText(order.getPayTypeStr());
        tvPayTime.setText(order.getPay_time());
        vDeliveryCompany.setVisibility(StringUtils.isEmpty(order.getDelivery_company()) ? View.GONE : View.VISIBLE);
        tvDeliveryCompany.setText(order.getDelivery_company());
        vDeliveryNo.setVisibility(StringUtils.isEmpty(order.getDelivery_no()) ? View.GONE : View.VISIBLE);
        tvDeliveryNo.setText(order.getDelivery_no());

        // Logistics, the group strip and the progress arrows are reset here; the branches below
        // turn the needed ones back on.
        tvLogistics.setVisibility(View.GONE);
        vCollage.setVisibility(View.GONE);
        ivProgress1.setVisibility(View.GONE);
        ivProgress2.setVisibility(View.GONE);
        ivProgress3.setVisibility(View.GONE);
        // The progress strip is for group orders (group_method not 0) that are paid and have a
        // group status other than "0". Active steps get the filled point drawables and orange
        // text, and inactive ones grey. The last step reads as waiting to fill for "1", as
        // succeeded for "2", and as failed and refunded for "3".
        if (order.getGroup_method() != 0 && (!"0".equals(order.getState()) && !"0".equals(order.getGroup_status()))) {
            vCollage.setVisibility(View.VISIBLE);
            if ("1".equals(order.getGroup_status())) {
                tvProgressPoint1.setBackground(ResourceUtils.getDrawable(R.drawable.order_collage_progress_point1));
                tvProgressPoint1.setTextColor(ColorUtils.getColor(R.color.white));
                tvProgress1.setTextColor(Color.parseColor("#FF6F33"));
                tvProgressPoint2.setBackground(ResourceUtils.getDrawable(R.drawable.order_collage_progress_point2));
                tvProgressPoint2.setTextColor(ColorUtils.getColor(R.color.white));
                tvProgress2.setTextColor(Color.parseColor("#FF6F33"));
                // In an open group, step 3 lights up only once more than one member has joined,
                // and ivProgress2 or ivProgress1 is shown to match. For example, joinNum 1 leaves
                // step 3 grey and shows ivProgress1.
                if (order.getJoinNum() > 1) {
                    tvProgressPoint3.setBackground(ResourceUtils.getDrawable(R.drawable.order_collage_progress_point3));
                    tvProgressPoint3.setTextColor(ColorUtils.getColor(R.color.white));
                    tvProgress3.setTextColor(Color.parseColor("#FF6F33"));
                    ivProgress2.setVisibility(View.VISIBLE);
                } else {
                    tvProgressPoint3.setBackground(ResourceUtils.getDrawable(R.drawable.order_collage_progress_point0));
                    tvProgressPoint3.setTextColor(Color.parseColor("#999999"));
                    tvProgress3.setTextColor(Color.parseColor("#ff999999"));
                    ivProgress1.setVisibility(View.VISIBLE);
                }
                tvProgressPoint4.setBackground(ResourceUtils.getDrawable(R.drawable.order_collage_progress_point0));
                tvProgressPoint4.setTextColor(Color.parseColor("#999999"));
                tvProgress4.setTextColor(Color.parseColor("#ff999999"));
                tvProgress4.setText(String.format("人满发货\n失败退款"));
            } else if ("2".equals(order.getGroup_status())) {
                ivProgress3.setVisibility(View.VISIBLE);
                tvProgressPoint1.setBackground(ResourceUtils.getDrawable(R.drawable.order_collage_progress_point1));
                tvProgressPoint1.setTextColor(ColorUtils.getColor(R.color.white));
                tvProgress1.setTextColor(Color.parseColor("#FF6F33"));
                tvProgressPoint2.setBackground(ResourceUtils.getDrawable(R.drawable.order_collage_progress_point2));
                tvProgressPoint2.setTextColor(ColorUtils.getColor(R.color.white));
                tvProgress2.setTextColor(Color.parseColor("#FF6F33"));
                tvProgressPoint3.setBackground(ResourceUtils.getDrawable(R.drawable.order_collage_progress_point3));
                tvProgressPoint3.setTextColor(ColorUtils.getColor(R.color.white));
                tvProgress3.setTextColor(Color.parseColor("#FF6F33"));
                tvProgressPoint4.setBackground(ResourceUtils.getDrawable(R.drawable.order_collage_progress_point4));
                tvProgressPoint4.setTextColor(ColorUtils.getColor(R.color.white));
                tvProgress4.setTextColor(Color.parseColor("#FF6F33"));
                tvProgress4.setText(String.format("人员集齐\n拼团成功"));
            } else if ("3".equals(order.getGroup_status())) {
                tvProgressPoint1.setBackground(ResourceUtils.getDrawable(R.drawable.order_collage_progress_point0));
                tvProgressPoint1.setTextColor(Color.parseColor("#999999"));
                tvProgress1.setTextColor(Color.parseColor("#ff999999"));
                tvProgressPoint2.setBackground(ResourceUtils.getDrawable(R.drawable.order_collage_progress_point0));
                tvProgressPoint2.setTextColor(Color.parseColor("#999999"));
                tvProgress2.setTextColor(Color.parseColor("#ff999999"));
                tvProgressPoint3.setBackground(ResourceUtils.getDrawable(R.drawable.order_collage_progress_point0));
                tvProgressPoint3.setTextColor(Color.parseColor("#999999"));
                tvProgress3.setTextColor(Color.parseColor("#ff999999"));
                tvProgressPoint4.setBackground(ResourceUtils.getDrawable(R.drawable.order_collage_progress_point0));
                tvProgressPoint4.setTextColor(Color.parseColor("#999999"));
                tvProgress4.setTextColor(Color.parseColor("#ff999999"));
                tvProgress4.setText(String.format("拼团失败\n已退款"));

            }
        }

        // All bottom buttons and both countdown labels are hidden first, so a reload after a state
        // change never leaves buttons from the previous state.
        vBottom.setVisibility(View.GONE);
        vContact.setVisibility(View.GONE);
        vCancel.setVisibility(View.GONE);
        vPay.setVisibility(View.GONE);
        vRefund.setVisibility(View.GONE);
        vRefund_.setVisibility(View.GONE);
        vAfterSale.setVisibility(View.GONE);
        vAfterSale_.setVisibility(View.GONE);
        vReceive.setVisibility(View.GONE);
        vEvaluate.setVisibility(View.GONE);
        vGoEvaluate.setVisibility(View.GONE);
        vRecord.setVisibility(View.GONE);

        tvTime.setVisibility(View.INVISIBLE);
        tvTimes.setVisibility(View.INVISIBLE);

        vInvitationCollage.setVisibility(View.GONE);
        // Each state code shows its own set of buttons, and an unknown code leaves them all
        // hidden. Refund and after-sale buttons come in pairs chosen by IsRefund(): the plain one
        // applies, the underscored one opens the ongoing request.
        switch (order.getState()) {
            case "0"://待付款
                // Only unpaid orders start the payment countdown.
                time();
                tvTime.setVisibility(View.VISIBLE);
                tvTimes.setVisibility(View.VISIBLE);
                vBottom.setVisibility(View.VISIBLE);
                vContact.setVisibility(View.VISIBLE);
                vCancel.setVisibility(View.VISIBLE);
                vPay.setVisibility(View.VISIBLE);
                break;
            case "1"://待发货
                vBottom.setVisibility(View.VISIBLE);
                vRefund.setVisibility(order.IsRefund() ? View.GONE : View.VISIBLE);
                vRefund_.setVisibility(order.IsRefund() ? View.VISIBLE : View.GONE);
                vContact.setVisibility(View.VISIBLE);
                // The invite button appears only while a group buy is still open.
                if (order.getGroup_method() != 0 && "1".equals(order.getGroup_status())) {
                    vInvitationCollage.setVisibility(View.VISIBLE);
                }

                break;
            case "2"://待收货
                vBottom.setVisibility(View.VISIBLE);
                vAfterSale.setVisibility(order.IsRefund() ? View.GONE : View.VISIBLE);
                vAfterSale_.setVisibility(order.IsRefund() ? View.VISIBLE : View.GONE);
                vContact.setVisibility(View.VISIBLE);
                vReceive.setVisibility(View.VISIBLE);
                tvLogistics.setVisibility(View.VISIBLE);
                break;
            case "3"://已完成
                vBottom.setVisibility(View.VISIBLE);
                vAfterSale.setVisibility(order.IsRefund() ? View.GONE : View.VISIBLE);
                vAfterSale_.setVisibility(order.IsRefund() ? View.VISIBLE : View.GONE);
                vContact.setVisibility(View.VISIBLE);
                vEvaluate.setVisibility(order.isComment() ? View.VISIBLE : View.GONE);
                vGoEvaluate.setVisibility(order.isComment() ? View.GONE : View.VISIBLE);
                tvLogistics.setVisibility(order.IsSettlement() ? View.GONE : View.VISIBLE);
                break;
            case "4"://已取消
                // A cancelled order shows the bar only when a refund exists. The refund record
                // button is left out for group refund types 1 and 2, and type 2 shows the
                // group-buy link.
                vBottom.setVisibility(order.IsRefund() ? View.VISIBLE : View.GONE);
                vRecord.setVisibility(order.IsRefund() && order.getGroup_refund_type() != 1
                        && order.getGroup_refund_type() != 2 ? View.VISIBLE : View.GONE);
                vContact.setVisibility(View.VISIBLE);

                vGroup.setVisibility(order.getGroup_refund_type() == 2 ? View.VISIBLE : View.GONE);
                break;
        }
    }

    private void setGoods() {
        // Old rows are removed first so a reload does not stack duplicates. A null item list
        // leaves the section empty.
        layout.removeAllViews();
        if (order.getSkus() == null) {
            return;
        }
        for (OrderGoods item : order.getSkus()) {
            // Inflated without a parent, so the LinearLayout's addView below supplies default
            // layout params for the row.
            View view = LayoutInflater.from(this).inflate(R.layout.item_shop_order_detail_sku, null);
            GoodsHolder holder = new GoodsHolder(view);
            layout.addView(view);
            ImageWorker.loadPic(this, item.getSku_image_url(), R.mipmap.default_image, holder.pic);
            ImageWorker.loadPic(this, item.getGroup_icon(), holder.ivTip);
            holder.ivTip.setVisibility(StringUtil.isEmpty(item.getGroup_icon()) ? View.GONE : View.VISIBLE);
            holder.name.setText(item.getSku_title());
            holder.spec.setText(item.getSpu_content());
            holder.price.setText(PriceUtil.toRMB(item.getBuy_price()));
            holder.count.setText(PriceUtil.getX(item.getBuy_num()));
            View vE = view.findViewById(R.id.v_e);
            // Line counts are only known after the text has been laid out, hence post. v_e is
            // shown only when both the name and the spec fit on one line.
            vE.post(() -> vE.setVisibility(holder.name.getLineCount() == 1 && holder.spec.getLineCount() == 1 ? View.VISIBLE : View.GONE));
            // Normal orders (group_method 0) open the goods detail by SKU; group orders open the
            // group-buy page.
            view.setOnClickListener(v -> {
                if (order.getGroup_method() == 0) {
                    startActivity(new Intent(this, GoodsDetailActivity.class).putExtra("id", item.getSku_id()));
                } else {
                    startActivity(new Intent(this, CollageDetailActivity.class).putExtra("id", item.getGroup_goods_id()));
                }
            });
            // Add-to-cart is offered only for normal orders whose showAddCar() is true, though the
            // click listener is attached either way.
            if (order.getGroup_method() == 0) {
                holder.vAddCart.setVisibility(order.showAddCar() ? View.VISIBLE : View.GONE);
            } else {
                holder.vAddCart.setVisibility(View.GONE);
            }
            holder.vAddCart.setOnClickListener(v -> addCartI(item.getSku_id(), item.getBuy_num()));
        }
    }

    /**
     * Countdown for the unpaid order. At most one runs, since time() cancels the previous one and
     * onDestroy stops it.
     */
    private CountDownTimer payTimer;

    /**
     * Time left to pay is creation time plus the configured limit in minutes, minus now. The
     * current time is formatted and parsed back, which drops milliseconds to match the creation
     * time. Example: limit "30" gives 1,800,000 ms; created at 10:00:00 and now 10:12:30 leave
     * 1,050,000 ms, first shown as 17:30. If the deadline has passed, no timer starts.
     */
    private void time() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String time = order.getCreate_time();
        long createTime = TimeUtils.string2Millis(time, format);
        long nowTime = TimeUtils.string2Millis(format.format(new Date()), format);
        long limitTime = 60L * Long.parseLong(App.getInstance().SETTING_ORDER_OUT_TIME) * 1000;
        long endTime = createTime + limitTime;
        long l = endTime - nowTime;

        if (l > 0) {
            if (payTimer != null) payTimer.cancel();
            payTimer = new CountDownTimer(l, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Minutes are not reduced modulo 60, so 90 minutes remaining displays as
                    // 90:00.
                    long millis = millisUntilFinished / 1000;
                    int seconds = (int) (millis % 60);
                    int minutes = (int) (millis / 60);
                    StringBuilder formatBuilder = new StringBuilder();
                    Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
                    tvTime.setText(formatter.format("%02d:%02d", minutes, seconds).toString());
                }

                @Override
                public void onFinish() {
                    // Posts SHOP_ORDER_CANCEL, which onMessageEvent turns into a reload that shows
                    // the new server state.
                    ToastUtil.showShort("已过支付时间");
                    EventBus.getDefault().post(new EventModel(EventType.SHOP_ORDER_CANCEL));
                    cancel();
                }
            }.start();
        }
    }

    /**
     * Loads the cancel reasons of type 2. A null list becomes empty, so reasons != null means the
     * load has finished. A failure leaves reasons null, and the next cancel tries again.
     */
    private void getRefundReasons() {
        JsonNetWorker.tag(this).getRefundReasons(2, new OkCallBack<BList<String>>() {
            @Override
            public void onSuccess(Response<BList<String>> response) {
                reasons = response.body().getList();
                if (reasons == null) {
                    reasons = new ArrayList<>();
                }
            }
        });
    }

    /**
     * The id argument shadows the field. It holds one order id, or a JSON array of ids when
     * isMerge is true, and isMerge picks the matching cancel endpoint.
     */
    private void showCancelDialog(String id, boolean isMerge) {
        OrderCancelDialog dialog = new OrderCancelDialog(this);
        dialog.setReasons(reasons);
        dialog.setOnRefundListener(reason -> {
            if (isMerge) {
                mergeCancel(id, reason);
            } else {
                shopOrderCancel(id, reason);
            }
        });
        dialog.show();
    }

    /**
     * Fetches the order by the field id, stores it and redraws through setUi, with the progress
     * bar shown during the request. A failed fetch leaves order and the screen as they were.
     */
    private void getOrderDetail() {
        NetWorker.tag(this).shopOrderGet(id, new JsonCallback<BaseModel<ShopOrder>>() {
            @Override
            public void onStart(Request<BaseModel<ShopOrder>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<ShopOrder>> response) {
                order = response.body().getInfor();
                setUi();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * Cancels every order in the JSON id list with one reason. Success posts SHOP_ORDER_CANCEL so
     * this screen reloads.
     */
    private void mergeCancel(String ids, String reason) {
        JsonNetWorker.tag(this).mergeCancel(ids, reason, new OkCallBack<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtil.showShort("取消订单成功");
                EventBus.getDefault().post(new EventModel(EventType.SHOP_ORDER_CANCEL));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * Cancels the single order and posts the same success event as mergeCancel.
     */
    private void shopOrderCancel(String id, String reason) {
        NetWorker.tag(this).shopOrderCancel(id, reason, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtil.showShort("取消订单成功");
                EventBus.getDefault().post(new EventModel(EventType.SHOP_ORDER_CANCEL));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * Confirms receipt, sending the IsRefund flag that the dialog's warning refers to. Success
     * posts SHOP_ORDER_RECEIVE, which reloads the detail.
     */
    private void shopOrderReceive() {
        NetWorker.tag(this).shopOrderReceive(id, order.IsRefund(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                EventBus.getDefault().post(new EventModel(EventType.SHOP_ORDER_RECEIVE));
                ToastUtil.showShort("收货成功");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * Adds one SKU with its original quantity to the cart. The endpoint takes parallel JSON arrays
     * of SKU ids and quantities, here with one element each, such as ["s1"] and ["2"].
     */
    private void addCartI(String skuId, String buyNum) {
        String[] skuIds = {skuId};
        String[] buyNums = {buyNum};
        NetWorker.tag(this).goodsAddCart(JsonConvert.toJson(skuIds), JsonConvert.toJson(buyNums), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                //提示是否去购物车结算
                EventBus.getDefault().post(new EventModel(EventType.CART_ADD, false));
                // CART_ADD is posted before this dialog opens; its confirm button opens the cart
                // screen.
                NoticeDoDialog dialog = new NoticeDoDialog(ShopOrderDetailActivity.this, "添加购物车成功",
                        "去购物车结算", "关闭");
                dialog.setOnTipsSubmitListener(() -> ActivityUtils.startActivity(CartActivity.class));
                dialog.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * View references for one goods row, bound through the generated binding in the constructor,
     * with the product image's corners rounded to radius 5.
     */
    static class GoodsHolder {

        @BindView(R.id.pic)
        CornerImageView pic;
        @BindView(R.id.name)
        AppCompatTextView name;
        @BindView(R.id.count)
        AppCompatTextView count;
        @BindView(R.id.spec)
        AppCompatTextView spec;
        @BindView(R.id.price)
        AppCompatTextView price;
        @BindView(R.id.v_add_cart)
        AppCompatTextView vAddCart;
        @BindView(R.id.iv_tip)
        AppCompatImageView ivTip;

        GoodsHolder(View view) {
            ButterKnife.bind(this, view);
            pic.setRadius(5);
        }
    }
}
