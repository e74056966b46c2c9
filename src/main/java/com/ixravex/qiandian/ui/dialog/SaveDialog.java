/*
 * Centered, cancelable confirmation dialog with save and cancel views. Save notifies an optional
 * listener, and both choices close the dialog.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.ixravex.base.base.BaseDialog;
import com.ixravex.qiandian.R;

public class SaveDialog extends BaseDialog {

    private OnTipsSubmitListener onTipsSubmitListener;

    public SaveDialog(Context context) {
        super(context, R.style.MyDialogStyleBottom);
        this.setCancelable(true);
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_save;
    }

    @Override
    protected void afterCreated() {

    }

    /**
     * Only one listener is held; a later call replaces it, and passing null makes save only
     * dismiss.
     */
    public void setOnTipsSubmitListener(OnTipsSubmitListener l) {
        onTipsSubmitListener = l;
    }
    @OnClick({R.id.v_save, R.id.v_cancel})
    public void onClick(View view){
        switch (view.getId()){
            // The listener runs before dismiss is called, so the dialog is still showing while it
            // runs.
            case R.id.v_save:
                if(onTipsSubmitListener != null) onTipsSubmitListener.onSubmit();
                dismiss();
                break;
            case R.id.v_cancel:
                dismiss();
                break;
        }
    }
}
