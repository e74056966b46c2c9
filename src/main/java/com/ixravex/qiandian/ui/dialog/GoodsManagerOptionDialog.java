/*
 * A bottom option sheet for one goods item with edit, shelf toggle, delete and cancel entries.
 * Each action notifies an optional OnOptionListener and then dismisses the sheet. The toggle's
 * label depends on the state passed to the constructor.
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

public class GoodsManagerOptionDialog extends BaseDialog {
    @BindView(R.id.v_edit)
    TextView vEdit;
    @BindView(R.id.v_off)
    TextView vOff;
    @BindView(R.id.v_delete)
    TextView vDelete;
    @BindView(R.id.v_cancel)
    TextView vCancel;
    private OnOptionListener onOptionListener;

    public GoodsManagerOptionDialog(Context mContext, int state) {
        super(mContext, R.style.MyDialogStyleBottom);
        setCancelable(true);
        // When state equals 4 the label reads 上架; any other value shows 下架. The off() callback is
        // the same either way, so the listener must decide what to do from its own copy of the
        // state.
        vOff.setText(state == 4 ? "上架" : "下架");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_costco_option;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void afterCreated() {
    }

    /**
     * The listener is called before dismiss for edit, toggle and delete. Cancel only dismisses,
     * and a missing listener still lets the sheet close.
     */
    @OnClick({R.id.v_edit, R.id.v_off, R.id.v_delete, R.id.v_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_edit:
                if (null != onOptionListener)
                    onOptionListener.edit();
                dismiss();
                break;
            case R.id.v_off:
                if (null != onOptionListener)
                    onOptionListener.off();
                dismiss();
                break;
            case R.id.v_delete:
                if (null != onOptionListener)
                    onOptionListener.del();
                dismiss();
                break;
            case R.id.v_cancel:
                dismiss();
                break;
        }
    }

    public interface OnOptionListener {
        void edit();

        void off();

        void del();
    }

    public void setOnOptionListener(OnOptionListener onOptionListener) {
        this.onOptionListener = onOptionListener;
    }
}
