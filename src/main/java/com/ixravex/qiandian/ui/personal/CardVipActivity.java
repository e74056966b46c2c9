/*
 * Shows the card purchase page in one of two states, chosen from the CardInfo passed under the
 * "info" extra. It shows a buy offer when is_plus is not "1", and a renewal panel with the expiry
 * date otherwise. Either buy button opens PayDialog, and the chosen pay type drives the cardPay
 * request, whose result is handed to PayUtil. A WX_PAY outcome arrives as an EventBus event; on
 * success the card info is fetched again and setUi redraws the page. The activity stays subscribed
 * from afterCreated until onDestroy.
 */
package com.ixravex.qiandian.ui.personal;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.PayResultDto;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.dialog.PayDialog;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.PayUtil;
import com.ixravex.qiandian.util.TextUtils;
import com.ixravex.qiandian.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardVipActivity extends BaseActivity {


    @BindView(R.id.vip_money)
    AppCompatTextView vipMoney;
    @BindView(R.id.vip_bt)
    AppCompatImageView vipBt;
    @BindView(R.id.vip_bg_n)
    ConstraintLayout vipBgN;
    @BindView(R.id.vip_logo)
    AppCompatImageView vipLogo;
    @BindView(R.id.vip_title)
    AppCompatTextView vipTitle;
    @BindView(R.id.vip_time)
    AppCompatTextView vipTime;
    @BindView(R.id.vip_bt2)
    AppCompatTextView vipBt2;
    @BindView(R.id.vip_bg_s)
    ConstraintLayout vipBgS;
    @BindView(R.id.tv1)
    AppCompatTextView tv1;
    @BindView(R.id.tv_content)
    AppCompatTextView tvContent;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.v_title)
    FrameLayout vTitle;

    /**
     * Set by setUi. It is true unless is_plus equals "1", so both a null and a "0" value count as
     * not holding the card.
     */
    boolean first;//是否非vip

    private CardInfo cardInfo;

    /**
     * Pay type picked in the dialog, kept so that payI and PayUtil use the same value.
     */
    private String payType;
    private PayDialog payDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_vip;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {
        statusBarTextWhite = true;
        // setUi reads cardInfo immediately, so the starting intent must carry a CardInfo under
        // "info".
        cardInfo = (CardInfo) getIntent().getSerializableExtra("info");
        setUi();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick({R.id.iv_back, R.id.vip_bt, R.id.vip_bt2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.vip_bt:
            case R.id.vip_bt2:
                showDialog();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        if (event.getType() == EventType.WX_PAY) {
            switch ((String) event.getObject()) {
                case "0":
                    paySuccess();
                    break;
                case "-2":
                    ToastUtil.showShort(R.string.str_pay_cancel);
                    break;
                default:
                    ToastUtil.showShort(R.string.str_pay_fail);
                    break;
            }

        }
    }


    /**
     * Makes exactly one of the two panels visible. For a price of "99", the buy panel shows the
     * HTML offer with 99 enlarged, while the renewal panel shows "点击续费 ￥99" and the expiry date
     * followed by 到期. The content text is set in both states.
     */
    private void setUi() {
        first = !"1".equals(cardInfo.getIs_plus());
        vipBgN.setVisibility(first ? View.VISIBLE : View.GONE);
        vipBgS.setVisibility(first ? View.GONE : View.VISIBLE);
        if (first) {
            vipMoney.setText(TextUtils.setHtmlString("只需<font><big>" + cardInfo.getPrice() + "</big></font> 元<br>就可获得一年权限卡"));
        } else {
            vipTime.setText(String.format("%s 到期", cardInfo.getExpire_date()));
            vipBt2.setText(String.format("点击续费 ￥%s", cardInfo.getPrice()));
        }
        tvContent.setText(cardInfo.getContent());
    }

    /**
     * The dialog is created once and reused, but its listener is set again on every call so it
     * carries the current price.
     */
    private void showDialog() {
        if (payDialog == null) {
            payDialog = new PayDialog(this);
        }
        payDialog.setOnNextListener(cardInfo.getPrice(), payType -> {
            this.payType = payType;
            payI();
        });
        payDialog.show();
    }

    /**
     * Refetches card info instead of changing the page locally, so the view shows what the server
     * now reports.
     */
    @Override
    public void paySuccess() {
        getI();
    }

    /**
     * Replaces cardInfo with the server copy and reruns setUi. Once is_plus comes back as "1",
     * this switches the page from the buy panel to the renewal panel.
     */
    private void getI() {
        NetWorker.tag(this).cardInfo(new JsonCallback<BaseModel<CardInfo>>() {

            @Override
            public void onStart(Request<BaseModel<CardInfo>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<CardInfo>> response) {
                cardInfo = response.body().getInfor();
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
     * Sends the current price and payType, then passes the returned PayResultDto to
     * PayUtil.getInstance. The page itself changes only later, through paySuccess.
     */
    private void payI() {
        NetWorker.tag(this).cardPay(cardInfo.getPrice(), payType, new JsonCallback<BaseModel<PayResultDto>>() {

            @Override
            public void onStart(Request<BaseModel<PayResultDto>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<PayResultDto>> response) {
                PayResultDto payResultDto = response.body().getInfor();
                PayUtil.getInstance(CardVipActivity.this, payType, payResultDto);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }
}
