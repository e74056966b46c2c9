/*
 * Centred, cancelable two-button prompt built on the dialog_notice_do_new layout. Its behaviour
 * matches NoticeDoDialog: the constructors set the content and can override the button labels,
 * with empty or null labels keeping the layout's text. A cancel tap notifies
 * OnTipsListener.onCancel. A submit tap notifies OnTipsListener.onSubmit and then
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

public class NoticeDoNewDialog extends BaseDialog {

    @BindView(R.id.tv_content)
    AppCompatTextView tvContent;
    @BindView(R.id.tv_submit)
    AppCompatTextView tvSubmit;
    @BindView(R.id.tv_cancel)
    AppCompatTextView tvCancel;

    /**
     * Both slots may be set at once; on submit this one is called before onTipsSubmitListener.
     */
    private OnTipsListener onTipsListener;
    private OnTipsSubmitListener onTipsSubmitListener;

    /**
     * The resource-id form sets only the content and leaves both button labels as the layout
     * defines them.
     */
    public NoticeDoNewDialog(@NonNull Context context, int contentResId) {
        super(context, R.style.MyDialogStyleBottom);
        setCancelable(true);
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = SizeUtils.dp2px(10);
        // tvContent is used right after super returns, so the views must already be bound by then.
        tvContent.setText(contentResId);

    }


    /**
     * Passes an empty submit label, and the three-argument form adds an empty cancel label, so
     * both buttons keep their layout text.
     */
    public NoticeDoNewDialog(@NonNull Context context, String content) {
        this(
                context,
                content,
                "");
    }

    public NoticeDoNewDialog(@NonNull Context context, String content, String submit) {
        this(
                context,
                content,
                submit,
                "");
    }

    public NoticeDoNewDialog(@NonNull Context context, String content, String submit, String cancel) {
        super(context, R.style.MyDialogStyleBottom);
        setCancelable(true);
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = SizeUtils.dp2px(10);
        tvContent.setText(content);
        // StringUtils.isEmpty is true for null and "", so either value leaves the corresponding
        // label unchanged.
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
        return R.layout.dialog_notice_do_new;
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
            // The bindings attach this method to the two button ids only, so this branch is not
            // reached through them.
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
