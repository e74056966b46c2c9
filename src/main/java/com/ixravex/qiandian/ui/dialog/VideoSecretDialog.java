/*
 * Bottom-anchored chooser with three visibility options and a cancel button. Each option reports
 * itself to OnVSecretListener and then closes the dialog. The host sets the listener; with none
 * set, a choice only closes the dialog.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixravex.base.base.BaseDialog;
import com.ixravex.qiandian.R;

public class VideoSecretDialog extends BaseDialog {


    @BindView(R.id.all)
    TextView all;
    @BindView(R.id.part)
    TextView part;
    @BindView(R.id.no)
    TextView no;
    @BindView(R.id.cancel)
    TextView cancel;

    public VideoSecretDialog(Context context) {
        super(context, R.style.MyDialogStyleBottom);
        setCancelable(true);
    }

    @Override
    protected void afterCreated() {

    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @OnClick({R.id.all, R.id.part, R.id.no, R.id.cancel})
    public void onClick(View view) {
        // Every branch dismisses, so the dialog never stays open after a tap. Where there is a
        // callback, the listener is called before dismiss.
        switch (view.getId()) {
            case R.id.all:
                if (onVSecretListener != null) {
                    onVSecretListener.all();
                }
                dismiss();
                break;
            case R.id.part:
                if (onVSecretListener != null) {
                    onVSecretListener.part();
                }
                dismiss();
                break;
            case R.id.no:
                if (onVSecretListener != null) {
                    onVSecretListener.no();
                }
                dismiss();
                break;
            case R.id.cancel:
                // Cancel closes without notifying the listener, so the host sees no choice at all.
                dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_video_secret;
    }

    /**
     * Package-private and optional; when it is null the callback is simply skipped.
     */
    OnVSecretListener onVSecretListener;

    public void setOnVSecretListener(OnVSecretListener onVSecretListener) {
        this.onVSecretListener = onVSecretListener;
    }

    public interface OnVSecretListener {
        void all();

        void part();

        void no();
    }
}
