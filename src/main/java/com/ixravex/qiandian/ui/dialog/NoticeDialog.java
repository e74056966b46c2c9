/*
 * Centred, cancelable one-button prompt that shows content text from either a string resource id
 * or a string. Tapping tv_submit calls the optional OnTipsSubmitListener and then dismisses.
 * Closing with the back key or an outside tap dismisses without notifying the listener.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixravex.base.base.BaseDialog;
import com.ixravex.qiandian.R;

/**
 * 提示的dialog
 */

public class NoticeDialog extends BaseDialog{

    @BindView(R.id.tv_content)
    AppCompatTextView tvContent;
    @BindView(R.id.tv_submit)
    AppCompatTextView tvSubmit;

    /**
     * Called only from a tv_submit tap; null means the tap just closes the dialog.
     */
    private OnTipsSubmitListener onTipsSubmitListener;

    public NoticeDialog(@NonNull Context context, int contentResId) {
        super(context,R.style.MyDialogStyleBottom);
        setCancelable(true);
        // tvContent is used right after super returns, so the views must already be bound by then
        // or this call fails.
        tvContent.setText(contentResId);
    }

    public NoticeDialog(@NonNull Context context, String content) {
        super(context,R.style.MyDialogStyleBottom);
        setCancelable(true);
        tvContent.setText(content);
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
        return R.layout.dialog_tips;
    }

    /**
     * The listener runs before dismiss, so it acts while the dialog is still showing.
     */
    @OnClick(R.id.tv_submit)
    public void onClick(View view) {
        if(onTipsSubmitListener!=null){
            onTipsSubmitListener.onSubmit();
        }
        dismiss();
    }

    public void setOnTipsSubmitListener(OnTipsSubmitListener onTipsSubmitListener) {
        this.onTipsSubmitListener = onTipsSubmitListener;
    }


}
