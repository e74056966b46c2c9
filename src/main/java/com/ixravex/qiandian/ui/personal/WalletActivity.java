/*
 * Shows either the commission total or the wallet balance, chosen by the integer extra "type". The
 * wallet data is fetched again on every resume and rendered by setUi. EventBus events of type
 * RECHARGE_PAY or COIN_EXCHANGE replace walletInfo and render it again. Taps open the record
 * screens, or the withdrawal screen with the current walletInfo. EventBus registration in
 * afterCreated is paired with unregistration in onDestroy.
 */
package com.ixravex.qiandian.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.costco.WithdrawalAgentActivity;
import com.ixravex.qiandian.ui.costco.WithdrawalRecordActivity;
import com.ixravex.qiandian.ui.personal.v104.RecordCommissionActivity;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.PriceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletActivity extends BaseActivity {
    /**
     * Values of the "type" extra. 0 means the extra was absent.
     */
    public static final int TYPE_COMMISSION = 1; // 佣金
    public static final int TYPE_WALLET = 2; // 钱包
    private int type;
    /**
     * Null until the first successful load or matching event. The exchange and over taps check for
     * null before using it.
     */
    private WalletInfo walletInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields at the bottom of the class and wires onViewClicked to the
        // listed ids.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet;
    }

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {
        type = getIntent().getIntExtra("type", 0);
        // finish only schedules the close, so execution continues. With type 0 the switch matches
        // neither case and EventBus registration below still runs; onDestroy then undoes it.
        if (type == 0) {
            finish();
        }
        switch (type) {
            case TYPE_COMMISSION:
                tvTitle.setText("佣金");
                tip.setText("佣金");
                // Only commission mode shows the commission record entry. Wallet mode hides it.
                vRechargeRecord.setVisibility(View.VISIBLE);

                break;
            case TYPE_WALLET:
                tvTitle.setText("余额");
                tip.setText("余额");
                vRechargeRecord.setVisibility(View.GONE);
                break;
        }
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume refreshes the amount when the user returns from a withdrawal
        // screen.
        walletGetI();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * v_recharge is wired to this method but has no case, so its taps fall through to default and
     * do nothing.
     */
    @OnClick({R.id.iv_back, R.id.v_recharge_record, R.id.v_exchange, R.id.v_over, R.id.v_withdraw_record, R.id.v_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_recharge_record:
                ActivityUtils.startActivity(RecordCommissionActivity.class);

                break;
            case R.id.v_exchange:
                // Before the first load walletInfo is null, so taps here are ignored rather than
                // opening a screen with no data.
                if (walletInfo != null) {
                    Intent intent = new Intent(this, WithdrawalAgentActivity.class);
                    intent.putExtra("wallet", walletInfo);
                    // The "from" extra is 1 in commission mode and 0 in wallet mode. The v_over
                    // branch below always sends 0.
                    intent.putExtra("from", type == TYPE_COMMISSION ? 1 : 0);
                    startActivity(intent);
                }
                break;
            case R.id.v_withdraw_record:
                ActivityUtils.startActivity(WithdrawalRecordActivity.class);

                break;
            case R.id.v_over:
                if (walletInfo != null) {
                    Intent intent = new Intent(this, WithdrawalAgentActivity.class);
                    intent.putExtra("wallet", walletInfo);
                    intent.putExtra("from", 0);
                    startActivity(intent);
                }

                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        switch (event.getType()) {
            case RECHARGE_PAY:
            case COIN_EXCHANGE:
                // For these two event types the payload is cast to WalletInfo. Any other object
                // type throws ClassCastException.
                walletInfo = (WalletInfo) event.getObject();
                setUi();
                break;
            default:
                break;
        }
    }

    /**
     * Picks the amount by mode: total_amount for commission and feeaccount for wallet, both
     * formatted by PriceUtil.toMoney. For any other type the text stays unchanged. walletInfo must
     * be non-null here.
     */
    private void setUi() {
        switch (type) {
            case TYPE_COMMISSION:
                tvCoin.setText(PriceUtil.toMoney(walletInfo.getTotal_amount()));

                break;
            case TYPE_WALLET:
                tvCoin.setText(PriceUtil.toMoney(walletInfo.getFeeaccount()));
                break;
        }
    }

    /**
     * These fields are null until ButterKnife.bind runs in onCreate.
     */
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
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tip)
    AppCompatTextView tip;
    @BindView(R.id.tv_coin)
    AppCompatTextView tvCoin;
    @BindView(R.id.v_recharge)
    AppCompatTextView vRecharge;
    @BindView(R.id.v_exchange)
    AppCompatTextView vExchange;
    @BindView(R.id.tv_over)
    AppCompatTextView tvOver;
    @BindView(R.id.v_over)
    LinearLayout vOver;
    @BindView(R.id.v_withdraw_record)
    AppCompatTextView vWithdrawRecord;
    @BindView(R.id.v_recharge_record)
    AppCompatTextView vRechargeRecord;

    /**
     * onStart shows the progress bar, onSuccess stores the response payload and renders it, and
     * onFinish hides the bar. OkGo calls onFinish after both success and error, so the bar does
     * not stay visible.
     */
    private void walletGetI() {
        NetWorker.tag(this).walletInfoGet(new JsonCallback<BaseModel<WalletInfo>>() {
            @Override
            public void onStart(Request<BaseModel<WalletInfo>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<WalletInfo>> response) {
                // Replaces any wallet data received earlier through an event.
                walletInfo = response.body().getInfor();
                setUi();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();

            }


        });
    }
}
