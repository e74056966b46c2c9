/*
 * Bottom sheet of tappable reason rows from which one may be picked. The picked text lives in
 * selected, and refreshChecks draws a checked or unchecked radio icon on each row by comparing the
 * row's text with it. Views come from ButterKnife bindings, so setDialogTitle and setReasons need
 * the binding done first. Confirming without a pick shows a toast and keeps the sheet open;
 * otherwise onRefund gets the reason and the sheet closes.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixravex.base.base.BaseDialog;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.util.ToastUtil;

import java.util.ArrayList;

/**
 * Bottom sheet listing reasons to pick one from. Confirming hands the picked reason to the
 * listener and closes the sheet.
 */
public class OrderRefundDialog extends BaseDialog {

    @BindView(R.id.dialog_title)
    AppCompatTextView dialogTitle;
    @BindView(R.id.dialog_close)
    FrameLayout dialogClose;
    @BindView(R.id.v_reasons)
    LinearLayout vReasons;

    private String selected;
    private OnRefundListener onRefundListener;

    public OrderRefundDialog(Context context) {
        super(context, R.style.MyDialogStyleBottom);
        setCancelable(true);
    }

    public void setDialogTitle(String title) {
        dialogTitle.setText(title);
    }

    /**
     * Builds one row per reason; selected (may be null) is marked as picked.
     */
    public void setReasons(ArrayList<String> reasons, String selected) {
        this.selected = selected;
        // Old rows are removed first, so a second call replaces the list instead of appending to
        // it. A null list leaves the sheet empty, but selected keeps the value passed in.
        vReasons.removeAllViews();
        if (reasons == null) return;
        for (String reason : reasons) {
            TextView row = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_order_reason, vReasons, false);
            row.setText(reason);
            // Each row captures its own reason text, so a tap picks it and redraws every row. If
            // two reasons are equal, both rows show as checked.
            row.setOnClickListener(v -> {
                this.selected = reason;
                refreshChecks();
            });
            vReasons.addView(row);
        }
        refreshChecks();
    }

    private void refreshChecks() {
        for (int i = 0; i < vReasons.getChildCount(); i++) {
            TextView row = (TextView) vReasons.getChildAt(i);
            // Matching is by text. For example, selected "A" with rows "A" and "B" checks only the
            // first row, and a selected value found in no row checks none.
            boolean checked = row.getText().toString().equals(selected);
            row.setCompoundDrawablesWithIntrinsicBounds(0, 0, checked ? R.mipmap.radio_pay_check : R.mipmap.radio_pay, 0);
        }
    }

    public void setOnRefundListener(OnRefundListener onRefundListener) {
        this.onRefundListener = onRefundListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_refund;
    }

    @Override
    protected void afterCreated() {
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @OnClick({R.id.dialog_close, R.id.dialog_bt_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_close:
                dismiss();
                break;
            case R.id.dialog_bt_sure:
                // A null or empty selection blocks confirming. The listener is optional, but after
                // a valid pick the sheet always closes.
                if (selected == null || selected.isEmpty()) {
                    ToastUtil.showShort("请选择原因");
                    return;
                }
                if (onRefundListener != null) {
                    onRefundListener.onRefund(selected);
                }
                dismiss();
                break;
        }
    }

    public interface OnRefundListener {
        void onRefund(String reason);
    }
}
