/*
 * Centred, cancelable two-button prompt built on dialog_tips_two. The constructors set the content
 * and can replace the submit and cancel labels. The shorter string overloads chain down to the
 * four-argument one, passing empty strings that keep the layout's own labels. A cancel tap calls
 * OnTipsListener.onCancel; a submit tap calls OnTipsListener.onSubmit and then
 * OnTipsSubmitListener.onSubmit. Either tap then dismisses.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.base.BaseDialog;
import com.ixravex.qiandian.R;

/**
 * 提示的dialog
 */

public class NoticeDoDialog extends BaseDialog {

    @BindView(R.id.tv_content)
    AppCompatTextView tvContent;
    @BindView(R.id.tv_submit)
    AppCompatTextView tvSubmit;
    @BindView(R.id.tv_cancel)
    AppCompatTextView tvCancel;

    /**
     * The two listener slots are independent. Both may be set, and on submit both fire,
     * onTipsListener first.
     */
    private OnTipsListener onTipsListener;
    private OnTipsSubmitListener onTipsSubmitListener;

    /**
     * This form never changes the button labels; they stay as the layout defines them.
     */
    public NoticeDoDialog(@NonNull Context context, int contentResId) {
        super(context, R.style.MyDialogStyleBottom);
        setCancelable(true);
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = SizeUtils.dp2px(10);
        tvContent.setText(contentResId);

    }


    /**
     * Passes an empty submit label, which then cascades to an empty cancel label, so both buttons
     * keep their layout text.
     */
    public NoticeDoDialog(@NonNull Context context, String content) {
        this(
                context,
                content,
                "");
    }

    public NoticeDoDialog(@NonNull Context context, String content, String submit) {
        this(
                context,
                content,
                submit,
                "");
    }

    public NoticeDoDialog(@NonNull Context context, String content, String submit, String cancel) {
        super(context, R.style.MyDialogStyleBottom);
        setCancelable(true);
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = SizeUtils.dp2px(10);
        tvContent.setText(content);
        // StringUtils.isEmpty treats both null and "" as empty, so either value keeps the layout's
        // label.
        if (!StringUtils.isEmpty(submit)) {
            tvSubmit.setText(submit);
        }
        if (!StringUtils.isEmpty(cancel)) {
            tvCancel.setText(cancel);
        }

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
        return R.layout.dialog_tips_two;
    }

    @OnClick({R.id.tv_submit, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                if (onTipsListener != null) {
                    onTipsListener.onCancel();
                }
                dismiss();
                break;
            case R.id.tv_submit:
                if (onTipsListener != null) {
                    onTipsListener.onSubmit();
                }
                if (onTipsSubmitListener != null) {
                    onTipsSubmitListener.onSubmit();
                }
                dismiss();
                break;
            // Only tv_submit and tv_cancel are bound to this method, so this branch is not reached
            // through the bindings.
            default:
                break;
        }
    }

    public void setOnTipsListener(OnTipsListener onTipsListener) {
        this.onTipsListener = onTipsListener;
    }

    public void setOnTipsSubmitListener(
            OnTipsSubmitListener onTipsSubmitListener) {
        this.onTipsSubmitListener = onTipsSubmitListener;
    }
}
