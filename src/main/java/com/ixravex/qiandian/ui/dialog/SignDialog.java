/*
 * Asks the user for a signature in a centered, cancelable dialog and hands it to an
 * OnDialogListener. setSign prefills the edit field. next trims the input, refuses an empty value
 * with a toast, and on success dismisses and then calls onSubmit with the trimmed text. cancel
 * only dismisses and does not notify the listener.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.base.BaseDialog;
import com.ixravex.base.listener.OnDialogListener;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.util.ToastUtil;

public class SignDialog extends BaseDialog {
    /**
     * Holds the last value set or submitted; next overwrites it with the trimmed input even when
     * that input is empty.
     */
    String sign;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.cancel)
    TextView vCancel;
    @BindView(R.id.next)
    TextView vNext;
    private OnDialogListener onDialogListener;

    public SignDialog(Context context) {
        super(context, R.style.SimpleDialog);
        setCancelable(true);
    }

    /**
     * Null or empty input is ignored, leaving both sign and the edit field untouched; otherwise et
     * must already be bound, since it is written directly.
     */
    public void setSign(String sign) {
        if (StringUtils.isEmpty(sign)) {
            return;
        }
        this.sign = sign;
        et.setText(sign);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sign;
    }


    @Override
    protected void afterCreated() {

    }

    public void setListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @OnClick({R.id.cancel, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.next:
                // Example: "  abc " becomes "abc", while "   " becomes "" and is rejected below.
                sign = et.getText().toString().trim();
                if (StringUtils.isEmpty(sign)) {
                    ToastUtil.showShort("签名不能为空");
                    return;
                }
                // The dialog closes before the listener runs, so the listener sees it already
                // dismissed; with no listener set the text is still kept in sign.
                dismiss();
                if (onDialogListener != null) {
                    onDialogListener.onSubmit(sign);
                }
                break;
        }
    }
}
