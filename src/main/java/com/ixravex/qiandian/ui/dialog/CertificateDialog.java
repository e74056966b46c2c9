/*
 * Shows an image from a URL in a centered dialog that back presses cannot cancel, so only the
 * close button dismisses it. show(url) stores the URL, posts the image load to bg so it runs after
 * queued view work, then shows the dialog. A long press on bg saves the stored URL through
 * PermissionUtil when it is not empty.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.base.BaseDialog;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.util.PermissionUtil;

public class CertificateDialog extends BaseDialog {


    @BindView(R.id.iv_close)
    FrameLayout ivClose;
    @BindView(R.id.iv)
    AppCompatImageView iv;
    @BindView(R.id.bg)
    LinearLayout bg;


    String url;
    public CertificateDialog(Context context) {
        super(context, R.style.MyDialogStyleBottom);

        setCancelable(false);

        // Long press saves the shown image
        bg.setOnLongClickListener(view -> {

            if(!StringUtils.isEmpty(url)){
                PermissionUtil.newInstance(mContext).save(url);
            }
            // Returning false leaves the long press unconsumed, so other long-press handling still
            // runs.
            return false;
        });

    }

    @Override
    protected void afterCreated() {

    }

    @OnClick(R.id.iv_close)
    public void onClick() {
        dismiss();
    }

    public void show(String url){
        this.url = url;
        bg.post(()->{
            ImageWorker.loadPic(mContext, url, iv);
        });
        show();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.dialog_certificate;
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }
}
