/*
 * Bottom-anchored, cancelable dialog that shows a title and an HTML rule text in a web view. It is
 * sized to two thirds of the app screen height and is closed by its close icon.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.ixravex.base.base.BaseDialog;
import com.ixravex.baseui.widget.ClientWebView;
import com.ixravex.qiandian.R;

public class RuleWebDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.web) ClientWebView web;

    public RuleWebDialog(Context context) {
        super(context, R.style.MyDialogStyleBottom);
        this.setCancelable(true);
        // Height is getAppScreenHeight()*2/3 in integer arithmetic, multiplying first; a 1920 px
        // screen gives a 1280 px tall dialog.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getAppScreenHeight()*2/3);
        getView().setLayoutParams(params);
    }

    /**
     * Writes straight into the bound fields, so it must not run before they are bound. The HTML is
     * loaded as a UTF-8 string with no base URL.
     */
    public void setContent(String title, String content){
        tvTitle.setText(title);
        web.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_rule_online;
    }

    @Override
    protected void afterCreated() {

    }

    @OnClick(R.id.iv_close)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
