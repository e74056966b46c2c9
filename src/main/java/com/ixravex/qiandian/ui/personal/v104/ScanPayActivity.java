/*
 * Takes the shop from the intent, lets the user choose a payment channel and an amount, asks
 * serviceQrPay for an order and hands the result to PayUtil. The pay field holds the chosen
 * channel and is shared by setPay, the request and the PayUtil call. A WeChat outcome comes back
 * as a WX_PAY EventBus event handled by onMessageEvent, and a successful payment ends in
 * paySuccess, which notifies other screens and closes this one. EventBus registration happens at
 * the end of afterCreated and is undone in onDestroy.
 */
package com.ixravex.qiandian.ui.personal.v104;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.PayResultDto;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.consume.SettledDto;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.PayUtil;
import com.ixravex.qiandian.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.math.BigDecimal;

/**
 * Pays a bill at a service shop: the amount is typed in and paid with Alipay ("1") or WeChat
 * ("2"). The shop comes as a SettledDto in the "data" extra (from the scan or the shop page).
 */
public class ScanPayActivity extends BaseActivity {

    FrameLayout vTitle;
    EditText etMoney;
    ImageView ivAli;
    ImageView ivWx;
    private SettledDto settledDto;
    /**
     * Channel code, "1" for Alipay or "2" for WeChat; it starts as "2", so WeChat is preselected
     * when afterCreated calls setPay(pay).
     */
    private String pay = "2";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_pay;
    }

    @Override
    protected View getViewAddMargin() {
        vTitle = (FrameLayout) findViewById(R.id.v_title);
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        settledDto = (SettledDto) getIntent().getSerializableExtra("data");
        // Without a shop nothing can be paid, so the screen closes before any view is wired or
        // EventBus is registered.
        if (settledDto == null) {
            finish();
            return;
        }
        etMoney = (EditText) findViewById(R.id.et_money);
        ivAli = (ImageView) findViewById(R.id.iv_ali);
        ivWx = (ImageView) findViewById(R.id.iv_wx);
        ((TextView) findViewById(R.id.tv_title)).setText("买单");
        ((TextView) findViewById(R.id.tv_name)).setText(settledDto.getName());
        ImageWorker.loadPic(this, settledDto.getLogo(), R.mipmap.default_image, (ImageView) findViewById(R.id.iv_logo));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.v_ali).setOnClickListener(v -> setPay("1"));
        findViewById(R.id.v_wx).setOnClickListener(v -> setPay("2"));
        findViewById(R.id.tv_pay).setOnClickListener(this::toPay);
        setPay(pay);
        // WeChat results arrive as WX_PAY events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // The guard is needed because the early return in afterCreated can skip register.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    private void setPay(String pay) {
        this.pay = pay;
        // Both radio images are redrawn on each call, so exactly one shows as checked for "1" or
        // "2".
        ImageWorker.loadPic(this, "1".equals(pay) ? R.mipmap.radio_pay_check : R.mipmap.radio_pay, ivAli);
        ImageWorker.loadPic(this, "2".equals(pay) ? R.mipmap.radio_pay_check : R.mipmap.radio_pay, ivWx);
    }

    private void toPay(View view) {
        KeyboardUtils.hideSoftInput(view);
        String money = etMoney.getText().toString().trim();
        if (StringUtils.isEmpty(money)) {
            ToastUtil.showShort("请输入消费金额");
            return;
        }
        BigDecimal amount;
        try {
            // Parsing only validates the input: "abc" throws and becomes zero, "0.00" compares
            // equal to zero, and both are rejected below, while "12.5" passes.
            amount = new BigDecimal(money);
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.compareTo(BigDecimal.ZERO) <= 0) {
            ToastUtil.showShort("请输入正确的金额");
            return;
        }
        // No discount is known here, so the bill and the amount paid are the same.
        NetWorker.tag(this).serviceQrPay(money, settledDto.getId(), pay, settledDto.getName(), money, new JsonCallback<BaseModel<PayResultDto>>() {
            @Override
            public void onStart(Request<BaseModel<PayResultDto>, ? extends Request> request) {
                super.onStart(request);
                // progressBar comes from BaseActivity; it is shown here and dismissed in onFinish,
                // which OkGo calls after success and after error.
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<PayResultDto>> response) {
                // A null infor leaves the screen unchanged; the spinner is still dismissed in
                // onFinish.
                PayResultDto dto = response.body().getInfor();
                if (dto != null) {
                    // PayUtil gets the same channel code that was sent to the server, so the order
                    // and the client payment use one channel.
                    PayUtil.getInstance(ScanPayActivity.this, pay, dto);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        if (event.getType() == EventType.WX_PAY) {
            // "0" is paid, "-2" is cancelled by the user; any other code failed.
            if ("0".equals(event.getObject())) {
                paySuccess();
            } else if (!"-2".equals(event.getObject())) {
                ToastUtil.showShort(R.string.str_pay_fail);
            }
        }
    }

    @Override
    public void paySuccess() {
        // Posted before finish so that screens listening for SERVICE_ORDER_PAY learn of the
        // payment.
        EventBus.getDefault().post(new EventModel(EventType.SERVICE_ORDER_PAY));
        ToastUtil.showShort(R.string.str_pay_success);
        finish();
    }
}
