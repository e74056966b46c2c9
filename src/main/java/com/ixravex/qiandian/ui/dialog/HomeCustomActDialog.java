/*
 * Shows a centred dialog that can't be cancelled, holding one image that Glide loads from the
 * given string and sizes to fit a 325x460 dp box. Tapping the image calls the optional
 * OnTipsSubmitListener and then closes the dialog, while the close button only closes it. The
 * resizing step runs only when ivAct is already bound.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.AppCompatImageView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixravex.base.base.BaseDialog;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;

public class HomeCustomActDialog extends BaseDialog {
    @BindView(R.id.iv_act)
    AppCompatImageView ivAct;
    @BindView(R.id.v_close)
    FrameLayout vClose;
    private OnTipsSubmitListener onTipsSubmitListener;

    public HomeCustomActDialog(Context context) {
        super(context, R.style.MyDialogStyleBottom);
        setCancelable(false);
    }

    public void setImg(String img) {
        if (ivAct != null) {

            Glide.with(mContext)
                    .asBitmap()
                    .load(img)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // Fit the picture into 325x460 dp, keeping its aspect ratio
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivAct.getLayoutParams();
                            // The bitmap's pixel size is halved and then treated as dp. For
                            // example, an 800x1200 px bitmap counts as 400x600 dp before it is
                            // turned into screen pixels.
                            int imgw = SizeUtils.dp2px(resource.getWidth() * 1f / 2);
                            int imgH = SizeUtils.dp2px(resource.getHeight() * 1f / 2);
                            int baseW = SizeUtils.dp2px(325);
                            int baseH = SizeUtils.dp2px(460);


                            // Example where both sides are too large: 400x600 dp against 325x460
                            // gives s of about 1.23 and s1 of about 1.30. Height wins, so the
                            // height becomes 460 dp and the width 460/600*400, about 307 dp.
                            if (imgw > baseW && imgH > baseH) {
                                //按比例缩
                                float s = imgw * 1f / baseW;
                                float s1 = imgH * 1f / baseH;
                                // The side that goes over its limit by the larger factor is set to
                                // that limit, so the other side also ends up within its own limit.
                                if (s > s1) {
                                    layoutParams.width = baseW;
                                    layoutParams.height = (int) (baseW * 1f / (imgw) * (imgH));
                                } else {
                                    layoutParams.height = baseH;
                                    layoutParams.width = (int) (baseH * 1f / (imgH) * (imgw));
                                }

                            } else if (imgw > baseW) {
                                layoutParams.width = baseW;
                                layoutParams.height = (int) (baseW * 1f / (imgw) * (imgH));
                            } else if (imgH > baseH) {
                                layoutParams.height = baseH;
                                layoutParams.width = (int) (baseH * 1f / (imgH) * (imgw));

                            } else {
                                // An image that already fits keeps its halved size and is not
                                // enlarged.
                                layoutParams.width = imgw;
                                layoutParams.height = imgH;
                            }


                            // The earlier cast of getLayoutParams to LinearLayout.LayoutParams
                            // needs ivAct's parent to be a LinearLayout, or the cast throws.
                            ivAct.setLayoutParams(layoutParams);
                            ivAct.setImageBitmap(resource);
                        }
                    });
        }

        ImageWorker.loadPic(mContext, img, ivAct);
    }

    @OnClick({R.id.iv_act, R.id.v_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_act:
                if (onTipsSubmitListener != null) {
                    onTipsSubmitListener.onSubmit();
                }
                this.dismiss();
                break;
            case R.id.v_close:
                this.dismiss();
                break;
        }
    }

    public void setOnTipsSubmitListener(OnTipsSubmitListener onTipsSubmitListener) {
        this.onTipsSubmitListener = onTipsSubmitListener;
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
        return R.layout.dialog_home_custom_act;
    }
}
