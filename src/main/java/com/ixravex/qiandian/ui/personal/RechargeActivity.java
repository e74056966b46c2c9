/*
 * Shows the user's coin balance and a grid of recharge packages, and drives the purchase of one.
 * Wallet data comes from the "wallet" intent extra or from walletInfoGet, and setUi copies its
 * items into the list that the grid adapter shares. Tapping a cell makes that package mCurrency.
 * The next button then either asks the user to set a pay password or opens PayDialog, whose chosen
 * pay type is stored before rechargePay is called and its result is handed to PayUtil. WeChat pay
 * outcomes return through EventBus, and a success reloads the wallet and broadcasts it again.
 */
package com.ixravex.qiandian.ui.personal;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.Currency;
import com.ixravex.qiandian.model.PayResultDto;
import com.ixravex.qiandian.model.WebDto;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.dialog.PayDialog;
import com.ixravex.qiandian.ui.dialog.SimpleDialog;
import com.ixravex.qiandian.ui.login.WebActivity;
import com.ixravex.qiandian.ui.personal.v104.PayPwdSet0Activity;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.PayUtil;
import com.ixravex.qiandian.util.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends BaseActivity {


    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.gv)
    GridView gv;

    /**
     * Final because the adapter keeps this same list; setUi refills it in place, so
     * notifyDataSetChanged is enough to redraw the grid.
     */
    private final ArrayList<Currency> currencies = new ArrayList<>();
    private RechargeCoinAdapter adapter;
    private SimpleDialog dialog;
    private WalletInfo walletInfo;
    private PayDialog payDialog;
    private String payType;
    /**
     * The package picked in the grid; it stays null until the first tap, and checkNext does
     * nothing while it is null.
     */
    private Currency mCurrency;

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {
        // Leaves exactly one package checked after a tap. With three items and a tap on position
        // 1, all three are unchecked, then item 1 is checked and stored, and the adapter repaints
        // every cell with its new colours.
        gv.setOnItemClickListener((parent, view, position, id) -> {
            for(Currency c : currencies) {
                c.setChecked(false);
            }
            mCurrency = currencies.get(position);
            mCurrency.setChecked(true);
            adapter.notifyDataSetChanged();
        });
        walletInfo = (WalletInfo) getIntent().getSerializableExtra("wallet");
        // Without a passed-in wallet the screen loads one from the server, and getI calls setUi
        // itself once the response arrives.
        if (walletInfo == null) {
            getI();
        } else {
            setUi();
        }
        // Registered here and unregistered in onDestroy, so WX_PAY events reach onMessageEvent
        // only while this screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_cu;
    }

    @OnClick({R.id.iv_back, R.id.v_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_next:
                checkNext();
                break;
        }
    }

    /**
     * Runs on the main thread, so it can show toasts directly; events of any other type are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        if (event.getType() == EventType.WX_PAY) {
            // WeChat pay result code: "0" success, "-2" cancelled, anything else failed
            String msg = (String) event.getObject();
            switch (msg) {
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

    private void setUi() {
        tvCoin.setText(walletInfo.getMi_currency());

        currencies.clear();
        currencies.addAll(walletInfo.getListItems());

        // The adapter is built once; later refreshes only notify it, since it already holds the
        // currencies list.
        if (adapter == null) {
            adapter = new RechargeCoinAdapter(this, currencies);
            gv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void showpayDialog() {
        if (payDialog == null) {
            payDialog = new PayDialog(this);
        }
        // The listener is set again on every show so the dialog gets the current package's price;
        // the chosen type is stored in payType before payI reads it.
        payDialog.setOnNextListener(mCurrency.getPrice(), s -> {
            payType = s;
            showPwdPop();
        });
        payDialog.show();
    }

    @Override
    public void paySuccess() {
        getI();
    }

    private void checkNext() {
        if (mCurrency == null) {
            return;
        }
        // A flag of "0" leads to the set-password prompt; any other value, null included, goes
        // straight to the pay dialog.
        if ("0".equals(getUser_2().getIs_pay_password())) {
            showPwdDialog();
        } else {
            showpayDialog();
        }

    }

    private void showPwdDialog() {
        if (dialog == null) {
            dialog = new SimpleDialog(this);
        }
        dialog.setTitle("您还未设置支付密码\n是否要去设置支付密码?");
        // Confirming opens the pay password setup screen on top of this one.
        dialog.setListener(view -> ActivityUtils.startActivity(PayPwdSet0Activity.class));
        dialog.show();
    }

    private void showPwdPop() {
        payI("pwd");
    }


    private void getI() {

        // The progress bar shows for the whole request, and onFinish hides it whether the call
        // succeeds or fails.
        NetWorker.tag(this).walletInfoGet(new JsonCallback<BaseModel<WalletInfo>>() {

            @Override
            public void onStart(Request<BaseModel<WalletInfo>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<WalletInfo>> response) {
                walletInfo = response.body().getInfor();

                // Posts the fresh wallet as a RECHARGE_PAY event before refreshing this screen, so
                // other subscribers also get the new balance.
                EventBus.getDefault().post(new EventModel(EventType.RECHARGE_PAY, walletInfo));

                setUi();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }

        });
    }

    private void payI(String pwd) {
        // Sends the chosen package's price and coin amount along with payType. checkNext
        // guarantees mCurrency is non-null, and the pay dialog sets payType before this runs.
        NetWorker.tag(this).rechargePay(mCurrency.getPrice(), mCurrency.getMi_currency(), payType, pwd, new JsonCallback<BaseModel<PayResultDto>>() {

            @Override
            public void onStart(Request<BaseModel<PayResultDto>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<PayResultDto>> response) {
                PayResultDto infor = response.body().getInfor();
                // The payment itself is handed to PayUtil, together with this activity, payType
                // and the order data returned by the server.
                PayUtil.getInstance(RechargeActivity.this, payType, infor);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }

        });
    }


    private void agreementGetI() {
        // Fetches the recharge agreement page and opens it in WebActivity, passing it in the
        // "title" and "url" extras.
        NetWorker.tag(this).rechargeAgreementGet(new JsonCallback<BaseModel<WebDto>>() {

            @Override
            public void onSuccess(Response<BaseModel<WebDto>> response) {
                WebDto infor = response.body().getInfor();

                Intent intent = new Intent(RechargeActivity.this, WebActivity.class);
                intent.putExtra("title", infor.getTitle());
                intent.putExtra("url", infor.getLink());
                startActivity(intent);

            }

        });
    }

}
