/*
 * Shows a centred, non-cancelable dialog with a QR image loaded from the url given to the
 * constructor. Save dismisses the dialog and then calls the optional OnQrSaveListener, and cancel
 * only dismisses. Because back and outside taps do not close it, the two buttons are its way out.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixravex.base.base.BaseDialog;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;

public class QrCodeAgentDialog extends BaseDialog {

    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.v_save)
    TextView vSave;
    @BindView(R.id.v_cancel)
    TextView vCancel;

    private OnQrSaveListener onQrSaveListener;

    /**
     * The image load uses mContext from BaseDialog and the bound ivQr.
     */
    public QrCodeAgentDialog(Context context, String url) {
        super(context, R.style.MyDialogStyleBottom);
        setCancelable(false);
        ImageWorker.loadPic(mContext, url, ivQr);
    }

    public void setOnQrSaveListener(OnQrSaveListener onQrSaveListener) {
        this.onQrSaveListener = onQrSaveListener;
    }

    @OnClick({R.id.v_save, R.id.v_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_save:
                // The dialog is dismissed before save runs, so the listener works after the dialog
                // is gone. Without a listener, save just closes it.
                dismiss();
                if (onQrSaveListener != null) onQrSaveListener.save();
                break;
            case R.id.v_cancel:
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_qr_code;
    }

    @Override
    protected void afterCreated() {

    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    public interface OnQrSaveListener {
        void save();
    }
}
