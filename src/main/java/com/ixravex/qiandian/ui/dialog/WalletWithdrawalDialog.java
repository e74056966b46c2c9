/*
 * Shows a bottom sheet for a withdrawal: setMoney displays an amount formatted by PriceUtil, the
 * user types into etWx, and the next button passes that text to the registered OnWithdrawListener.
 * A TextWatcher keeps name in step with the field, trimmed, and onClick reads name rather than the
 * view. An empty entry shows the field's hint as a toast instead of submitting. The close icon
 * dismisses the sheet, while submitting leaves it open here.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.base.BaseDialog;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.util.PriceUtil;
import com.ixravex.qiandian.util.ToastUtil;

public class WalletWithdrawalDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.iv_close)
    AppCompatImageView ivClose;
    @BindView(R.id.tv_money)
    AppCompatTextView tvMoney;
    @BindView(R.id.et_wx)
    AppCompatEditText etWx;
    @BindView(R.id.v_wx)
    LinearLayout vWx;
    @BindView(R.id.v_next)
    AppCompatTextView vNext;
    /**
     * Holds the last trimmed text of etWx. It is null until the first edit, which onClick treats
     * as empty.
     */
    private String name;

    public interface OnWithdrawListener {
        void onSubmit(String code);
    }

    /**
     * May stay null; onClick then drops a valid submit without any feedback.
     */
    public OnWithdrawListener onWithdrawListener;

    public void setOnWithdrawListener(OnWithdrawListener onWithdrawListener) {
        this.onWithdrawListener = onWithdrawListener;
    }

    public WalletWithdrawalDialog(Context context) {
        super(context, R.style.MyDialogStyleBottom);
        setCancelable(true);
        // Full width, with the height wrapping the content.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getView().setLayoutParams(layoutParams);
        etWx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Because of the trim, input made only of spaces becomes "" and is rejected on
                // submit.
                name = s.toString().trim();
            }
        });
    }

    /**
     * Callers pass the raw amount string, and PriceUtil.toMoney formats it for display.
     */
    public void setMoney(String money) {
        tvMoney.setText(PriceUtil.toMoney(money));
    }


    @Override
    protected void afterCreated() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_withdrawal;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @OnClick({R.id.iv_close, R.id.v_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.v_next:
                // StringUtils.isEmpty is true for both null and "", which covers "not edited yet"
                // and "whitespace only". By contrast, "  ab " is submitted as "ab".
                if (StringUtils.isEmpty(name)) {
                    ToastUtil.showShort(etWx.getHint());
                    break;
                }
                if (onWithdrawListener != null) onWithdrawListener.onSubmit(name);
                break;

        }
    }
}
