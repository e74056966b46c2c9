/*
 * Centred, cancellable dialog whose title and body come from setContent; its submit button only
 * dismisses it. The views are bound through ButterKnife, so setContent needs the binding done
 * first, or the fields are still null.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixravex.base.base.BaseDialog;
import com.ixravex.qiandian.R;

/**
 * Centred dialog showing a titled rule text as plain text, closed by its button.
 */
public class RuleTvDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    AppCompatTextView tvContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    public RuleTvDialog(Context context) {
        super(context, R.style.MyDialogStyleBottom);
        setCancelable(true);
    }

    public void setContent(String title, String content) {
        tvTitle.setText(title);
        tvContent.setText(content);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_rule_tv;
    }

    @Override
    protected void afterCreated() {
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * The view argument is ignored because tv_submit is the only view wired to this handler.
     */
    @OnClick(R.id.tv_submit)
    public void onClick(View view) {
        dismiss();
    }
}
