/*
 * Centered, non-cancelable popup that shows a voucher amount in bold followed by a smaller fixed
 * suffix, and closes through one button. That cancel button dismisses the dialog and then notifies
 * OnVoucherDialogListener.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixravex.base.base.BaseDialog;
import com.ixravex.qiandian.R;

public class VoucherBlogDialog extends BaseDialog {
    @BindView(R.id.tv_voucher)
    AppCompatTextView tvVoucher;
    @BindView(R.id.btn_cancel)
    AppCompatTextView btnCancel;

    public VoucherBlogDialog(Context context, String price) {
        super(context, R.style.MyDialogStyleBottom);
        // Back press and outside taps cannot close it; only the button does.
        setCancelable(false);
        setPrice(price);
    }

    public void setPrice(String integral) {
        String value = "+" + integral + "消费券";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(value);
        // The last three characters are the suffix, so the bold span covers "+" and the amount,
        // and the size span covers only the suffix. For example, "50" gives "+50消费券", length 6,
        // with bold over 0 to 3 and 0.68 size over 3 to 6.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, value.length() - 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.68f), value.length() - 3, value.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvVoucher.setText(spannableString);
    }

    public void setBtnCancel(String title) {
        // Guards against a call made before the button view is bound.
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
        return R.layout.dialog_voucher_blog;
    }

    @OnClick(R.id.btn_cancel)
    public void onClick() {
        // The dialog is dismissed before the listener runs, so the callback happens after the
        // close has started.
        dismiss();
        if (onVoucherDialogListener != null) {
            onVoucherDialogListener.onCancel();
        }
    }

    private OnVoucherDialogListener onVoucherDialogListener;

    public void setOnVoucherDialogListener(OnVoucherDialogListener onVoucherDialogListener) {
        this.onVoucherDialogListener = onVoucherDialogListener;
    }

    public interface OnVoucherDialogListener {
        void onCancel();
    }
}
