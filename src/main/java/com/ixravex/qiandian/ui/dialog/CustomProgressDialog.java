/*
 * A centred progress dialog that cannot be cancelled and does not darken the screen behind it.
 * Once the base dialog reports creation, it loads a progress image into its image view through
 * ImageWorker.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.Gravity;

import butterknife.BindView;

import com.ixravex.base.base.BaseDialog;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;

public class CustomProgressDialog extends BaseDialog {
    @BindView(R.id.iv_progress)
    AppCompatImageView ivProgress;

    public CustomProgressDialog(Context mContext) {
        super(mContext, R.style.MyDialogStyleBottom);
        setCancelable(false);
        // Dim amount 0 keeps the content behind the dialog at full brightness while the spinner
        // shows.
        getWindow().setDimAmount(0f);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_progress;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected void afterCreated() {
        // This runs in afterCreated so that ivProgress is already bound when the image is loaded
        // into it.
        ImageWorker.loadPic(mContext, R.mipmap.icon_progress, ivProgress);
    }
}
