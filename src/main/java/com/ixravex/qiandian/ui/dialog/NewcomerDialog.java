/*
 * Centred dialog that summarizes newcomer activities in a flow layout, with an image, title and
 * subtitle for each. setNewcomers fills the rows. The user can leave only through the close frame
 * or the v_dialog view, and either tap first stores "true" under APP_NewcomerDialog in SPUtils'
 * default preferences before dismissing. A tap on v_dialog also calls the OnTipsSubmitListener, if
 * one is set, before the dialog closes.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.ixravex.base.base.BaseDialog;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.FlowLayout2;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.Newcomer;

import java.util.ArrayList;

/**
 * 新用户礼包提示窗口
 */

public class NewcomerDialog extends BaseDialog {
    @BindView(R.id.v_close)
    FrameLayout vClose;
    @BindView(R.id.tb_bt)
    AppCompatImageView tbBt;

    /**
     * Notified only on a v_dialog tap, before dismissal; close-frame taps skip it.
     */
    private OnTipsSubmitListener onTipsSubmitListener;
    @BindView(R.id.fl)
    FlowLayout2 fl;


    /**
     * Removes existing rows first, so a repeat call replaces the list; an empty list leaves the
     * flow layout empty.
     */
    public void setNewcomers(ArrayList<Newcomer> newcomers) {

        fl.removeAllViews();
        for( int i=0;i<newcomers.size();i++){
             View view = LayoutInflater.from(mContext).inflate(R.layout.item_newcomer, null);
            AppCompatTextView appCompatTextView = view.findViewById(R.id.tv_title);
            AppCompatImageView appCompatImageView=view.findViewById(R.id.iv_newcomer);
            AppCompatTextView appCompatTextViewContent = view.findViewById(R.id.tv_content);
            Newcomer newcomer=newcomers.get(i);
            // Loads getImg() and shows the subtitle, unlike NewcomerDetailDialog, which uses the
            // detail image and detail text.
            ImageWorker.loadPic(ActivityUtils.getTopActivity(),newcomer.getImg(), appCompatImageView);
            appCompatTextView.setText(newcomer.getActivityTitle() );
            appCompatTextViewContent.setText(newcomer.getActivitySubTitle() );
                fl.addView(view);
        }

    }

    public NewcomerDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyleBottom);
        // Not cancelable, so the back key and outside taps can't close it. For the user, both
        // remaining exits go through onClick and record the flag.
        setCancelable(false);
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
        return R.layout.dialog_newcomer;

    }

    @OnClick({R.id.v_close,R.id.v_dialog})
    public void onClick(View view) {
        // Written before the switch, so both bound taps record the flag, whichever view was hit.
        SPUtils.getInstance().put("APP_NewcomerDialog","true");
        switch (view.getId()) {
            case R.id.v_close:
                dismiss();
                break;
            case R.id.v_dialog:
                         // The listener runs before dismiss, while the dialog is still showing.
                         if (onTipsSubmitListener != null) {
                             onTipsSubmitListener.onSubmit();
                     }
                          dismiss();

                break;
        }
    }

    public void setOnTipsSubmitListener(OnTipsSubmitListener onTipsSubmitListener) {
        this.onTipsSubmitListener = onTipsSubmitListener;
    }
}
