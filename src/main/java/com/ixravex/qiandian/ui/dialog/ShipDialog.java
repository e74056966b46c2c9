/*
 * Bottom dialog with two text fields, et_firm and et_number, and Cancel and Next buttons that
 * share one click handler. Next passes both trimmed values to the listener only when neither is
 * empty. setClear empties the fields so the same instance can be shown again.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.base.BaseDialog;
import com.ixravex.qiandian.R;

public class ShipDialog extends BaseDialog {

    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.et_firm)
    EditText etFirm;
    @BindView(R.id.et_number)
    EditText etNumber;
    private OnNextListener onNextListener;

    public ShipDialog(Context context) {
        super(context, R.style.MyDialogStyleBottom);
        // Being cancelable lets the back key close the dialog without calling the listener.
        setCancelable(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ship;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void afterCreated() {
    }

    @OnClick({R.id.cancel, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                // The keyboard is hidden through the clicked view before dismissing, so it does
                // not stay up over the screen below.
                KeyboardUtils.hideSoftInput(view);
                dismiss();
                break;
            case R.id.next:
                String firm = etFirm.getText().toString().trim();
                String number = etNumber.getText().toString().trim();

                // If either field is empty or only spaces, the method returns with no message,
                // leaving the dialog and keyboard open.
                if (StringUtils.isEmpty(firm) || StringUtils.isEmpty(number)) {
                    return;
                }

                KeyboardUtils.hideSoftInput(view);
                // The dialog closes before the listener runs, so the callback sees it already
                // dismissed.
                dismiss();
                if (onNextListener != null)
                    onNextListener.onNext(firm, number);
                break;
        }
    }

    /**
     * 清除内容
     */
    public void setClear() {
        // Nothing in this class clears the fields on dismiss, so call this before showing again to
        // get an empty form.
        etFirm.setText("");
        etNumber.setText("");
    }

    public void setOnNextListener(OnNextListener onNextListener) {
        this.onNextListener = onNextListener;
    }

    public interface OnNextListener {

        /**
         * Both arguments are trimmed and never empty.
         */
        public void onNext(String firm, String number);
    }
}
