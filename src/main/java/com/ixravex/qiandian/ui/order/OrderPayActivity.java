/*
 * Shows an order's amount and a payment countdown, lets the user pick one of two payment channels,
 * and starts payment with a network request whose result goes to PayUtil. afterCreated reads the
 * intent extras, starts the timer and registers on EventBus, and onDestroy cancels the timer and
 * unregisters. A WX_PAY event with code "0" leads to paySuccess, which posts an order-paid event
 * and one second later opens a success screen, or for group orders polls groupPay before opening
 * the group order detail. The back and close buttons ask for confirmation first. Every exit runs
 * the overridden finish, which also closes the two order-entry screens.
 */
package com.ixravex.qiandian.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.inspur.fkh.video.player.PlayerUtil;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.CollagePaySuccess;
import com.ixravex.qiandian.model.PayResultDto;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.collage.CollageOrderAddActivity;
import com.ixravex.qiandian.ui.consume.shop.ShopOrderAddActivity;
import com.ixravex.qiandian.ui.dialog.NoticeDoDialog;
import com.ixravex.qiandian.ui.dialog.OnTipsListener;
import com.ixravex.qiandian.ui.order.shop.CollageOrderDetailActivity;
import com.ixravex.qiandian.ui.order.shop.ShopOrderDetailActivity;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.PayUtil;
import com.ixravex.qiandian.util.PriceUtil;
import com.ixravex.qiandian.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderPayActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_right)
    AppCompatTextView tvRight;
    @BindView(R.id.iv_right)
    AppCompatImageView ivRight;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.iv_close)
    FrameLayout ivClose;
    @BindView(R.id.tv_money)
    AppCompatTextView tvMoney;
    @BindView(R.id.tv_time)
    AppCompatTextView tvTime;
    @BindView(R.id.iv_ali)
    AppCompatImageView ivAli;
    @BindView(R.id.v_ali)
    LinearLayout vAli;
    @BindView(R.id.iv_wx)
    AppCompatImageView ivWx;
    @BindView(R.id.v_wx)
    LinearLayout vWx;

    @BindView(R.id.v_next)
    AppCompatTextView vNext;
    /**
     * 2 selects the service-order request and event; any other value, including the default 1 when
     * the extra is missing, takes the shop-order path.
     */
    private int type;
    private String id;
    private String orderId;
    /**
     * Amount string, passed unchanged to the pay requests and the success screen, and formatted by
     * PriceUtil for display.
     */
    private String fee;
    /**
     * Sent as the channel code to the pay request and to PayUtil; afterCreated replaces this
     * initial value with "2".
     */
    private String pay = "1";//1-支付宝2-微信
    /**
     * Sent only with shop-order payments; set to "0" when the extra is missing or empty.
     */
    private String isMergePay;
    private CountDownTimer countDownTimer;
    /**
     * Set from the pay response; paySuccess reads it to choose the next screen.
     */
    private PayResultDto dto;
    private boolean voucherUsed;//抵用券是否使用
    /**
     * Null until a groupPay response carries data; getGroupPay keeps polling while it stays null.
     */
    CollagePaySuccess collagePaySuccess;

    @OnClick({R.id.iv_back, R.id.iv_close, R.id.iv_ali, R.id.v_ali, R.id.iv_wx, R.id.v_wx, R.id.v_next})
    public void onViewClicked(View view) {
        // Each channel click redraws both icons so exactly one shows as checked, and pay is set to
        // match that icon.
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.iv_close:
                showDialog();
                break;
            case R.id.iv_ali:
            case R.id.v_ali:
                ImageWorker.loadPic(this, R.mipmap.radio_pay_check, ivAli);
                ImageWorker.loadPic(this, R.mipmap.radio_pay, ivWx);
                pay = "1";
                break;
            case R.id.iv_wx:
            case R.id.v_wx:
                ImageWorker.loadPic(this, R.mipmap.radio_pay, ivAli);
                ImageWorker.loadPic(this, R.mipmap.radio_pay_check, ivWx);
                pay = "2";
                break;
            case R.id.v_next:
                // The request uses whichever channel is selected at the moment of the tap.
                if (type == 2) {
                    serviceOrderPayI();

                } else {
                    shopOrderPayI();
                }
                break;
        }
    }

    private void showDialog() {
        NoticeDoDialog dialog = new NoticeDoDialog(this, "确定放弃本次交易吗？", "继续付款", "放弃");
        dialog.setOnTipsListener(new OnTipsListener() {

            @Override
            public void onCancel() {
                // An empty orderId leaves no page to open, so the screen just closes; "-1" opens
                // the order list at index 1 instead of a detail page.
                if (!StringUtil.isEmpty(orderId)) {
                    if ("-1".equals(orderId)) {
                        startActivity(new Intent(OrderPayActivity.this, MyOrderActivity.class)
                                .putExtra("index", 1));
                    } else
                        startActivity(new Intent(OrderPayActivity.this, ShopOrderDetailActivity.class)
                                .putExtra("id", orderId));

                }
                finish();
            }

            @Override
            public void onSubmit() {
                // Only dismisses, so the countdown and the pending payment continue.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    public void afterCreated() {
        type = getIntent().getIntExtra("type", 1);
        id = getIntent().getStringExtra("id");
        orderId = getIntent().getStringExtra("orderId");
        fee = getIntent().getStringExtra("fee");
        isMergePay = getIntent().getStringExtra("isMergePay");
        ivBack.setImageResource(R.drawable.icon_arrow_back_white);
        if (StringUtil.isEmpty(isMergePay)) {
            isMergePay = "0";
        }
        voucherUsed = getIntent().getBooleanExtra("voucherUsed", false);
        String time = getIntent().getStringExtra("time");
        tvMoney.setText(PriceUtil.toMoney(fee));
        // The current time is formatted and parsed back with the same pattern, so both ends are in
        // whole seconds like the start time string.
        SimpleDateFormat simpleDateFormat= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        long beginTime = TimeUtils.string2Millis(time,simpleDateFormat);
        long nowTime = TimeUtils.string2Millis(simpleDateFormat.format(new Date()),simpleDateFormat);
        // The deadline is the start time plus the timeout setting in minutes. Example: a start 10
        // minutes ago and a setting of "15" give 900000 − 600000 = 300000 ms, a five-minute
        // countdown. A setting that is not a whole number makes parseLong throw.
        long residueTime = beginTime + (Long.parseLong(App.getInstance().SETTING_ORDER_OUT_TIME) * 60 * 1000)
                - nowTime;
         if (residueTime > 0){
            // Ticks once a second; the text is skipped when tvTime has already been unbound.
            countDownTimer = new CountDownTimer(residueTime, 1000) {

                @Override
                public void onTick(long millis) {
                    if (tvTime != null) {
                        tvTime.setText(String.format("支付剩余时间 %s", PlayerUtil.stringForTime(millis)));
                    }
                }

                @Override
                public void onFinish() {
                    // Runs the overridden finish, so the order-entry screens close too.
                    finish();
                }
            };
    {

        countDownTimer.start();
    }}else{
        // Once the deadline has passed no timer is created, and the screen closes after two
        // seconds.
        ToastUtil.showShort("已过支付时间");
        tvTime.postDelayed(this::finish, 2000);
    }

        // Starts with channel "2" checked, overriding the field's initial value so the icons and
        // pay agree.
        ImageWorker.loadPic(this, R.mipmap.radio_pay, ivAli);
        ImageWorker.loadPic(this, R.mipmap.radio_pay_check, ivWx);
        pay = "2";
        // Registered last; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Cancelling keeps a pending onFinish from calling finish after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Set right after super.finish so the slide-out animation applies to this closing.
        overridePendingTransition(0, R.anim.push_bottom_out);
        ActivityUtils.finishActivity(ShopOrderAddActivity.class);
        ActivityUtils.finishActivity(CollageOrderAddActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel type) {
        if (type.getType() == EventType.WX_PAY) {
            // The event object must be the string result code: "0" is success, "-2" is ignored
            // with no message, and any other code shows the failure toast.
            switch ((String) type.getObject()) {
                case "0":
                    paySuccess();
                    break;
                case "-2":
                    break;
                default:
                    ToastUtil.showShort(R.string.str_pay_fail);
                    break;
            }
        }
    }

    /**
     * Posts the order-type event at once, then navigates after one second. dto is assigned by the
     * pay request. While it is null the delayed step does nothing and this screen stays open.
     */
    @Override
    public void paySuccess() {
        if (type == 2) {
            EventBus.getDefault().post(new EventModel(EventType.SERVICE_ORDER_PAY));
        } else {
            EventBus.getDefault().post(new EventModel(EventType.SHOP_ORDER_PAY));
        }
        ToastUtil.showShort(R.string.str_pay_success);

        tvTime.postDelayed(() -> {
            if (dto != null) {
                // Group orders first need the group result from the server; other orders go
                // straight to the success screen with fields from the pay response.
                if(dto.isGroup()){
                    getGroupPay(dto.getOrder_number());
                }else {
                    startActivity(new Intent(OrderPayActivity.this, OrderPaySuccessActivity.class)
                            .putExtra("residueSecond", dto.getResidueSecond())
                            .putExtra("invitation_status", dto.getInvitation_status())
                            .putExtra("cash_image", dto.getCash_image())
                            .putExtra("isGroup", dto.isGroup())
                            .putExtra("id", id)
                            .putExtra("fee", fee));
                    finish();
                }
            }
        }, 1000);
    }
    /**
     * Counts groupPay attempts across retries, starting at 1 and rising once per finished request.
     */
    int collageCount = 1;
    private void getGroupPay(String orderNumber) {
        JsonNetWorker.tag(this).groupPay(orderNumber, new OkCallBack<BaseModel<CollagePaySuccess>>() {
            @Override
            public void onSuccess(Response<BaseModel<CollagePaySuccess>> response) {
                // A response without data leaves the field null, which onFinish treats as not
                // ready yet.
                collagePaySuccess = response.body().getData();
                if(collagePaySuccess!=null) {
                    // dto here is the one stored by the pay request that led to paySuccess.
                    startActivity(new Intent(OrderPayActivity.this, CollageOrderDetailActivity.class)
                            .putExtra("orderId", collagePaySuccess.getOrderId())
                            .putExtra("pay", dto.getGroup_type())
                            .putExtra("id", collagePaySuccess.getGroupMemberId()));
                finish();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // retry until the group payment result arrives, up to a fixed number of attempts
                if (null == collagePaySuccess) {
                    // Requests that finish with the count at 1 through 5 schedule another call one
                    // second later, and the one at 6 shows a toast and closes, so at most six
                    // requests are made.
                    if( collageCount < 6) {
                        tvTime.postDelayed(() -> getGroupPay(orderNumber), 1000);
                    }else{
                        ToastUtil.showShort("系统受理支付请求返回失败，请联系客服处理！");
                        finish();
                    }
                }
                // Incremented after the check and also on success, where the count is no longer
                // read.
                collageCount++;
            }
        });
    }

    private void shopOrderPayI() {
        // Shop payments also send the voucher and merge flags; the progress bar stays up from
        // start to finish, whether the request succeeds or fails.
        NetWorker.tag(this).shopOrderPay(fee, id, pay,
                voucherUsed, isMergePay, new JsonCallback<BaseModel<PayResultDto>>() {
                    @Override
                    public void onStart(Request<BaseModel<PayResultDto>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<PayResultDto>> response) {
                        // Stored before PayUtil starts the channel payment, so paySuccess finds it
                        // when the result arrives.
                        dto = response.body().getInfor();
                        PayUtil.getInstance(OrderPayActivity.this, pay, dto);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }

    private void serviceOrderPayI() {
        // Same flow as shopOrderPayI, but without the voucher and merge flags.
        NetWorker.tag(this).serviceOrderPay(fee, id, pay,
                new JsonCallback<BaseModel<PayResultDto>>() {

                    @Override
                    public void onStart(Request<BaseModel<PayResultDto>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<PayResultDto>> response) {
                        // Kept in the field, as for shop orders, so paySuccess can leave this screen.
                        dto = response.body().getInfor();
                        PayUtil.getInstance(OrderPayActivity.this, pay, dto);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }

                });
    }
}
