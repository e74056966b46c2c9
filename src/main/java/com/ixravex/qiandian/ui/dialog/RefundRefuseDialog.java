/*
 * Centred dialog with a reason field. Submit trims the text, refuses empty input with a toast,
 * then passes the id from setId and the reason to OnRefuseListener and closes. Views are found
 * right after super(), so the layout must be set by then.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;

import com.ixravex.base.base.BaseDialog;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.util.ToastUtil;

/**
 * Asks the merchant why a refund request is refused, then hands the request id and the reason to
 * the listener.
 */
public class RefundRefuseDialog extends BaseDialog {

    private String id;
    private OnRefuseListener listener;

    public RefundRefuseDialog(Context context) {
        super(context, R.style.MyDialogStyleBottom);
        setCancelable(true);
        EditText etReason = (EditText) findViewById(R.id.et_reason);
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tvSubmit = (TextView) findViewById(R.id.tv_submit);
        tvCancel.setOnClickListener(v -> dismiss());
        tvSubmit.setOnClickListener(v -> {
            // Because of the trim, input made only of spaces counts as empty and is refused.
            String reason = etReason.getText().toString().trim();
            if (reason.isEmpty()) {
                ToastUtil.showShort("请输入拒绝原因");
                return;
            }
            if (listener != null) {
                // id is whatever setId last stored, and is still null if setId was never called.
                listener.onRefuse(id, reason);
            }
            dismiss();
        });
    }

    /**
     * The id of the refund request being refused.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setListener(OnRefuseListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_refund_refuse;
    }

    @Override
    protected void afterCreated() {
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    public interface OnRefuseListener {
        void onRefuse(String id, String reason);
    }
}
