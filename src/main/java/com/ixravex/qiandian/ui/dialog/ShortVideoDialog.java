/*
 * Bottom dialog with two option rows and a cancel row, each reporting a fixed position to the
 * optional listener: 1 for it1, 2 for it2 and 0 for cancel. Unlike the other dialogs in this
 * package, the listener runs before the dialog closes. The back key closes it without any
 * callback, because it is cancelable.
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

public class ShortVideoDialog extends BaseDialog {

    @BindView(R.id.it1)
    TextView it1;
    @BindView(R.id.it2)
    TextView it2;
    @BindView(R.id.cancel)
    TextView cancel;
    private OnButtonOptionListener onButtonOptionListener;

    public ShortVideoDialog(Context context) {
        super(context, R.style.MyDialogStyleBottom);
        setCancelable(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_video_long_click;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void afterCreated() {

    }

    @OnClick({R.id.it1, R.id.it2, R.id.cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.it1:
                // The listener runs first and the dialog closes afterwards, so the callback sees
                // it still showing.
                if (onButtonOptionListener != null)
                    onButtonOptionListener.onPosition(1);
                // This cancel() is the Dialog method, not the TextView field named cancel;
                // cancelling also dismisses.
                cancel();
                break;
            case R.id.it2:
                if (onButtonOptionListener != null)
                    onButtonOptionListener.onPosition(2);
                cancel();
                break;
            case R.id.cancel:
                // The cancel row also reports, with 0, so every button-driven close reaches the
                // listener.
                if (onButtonOptionListener != null)
                    onButtonOptionListener.onPosition(0);
                cancel();
                break;
        }
    }

    public void setOnButtonOptionListener(OnButtonOptionListener onButtonOptionListener) {
        this.onButtonOptionListener = onButtonOptionListener;
    }

    public interface OnButtonOptionListener {

        /**
         * Receives 0 for cancel, 1 for it1 or 2 for it2.
         */
        void onPosition(int position);
    }
}
