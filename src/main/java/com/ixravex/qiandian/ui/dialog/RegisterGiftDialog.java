/*
 * Centred dialog that cannot be cancelled. Each of its three links closes it and then calls the
 * matching OnOptionListener method, while the close button only dismisses it. initData may replace
 * the body text with the message from a HomeCoupon. The listener is read at tap time, so it can be
 * set after construction.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.ixravex.base.base.BaseDialog;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.HomeCoupon;

/**
 * Shown once after registering: the gift has been sent, with links to the coupons, the points
 * ("积点") and the Mine tab. Each link closes the dialog first.
 */
public class RegisterGiftDialog extends BaseDialog {

    /**
     * Kept as a field because initData writes to it after construction, unlike the buttons, which
     * only need their listeners.
     */
    private final TextView tvContent;
    private OnOptionListener onOptionListener;

    public RegisterGiftDialog(Context context) {
        super(context, R.style.MyDialogStyleBottom);
        // Back presses and outside taps don't close it, so the user must use one of the four
        // buttons.
        setCancelable(false);
        tvContent = (TextView) findViewById(R.id.tv_content);
        TextView tvCoupon = (TextView) findViewById(R.id.tv_coupon);
        TextView tvVoucher = (TextView) findViewById(R.id.tv_voucher);
        TextView tvMine = (TextView) findViewById(R.id.tv_mine);
        TextView tvClose = (TextView) findViewById(R.id.tv_close);
        tvCoupon.setOnClickListener(v -> {
            dismiss();
            if (onOptionListener != null) onOptionListener.toCoupon();
        });
        tvVoucher.setOnClickListener(v -> {
            dismiss();
            if (onOptionListener != null) onOptionListener.toVoucher();
        });
        tvMine.setOnClickListener(v -> {
            dismiss();
            if (onOptionListener != null) onOptionListener.toMine();
        });
        tvClose.setOnClickListener(v -> dismiss());
    }

    /**
     * The reply's message, when there is one, replaces the default text.
     */
    public void initData(HomeCoupon homeCoupon) {
        // A null coupon or an empty message keeps the layout's default text.
        if (homeCoupon != null && !TextUtils.isEmpty(homeCoupon.getMsg())) {
            tvContent.setText(homeCoupon.getMsg());
        }
    }

    public void setOnOptionListener(OnOptionListener onOptionListener) {
        this.onOptionListener = onOptionListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_register_gift;
    }

    @Override
    protected void afterCreated() {
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    public interface OnOptionListener {
        void toCoupon();

        void toVoucher();

        void toMine();
    }
}
