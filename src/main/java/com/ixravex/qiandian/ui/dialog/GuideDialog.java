/*
 * Shows a centred dialog that can't be cancelled, with three buttons, and reports the user's
 * choice to an optional OnGuideClickListener. Only the next button records that the guide was
 * shown, by storing true under "guideShowed" in SPUtils. Refuse and next both close the dialog,
 * but the agreement button leaves it open.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.ixravex.base.base.BaseDialog;
import com.ixravex.baseui.listener.OnGuideClickListener;
import com.ixravex.qiandian.R;

public class GuideDialog extends BaseDialog {

    @BindView(R.id.v_agreement)
    TextView vAgreement;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.v_refuse)
    TextView vRefuse;
    @BindView(R.id.v_next)
    TextView vNext;
    private OnGuideClickListener onGuideClickListener;


    public GuideDialog(Context context) {
        super(context, R.style.MyDialogStyleBottom);
        // Back presses and taps outside can't close it, so only refuse or next end the dialog.
        setCancelable(false);
    }

    public void setOnGuideClickListener(OnGuideClickListener onGuideClickListener) {
        this.onGuideClickListener = onGuideClickListener;
    }

    @OnClick({R.id.v_agreement, R.id.v_refuse, R.id.v_next})
    public void onClick(View view) {
        switch (view.getId()) {
            // There is no dismiss here, so after agreeI the dialog stays on screen and still waits
            // for refuse or next.
            case R.id.v_agreement:
                if (onGuideClickListener != null) {
                    onGuideClickListener.agreeI();
                }

                break;
            case R.id.v_refuse:
                if (onGuideClickListener != null) {
                    onGuideClickListener.onRefuse();
                }
                this.dismiss();
                break;
            case R.id.v_next:
                // The flag is written before onAgree runs, so the listener already sees
                // guideShowed as true.
                SPUtils.getInstance().put("guideShowed", true);
                if (onGuideClickListener != null) {
                    onGuideClickListener.onAgree();
                }
                this.dismiss();
                break;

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
        return R.layout.pop_guide;
    }
}
