/*
 * Shows a payment dialog anchored to the bottom of the screen. setOnNextListener shows the
 * formatted amount and registers a callback. The two payment rows work as a radio pair: choosing
 * one marks it checked and records its type code. The next button dismisses the dialog and reports
 * that code. The code starts as "1", the same value the tv_ali row sets, so confirming without
 * choosing reports "1".
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixravex.base.base.BaseDialog;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.util.PriceUtil;

public class PayDialog extends BaseDialog {


    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_ali)
    TextView tvAli;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    /**
     * Payment type code sent to the listener: "1" after tv_ali is chosen, "2" after tv_wx.
     */
    private String type = "1";

    private OnNextListener onNextListener;


    public PayDialog(Context context) {
        super(context, R.style.MyDialogStyleBottom);
        setCancelable(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay;
    }

    @Override
    protected void afterCreated() {
    }


    public void setOnNextListener(String price, OnNextListener onNextListener) {
        this.onNextListener = onNextListener;
        // Must be called after the views are bound, because it writes to tvMoney directly.
        tvMoney.setText(PriceUtil.toMoney(price));
    }


    @OnClick({R.id.iv_close, R.id.v_next, R.id.tv_wx, R.id.tv_ali})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_ali:

                tvAli.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.pay_ali, 0, R.mipmap.radio_pay_check, 0);
                tvWx.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.pay_wx, 0, R.mipmap.radio_pay, 0);

                type = "1";

                break;

            case R.id.tv_wx:

                tvAli.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.pay_ali, 0, R.mipmap.radio_pay, 0);
                tvWx.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.pay_wx, 0, R.mipmap.radio_pay_check, 0);

                type = "2";

                break;

            case R.id.v_next:

                // The dialog is dismissed before the callback runs; with no listener set, the
                // choice is discarded.
                dismiss();

                if (onNextListener != null) {
                    onNextListener.onNext(type);
                }

                break;
        }


    }


    public interface OnNextListener {
        void onNext(String type);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }
}
