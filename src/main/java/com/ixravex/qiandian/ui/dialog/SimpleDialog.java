/*
 * Shows a centered confirm dialog with one text line and cancel and next buttons. One listener of
 * each type can be set at the same time. cancel tells only the OnDialogSubmitListener, through
 * onCancel. next calls onSubmit with null on whichever listeners are set, the submit listener
 * first. Both buttons dismiss after notifying.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixravex.base.base.BaseDialog;
import com.ixravex.base.listener.OnDialogListener;
import com.ixravex.base.listener.OnDialogSubmitListener;
import com.ixravex.qiandian.R;

public class SimpleDialog extends BaseDialog {


    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.next)
    TextView next;
    private OnDialogSubmitListener onDialogSubmitListener;
    private OnDialogListener onDialogListener;

    public SimpleDialog(Context context) {
        super(context, R.style.MyDialogStyleBottom);
        setCancelable(true);
    }

    /**
     * The text is written only when content is bound; a call made earlier is dropped, not stored
     * for later.
     */
    public void setTitle(String s) {
        if (content != null) {
            content.setText(s);
        }
    }

    /**
     * Takes a string resource id and writes it into the content view instead of the window title.
     */
    @Override
    public void setTitle(int s) {
        if (content != null) {
            content.setText(s);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_simple;
    }


    @Override
    protected void afterCreated() {

    }

    public void setListener(OnDialogSubmitListener onDialogSubmitListener) {
        this.onDialogSubmitListener = onDialogSubmitListener;
    }

    /**
     * This overloads the other setter rather than replacing it, so both listeners can be held
     * together.
     */
    public void setListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }


    @OnClick({R.id.next, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                if (onDialogSubmitListener != null) {
                    onDialogSubmitListener.onCancel();
                }
                dismiss();
                break;
            case R.id.next:
                if (onDialogSubmitListener != null) {
                    // null is passed because this dialog collects no input.
                    onDialogSubmitListener.onSubmit(null);
                }
                if (onDialogListener != null) {
                    onDialogListener.onSubmit(null);
                }
                // Dismissal comes after the callbacks here, unlike in SignDialog.
                dismiss();
                break;
        }
    }
}
