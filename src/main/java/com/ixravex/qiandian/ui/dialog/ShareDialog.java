/*
 * Bottom-anchored share sheet built on BaseDialog, whose ButterKnife-bound text buttons all go to
 * one click handler. For QQ and WeChat buttons the handler first checks that the app is available.
 * It then closes the sheet and notifies whichever of three optional listeners handle that action.
 * show(...) or one of its three presets sets which optional buttons appear, and each of them also
 * displays the dialog. The general, goods and video share listeners are independent, and a click
 * forwards to every one that is set and defines that action.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixravex.base.base.BaseDialog;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.listener.OnShareGoodsListener;
import com.ixravex.qiandian.ui.listener.OnShareListener;
import com.ixravex.qiandian.ui.listener.OnShareVideoListener;
import com.ixravex.qiandian.util.ToastUtil;

public class ShareDialog extends BaseDialog {

    @BindView(R.id.v_qq)
    AppCompatTextView vQq;
    @BindView(R.id.v_zone)
    AppCompatTextView vZone;
    @BindView(R.id.v_wx)
    AppCompatTextView vWx;
    @BindView(R.id.v_circle)
    AppCompatTextView vCircle;
    @BindView(R.id.v_report)
    AppCompatTextView vReport;
    @BindView(R.id.v_download)
    AppCompatTextView vDownload;
    @BindView(R.id.v_cu)
    AppCompatTextView vCu;
    @BindView(R.id.v_cancel)
    AppCompatTextView vCancel;
    @BindView(R.id.v_video)
    AppCompatTextView vVideo;
    private OnShareListener onShareListener;
    private OnShareGoodsListener onGoodsShareListener;
    private OnShareVideoListener onShareVideoListener;

    public ShareDialog(Context context) {
        // Uses the bottom dialog style; being cancelable lets the back key close the sheet without
        // any callback.
        super(context, R.style.MyDialogStyleBottom);
        setCancelable(true);
    }

    /**
     * These hook overrides give the base dialog the share layout and bottom gravity; afterCreated
     * adds nothing.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void afterCreated() {
    }

    @OnClick({R.id.v_qq, R.id.v_zone, R.id.v_wx, R.id.v_circle, R.id.v_report, R.id.v_download, R.id.v_cu, R.id.v_cancel, R.id.v_video})
    public void onClick(View view) {
        // Buttons are told apart by view id, because every bound button shares this one handler.
        switch (view.getId()) {
            case R.id.v_qq:
                // When the app check fails, a toast shows and the early return keeps the sheet
                // open.
                if (!BaseUtil.isAvailableQQ()) {
                    ToastUtil.showShort(R.string.check_qq);
                    return;
                }
                // When QQ is available the sheet only closes; neither the QQ nor the QQ zone
                // button calls any listener.
                dismiss();
                break;
            case R.id.v_zone:
                if (!BaseUtil.isAvailableQqZone()) {
                    ToastUtil.showShort(R.string.check_qq_zone);
                    return;
                }
                dismiss();
                break;
            case R.id.v_wx:
                if (!BaseUtil.isAvailableWX()) {
                    ToastUtil.showShort(R.string.check_wx);
                    return;
                }
                dismiss();

                // All three listeners are tried in this order, so a caller that registered several
                // gets onWx on each of them.
                if (onShareListener != null)
                    onShareListener.onWx();

                if (onGoodsShareListener != null)
                    onGoodsShareListener.onWx();

                if (onShareVideoListener != null)
                    onShareVideoListener.onWx();

                break;
            case R.id.v_circle:
                // The moments button uses the same WeChat availability check and toast as the
                // WeChat button.
                if (!BaseUtil.isAvailableWX()) {
                    ToastUtil.showShort(R.string.check_wx);
                    return;
                }
                dismiss();

                if (onShareListener != null)
                    onShareListener.onCircle();

                if (onGoodsShareListener != null)
                    onGoodsShareListener.onCircle();

                if (onShareVideoListener != null)
                    onShareVideoListener.onCircle();

                break;


            // The video and v_cu buttons notify only the goods listener, while report and download
            // notify only the video listener.
            case R.id.v_video:
                dismiss();
                if (onGoodsShareListener != null)
                    onGoodsShareListener.onVideo();
                break;
            case R.id.v_cu:
                dismiss();
                if (onGoodsShareListener != null)
                    onGoodsShareListener.onCu();
                break;
            case R.id.v_cancel:
                // Cancel closes the sheet without any callback.
                dismiss();
                break;

            case R.id.v_report:
                dismiss();
                if (onShareVideoListener != null)
                    onShareVideoListener.onReport();
                break;
            case R.id.v_download:
                dismiss();
                if (onShareVideoListener != null)
                    onShareVideoListener.onDownload();
                break;
        }
    }

    /**
     * Presets: simple shows only the circle button among the optional five; video adds report and
     * download; goods adds v_cu and video. QQ, zone, WeChat and cancel keep whatever visibility
     * the layout gives them.
     */
    public void setSimple() {
        show(true, false, false, false, false);
    }

    public void setVideoShare() {
        show(true, true, true, false, false);
    }

    public void setGoodsShare() {
        show(true, false, false, true, true);
    }

    /**
     * Switches the five optional buttons between VISIBLE and GONE, so hidden ones take no space,
     * then shows the dialog. The fields must already be bound, or this throws. For example,
     * show(true, false, false, true, true) matches setGoodsShare.
     */
    public void show(boolean isCircle, boolean isReport, boolean isDownload, boolean isGoods, boolean isVideo) {
        vCircle.setVisibility(isCircle ? View.VISIBLE : View.GONE);
        vReport.setVisibility(isReport ? View.VISIBLE : View.GONE);
        vDownload.setVisibility(isDownload ? View.VISIBLE : View.GONE);
        vCu.setVisibility(isGoods ? View.VISIBLE : View.GONE);
        vVideo.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        show();
    }

    /**
     * Listeners may be set in any combination or left null, and each click checks for null before
     * calling.
     */
    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    public void setOnGoodsShareListener(OnShareGoodsListener onGoodsShareListener) {
        this.onGoodsShareListener = onGoodsShareListener;
    }

    public void setOnShareVideoListener(OnShareVideoListener onShareVideoListener) {
        this.onShareVideoListener = onShareVideoListener;
    }
}
