/*
 * Shows a centered dialog with a caller-supplied title and HTML-formatted body text. Its close
 * button dismisses it, and because it is cancelable the standard cancel actions also close it.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.ixravex.base.base.BaseDialog;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.util.TextUtils;

public class OrderReportDialog extends BaseDialog {

    @BindView(R.id.dialog_close)
    FrameLayout dialogClose;
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;


    public OrderReportDialog(Context context, String title, String content) {
        super(context, R.style.MyDialogStyleBottom);
        setCancelable(true);


        // Width and height scale with screen width against a 375-unit reference. On a
        // 750-pixel-wide screen the dialog is 750*315/375 = 630 by 750*363/375 = 726 pixels.
        int width = (int) (ScreenUtils.getScreenWidth() * 315 / 375.0);
        int height = (int) (ScreenUtils.getScreenWidth() * 363 / 375.0);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, height);
        getView().setLayoutParams(lp);

        // Setting text here depends on the base constructor having already bound the views;
        // otherwise these fields would still be null.
        dialogTitle.setText(title);
        tvContent.setText(TextUtils.setHtmlString(content));
    }

    @OnClick({R.id.dialog_close})
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_close) {
            dismiss();
        }
    }


    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_coupon_instructions;
    }

    @Override
    protected void afterCreated() {


    }

}
