/*
 * Shows a centered, cancelable dialog for typing a payment amount and hands the entered text to a
 * listener. A text watcher on the input removes any digit past two decimal places and adds a zero
 * before a leading dot. A focus listener drops a trailing dot when the field loses focus. The
 * confirm button reads the field, checks it with BaseUtil.largerZero, and only then calls the
 * listener. onClick itself never dismisses the dialog on confirm.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixravex.base.base.BaseDialog;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.util.ToastUtil;

/**
 * Describe: 输入金额
 */
public class InputMoneyDialog extends BaseDialog {
    @BindView(R.id.et)
    EditText et;
    private OnGetMoneyCountListener onGetMoneyCountListener;
    /**
     * Holds the last text written back into the field by the watcher or the focus listener, or
     * read from the field on confirm.
     */
    private String money;

    public InputMoneyDialog(Context context) {
        super(context, R.style.MyDialogStyleBottom);
        setCancelable(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_money;
    }


    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void afterCreated() {
        et.addTextChangedListener(new TextWatcher() {
            // Carries the decision from onTextChanged to afterTextChanged for the same edit. It is
            // only recomputed while the text contains a dot, so otherwise it keeps its last value.
            private boolean deleteLastChar = false;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // 小数点后最多两位
                if (charSequence.toString().contains(".")) {
                    // True when three or more characters follow the last dot. For "1.234", length
                    // 5 minus index 1 gives 4, so the flag is set. For "1.23", 4 minus 1 gives 3,
                    // so it is not.
                    deleteLastChar = charSequence.length() - charSequence.toString().lastIndexOf(".") >= 4;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                if (deleteLastChar) {
                    // Drops only the final character, so one extra digit typed at the end is
                    // removed. setText re-enters this watcher with the shorter text, which
                    // recomputes the flag.
                    money = s.toString().substring(0, s.toString().length() - 1);
                    et.setText(money);
                    // Puts the cursor back at the end after the text is replaced.
                    et.setSelection(et.getText().length());
                }

                // A leading dot becomes "0" plus the text, e.g. ".5" turns into "0.5".
                if (s.toString().startsWith(".")) {
                    money = "0" + s;
                    et.setText(money);
                    et.setSelection(et.getText().length());
                }
            }
        });

        // On losing focus a trailing dot is cut off, e.g. "12." becomes "12". Text without one is
        // left unchanged.
        et.setOnFocusChangeListener((v, hasFocus) -> {
            EditText editText = (EditText) v;
            if (!hasFocus) {
                if (editText.getText() != null) {
                    if (editText.getText().toString().endsWith(".")) {
                        money = editText.getText().subSequence(0, editText.getText().length() - 1).toString();
                        et.setText(money);
                        et.setSelection(et.getText().length());
                    }
                }
            }
        });
    }


    @OnClick({R.id.cancel, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel: {
                dismiss();
                break;
            }
            case R.id.next: {
                money = et.getText().toString();
                // Text rejected by BaseUtil.largerZero shows a toast and returns without calling
                // the listener.
                if (!BaseUtil.largerZero(money)) {
                    ToastUtil.showShort("请填写收款金额");
                    return;
                }
                if (this.onGetMoneyCountListener != null) {
                    onGetMoneyCountListener.getCount(money);
                }
                break;
            }
        }
    }

    public void setOnGetMoneyCountListener(OnGetMoneyCountListener onGetMoneyCountListener) {
        this.onGetMoneyCountListener = onGetMoneyCountListener;
    }

    public interface OnGetMoneyCountListener {
        void getCount(String money);
    }
}
