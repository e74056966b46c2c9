/*
 * Shows the shop's payment QR code with its logo and name, and lets the user attach an amount,
 * save the code image or open a records screen. Every display comes from serviceQrGet, which sends
 * the current pay_price. On success it fills the views, shows or hides the price row according to
 * showPrice, and stores the save value. The v_clear button toggles between two states: with a
 * price shown it clears pay_price and reloads; otherwise it opens InputMoneyDialog, whose entered
 * amount is stored and sent with showPrice true.
 */
package com.ixravex.qiandian.ui.costco.service;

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
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.dialog.InputMoneyDialog;
import com.ixravex.qiandian.util.PermissionUtil;

public class QrCodeActivity extends BaseActivity {

    @BindView (R.id.iv_back)
    AppCompatImageView     ivBack;
    @BindView (R.id.tv_title)
    AppCompatTextView      tvTitle;
    @BindView (R.id.tv_right)
    AppCompatTextView      tvRight;
    @BindView (R.id.iv_right)
    AppCompatImageView     ivRight;
    @BindView (R.id.v_title)
    FrameLayout            vTitle;
    @BindView (R.id.v_save)
    AppCompatTextView      vSave;
    @BindView (R.id.tv_price)
    AppCompatTextView      tvPrice;
    @BindView (R.id.v_price)
    LinearLayout           vPrice;
    @BindView (R.id.iv_qr)
    AppCompatImageView     ivQr;
    @BindView (R.id.iv_logo)
    CornerImageView        ivLogo;
    @BindView (R.id.tv_name)
    AppCompatTextView      tvName;
    @BindView (R.id.v_ali)
    FrameLayout            vAli;
    @BindView (R.id.v_wx)
    FrameLayout            vWx;
    @BindView (R.id.v_record)
    LinearLayout           vRecord;
    @BindView (R.id.v_clear)
    AppCompatTextView      vClear;
    /**
     * Created on first use and reused afterwards; serviceQrGet dismisses it after a successful
     * load.
     */
    private   InputMoneyDialog   inputMoneyDialog;
    private   QrInfo             info;
    /**
     * Amount sent with every QR request. It is null until the dialog sets it, and becomes an empty
     * string when cleared.
     */
    private   String             pay_price;
    /**
     * Value from getQrcodesave() of the last successful load, passed to PermissionUtil's save. The
     * save button does nothing while it is null or empty.
     */
    private   String             qrcodesave;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {
        ivBack.setImageResource(R.drawable.icon_arrow_back_white);
        tvTitle.setTextColor(ColorUtils.getColor(R.color.white));
        tvTitle.setText("商铺收款码");
        ivLogo.setRadius(5);
        // The first load sends pay_price before anything has set it, so it goes out as null, and
        // the price row is hidden.
        serviceQrGet(false);
    }

    @OnClick ({R.id.iv_back, R.id.v_clear, R.id.v_record, R.id.v_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_clear:
                // The visible price row marks the amount state. Example: after entering 50 the row
                // shows 50, so the next tap clears pay_price to "" and reloads without the row,
                // and a tap after that opens the dialog again.
                if (vPrice.getVisibility() == View.VISIBLE) {
                    pay_price = "";
                    serviceQrGet(false);
                } else {
                    showDialog();
                }
                break;
            case R.id.v_record:
                ActivityUtils.startActivity(MyServiceDataActivity.class);
                break;
            case R.id.v_save:
                // StringUtils.isEmpty treats null and "" alike, so nothing is saved before a load
                // has supplied the value.
                if (!StringUtils.isEmpty(qrcodesave)) PermissionUtil.newInstance(this).save(qrcodesave);
                break;
        }
    }

    private void showDialog() {
        if (inputMoneyDialog == null) {
            inputMoneyDialog = new InputMoneyDialog(this);
        }
        // The listener is set again each time the dialog opens. Its lambda parameter shadows the
        // field, hence this.pay_price.
        inputMoneyDialog.setOnGetMoneyCountListener(pay_price -> {
            this.pay_price = pay_price;
            serviceQrGet(true);
        });
        inputMoneyDialog.show();
    }

    private void serviceQrGet(boolean showPrice) {
        NetWorker.tag(this).serviceQrGet(
                pay_price,
                new JsonCallback<BaseModel<QrInfo>>() {
                    @Override
                    public void onStart(Request<BaseModel<QrInfo>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<QrInfo>> response) {
                        // info is stored even when null, but the views and dialog are touched only
                        // for a non-null result. An empty result therefore leaves the previous
                        // code on screen and the dialog open.
                        info = response.body().getInfor();
                        if (info != null) {
                            // runOnUiThread keeps the view updates on the main thread, whichever
                            // thread delivers the callback.
                            runOnUiThread(() -> {
                                ImageWorker.loadPic(QrCodeActivity.this, info.getQrcode(), ivQr);
                                ImageWorker.loadPic(QrCodeActivity.this, info.getLogo(), ivLogo);
                                tvName.setText(info.getName());
                                qrcodesave = info.getQrcodesave();
                                // showPrice decides the row and button text; tvPrice shows
                                // pay_price as entered, not a value from the response.
                                if (showPrice) {
                                    tvPrice.setText(pay_price);
                                    vPrice.setVisibility(View.VISIBLE);
                                    vClear.setText("清除金额");
                                } else {
                                    vPrice.setVisibility(View.GONE);
                                    vClear.setText("设置金额");
                                }

                            });

                            // Closing the dialog only after a non-empty result lets the user retry
                            // the amount if the request yields nothing.
                            if (inputMoneyDialog != null && inputMoneyDialog.isShowing()) {
                                inputMoneyDialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
