/*
 * Centered, non-cancelable popup showing a "+amount" voucher figure, with alternate tip and title
 * text for two type codes. Its button either hands control to OnVoucherListener or, when no
 * listener is set, just closes the dialog.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixravex.base.base.BaseDialog;
import com.ixravex.qiandian.R;

public class VoucherDialog extends BaseDialog {

    @BindView(R.id.tv_tip)
    AppCompatTextView tvTip;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_voucher)
    AppCompatTextView tvVoucher;
    @BindView(R.id.btn_cancel)
    AppCompatTextView btnCancel;
    @BindView(R.id.bg)
    AppCompatImageView bg;
    @BindView(R.id.tv)
    AppCompatTextView tv;


    public VoucherDialog(Context context, String integral) {
        // A type of 0 keeps the layout's own tip and title text.
        this(context, 0, integral);
    }

    public VoucherDialog(Context context, int ts, String integral) {
        super(context, R.style.MyDialogStyleBottom);
        setCancelable(false);
        // integral is shown as given with a plus sign, so "30" becomes "+30".
        tvVoucher.setText(String.format("+%s", integral));
        // Only types 1 and 2 replace the tip and title; any other value leaves them as the layout
        // defines them.
        if (ts == 1 || ts == 2) {
            tvTip.setText("福利\n专享");
            tvTitle.setText("支付成功");
        }

    }

    public void setBtnCancel(String title) {
        if (btnCancel != null) {
            btnCancel.setText(title);
        }
    }


    @Override
    protected void afterCreated() {

    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_voucher;
    }

    @OnClick(R.id.btn_cancel)
    public void onClick(View view) {
        // With a listener set, the dialog is not dismissed here, so the listener must close it if
        // needed.
        if (onVoucherListener != null) {
            onVoucherListener.onSee();
        } else {
            dismiss();
        }
    }

    private OnVoucherListener onVoucherListener;

    public void setOnVoucherListener(OnVoucherListener onVoucherListener) {
        this.onVoucherListener = onVoucherListener;
    }

    public interface OnVoucherListener {
        void onSee();
    }
}
