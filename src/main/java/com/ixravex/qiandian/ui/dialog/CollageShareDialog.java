/*
 * A bottom dialog that shares a group-buy goods to WeChat, either as a mini-program card or as a
 * Moments poster image, and hands the cu and video actions back to a listener. setData supplies
 * the goods and member ids that both fetch calls send. A share click reuses a cached reply if
 * there is one; otherwise it fetches it and then builds the picture. To build it, an off-screen
 * layout is filled with text, its images are requested on the UI thread, and one second later the
 * layout is drawn to a Bitmap and passed to the Umeng share library. The dialog closes after a
 * share call, a cancel, or a handed-off action.
 */
package com.ixravex.qiandian.ui.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.ixravex.ali.svideo.common.utils.ThreadUtils;
import com.ixravex.base.base.BaseDialog;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.CollageHomeShare;
import com.ixravex.qiandian.bean.CollagePoster;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.listener.OnShareGoodsListener;
import com.ixravex.qiandian.util.BitmapUtils;
import com.ixravex.qiandian.util.PriceUtil;
import com.ixravex.qiandian.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

public class CollageShareDialog extends BaseDialog {

    @BindView(R.id.v_wx)
    AppCompatTextView vWx;
    @BindView(R.id.v_circle)
    AppCompatTextView vCircle;
    @BindView(R.id.v_qq)
    AppCompatTextView vQq;
    @BindView(R.id.v_zone)
    AppCompatTextView vZone;
    @BindView(R.id.v_report)
    AppCompatTextView vReport;
    @BindView(R.id.v_download)
    AppCompatTextView vDownload;
    @BindView(R.id.v_cu)
    AppCompatTextView vCu;
    @BindView(R.id.v_video)
    AppCompatTextView vVideo;
    @BindView(R.id.v_cancel)
    AppCompatTextView vCancel;

    /**
     * Used to inflate the poster layouts, load images, run work on the UI thread and start each
     * share.
     */
    private final Activity activity;
    private OnShareGoodsListener onGoodsShareListener;
    private String groupGoodsId;
    private String memberId;
    /**
     * Cached replies stay null until the first successful fetch; once set, later clicks build the
     * picture without a new request.
     */
    private CollageHomeShare collageHomeShare;
    private CollagePoster collagePoster;

    public void setOnGoodsShareListener(OnShareGoodsListener onGoodsShareListener) {
        this.onGoodsShareListener = onGoodsShareListener;
    }

    public CollageShareDialog(Activity activity) {
        super(activity, R.style.MyDialogStyleBottom);
        this.activity = activity;
        setCancelable(true);
    }

    /**
     * Shows the Moments button and leaves vCu and vVideo as they are; it reads vCircle, so the
     * views must already be bound or this throws a NullPointerException.
     */
    public void setData(String groupGoodsId, String memberId) {
        this.groupGoodsId = groupGoodsId;
        this.memberId = memberId;
        vCircle.setVisibility(View.VISIBLE);
    }

    /**
     * Like the two-argument form, but also toggles the cu and video buttons together: showToCu
     * false makes both GONE.
     */
    public void setData(String groupGoodsId, String memberId, boolean showToCu) {
        this.groupGoodsId = groupGoodsId;
        this.memberId = memberId;
        vCircle.setVisibility(View.VISIBLE);
        vCu.setVisibility(showToCu ? View.VISIBLE : View.GONE);
        vVideo.setVisibility(showToCu ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void afterCreated() {

    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share;
    }

    /**
     * Only these five ids are handled; vQq, vZone, vReport and vDownload have no branch here. Each
     * WeChat branch stops with a toast when BaseUtil.isAvailableWX() is false, before any request
     * is made.
     */
    @OnClick({R.id.v_wx, R.id.v_circle, R.id.v_cu, R.id.v_cancel, R.id.v_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.v_wx:
                if (!BaseUtil.isAvailableWX()) {
                    ToastUtil.showShort(R.string.check_wx);
                    return;
                }
                if (collageHomeShare != null)
                    createWxBitmap();
                else
                    getCollageHomeShare();
                break;
            case R.id.v_circle:
                if (!BaseUtil.isAvailableWX()) {
                    ToastUtil.showShort(R.string.check_wx);
                    return;
                }
                if (collagePoster != null)
                    createCircleBitmap();
                else
                    getCollagePoster();
                break;
            case R.id.v_cu:
                // dismiss runs before the callback, so the listener acts with the dialog already
                // closing; a null listener just closes it.
                dismiss();
                if (onGoodsShareListener != null)
                    onGoodsShareListener.onCu();
                break;
            case R.id.v_cancel:
                dismiss();
                break;
            case R.id.v_video:
                dismiss();
                if (onGoodsShareListener != null)
                    onGoodsShareListener.onVideo();
                break;
        }
    }

    private void getCollageHomeShare() {
        JsonNetWorker.tag(this).getCollageHomeShare(groupGoodsId, memberId, new OkCallBack<BaseModel<CollageHomeShare>>() {
            @Override
            public void onSuccess(Response<BaseModel<CollageHomeShare>> response) {
                // The reply's data is stored before building, so the next WeChat click skips the
                // request.
                collageHomeShare = response.body().getData();
                createWxBitmap();
            }
        });
    }

    private void getCollagePoster() {
        JsonNetWorker.tag(this).getCollagePoster(groupGoodsId, memberId, new OkCallBack<BaseModel<CollagePoster>>() {
            @Override
            public void onSuccess(Response<BaseModel<CollagePoster>> response) {
                collagePoster = response.body().getData();
                createCircleBitmap();
            }
        });
    }

    /**
     * create wx bitmap
     */
    private void createWxBitmap() {
        // The layout is inflated with no parent and never attached to a window here; it exists
        // only to be drawn into the shared picture.
        View view = LayoutInflater.from(activity).inflate(R.layout.wx_collage_goods, null);
        BitmapUtils bitmapUtils = BitmapUtils.newInstance(activity);
        bitmapUtils.layoutView(view);

        AppCompatImageView ivBg = view.findViewById(R.id.iv_bg);
        CornerImageView ivGood = view.findViewById(R.id.iv_goods);
        AppCompatTextView tvPrice = view.findViewById(R.id.tv_price);
        AppCompatTextView tvPriceOld = view.findViewById(R.id.tv_price_old);
        AppCompatTextView tvSell = view.findViewById(R.id.tv_sell);

        ivGood.setRadius(10);
        // Prices are shown as returned, behind a yuan sign: a group price of "19.9" becomes
        // "￥19.9", and sales of 12 read "已拼 12 份".
        tvPrice.setText(String.format("￥%s", collageHomeShare.getGroupPrice()));
        tvSell.setText(String.format("已拼 %s 份", collageHomeShare.getSales()));
        tvPriceOld.setText(String.format("￥%s", collageHomeShare.getGoodsPrice()));
        PriceUtil.setDeleteLine(tvPriceOld);

        // Image loads are posted to the UI thread so they run there, whichever thread reaches this
        // method.
        activity.runOnUiThread(() -> {
            ImageWorker.loadPic(activity, collageHomeShare.getWxBgImage(), ivBg);
            ImageWorker.loadPic(activity, collageHomeShare.getImage(), ivGood);
        });

        // The capture waits 1000 ms after the image loads are posted, so the pictures can appear
        // in it; until then the lambda holds the inflated view and bitmapUtils.
        ThreadUtils.runOnUiThread(() -> toWx(bitmapUtils.convertViewToBitmap(view)), 1000);
    }

    private void toWx(Bitmap bitmap) {
        // A null bitmap returns without sharing and leaves the dialog open.
        if (bitmap == null)
            return;

        UMImage thumb = new UMImage(activity, bitmap);
        // The card is built from the share reply. getCompatibleLowerVersion goes to the
        // constructor and the poster becomes the thumbnail. The title fills both title and
        // description, the path comes from getUrl, and the user name from getAppId.
        UMMin umMin = new UMMin(collageHomeShare.getCompatibleLowerVersion());
        umMin.setThumb(thumb);
        umMin.setTitle(collageHomeShare.getTitle());
        umMin.setDescription(collageHomeShare.getTitle());
        umMin.setPath(collageHomeShare.getUrl());
        umMin.setUserName(collageHomeShare.getAppId());

        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umMin).share();
        // dismiss is called as soon as share() returns, not from a share result callback.
        dismiss();
    }


    /**
     * create wx circle bitmap
     */
    private void createCircleBitmap() {

        // Uses the same off-screen approach as the card, but with the Moments poster layout and
        // loadBitmapFromView instead of convertViewToBitmap.
        View view = LayoutInflater.from(activity).inflate(R.layout.wx_circle_collage_goods, null);
        BitmapUtils bitmapUtils = BitmapUtils.newInstance(activity);
        bitmapUtils.layoutView(view);

        ConstraintLayout vPoster = view.findViewById(R.id.v_poster);
        AppCompatImageView ivBg = view.findViewById(R.id.iv_bg);
        AppCompatImageView ivAvatar = view.findViewById(R.id.iv_avatar);
        AppCompatTextView tvName = view.findViewById(R.id.tv_username);
        CornerImageView ivGood = view.findViewById(R.id.iv_goods);
        AppCompatTextView tvPrice = view.findViewById(R.id.tv_price);
        AppCompatTextView tvOldPrice = view.findViewById(R.id.tv_price_old);
        AppCompatTextView tvDes = view.findViewById(R.id.tv_goods);
        AppCompatImageView ivCode = view.findViewById(R.id.iv_code);

        ivGood.setRadius(10, 10, 0, 0);
        // The name comes from App's user object, not from the poster reply.
        tvName.setText(App.getInstance().getUser_2().getNickname());
        PriceUtil.setPrice(tvPrice, collagePoster.getGroupPrice(),0.6F, 1.00F, 1.00F);
        // A goods price of "29.9" gives "单买价￥29.9", which is then struck through.
        tvOldPrice.setText(String.format("单买价￥%s", collagePoster.getGoodsPrice()));
        PriceUtil.setDeleteLine(tvOldPrice);
        tvDes.setText(collagePoster.getTitle());

        activity.runOnUiThread(() -> {
            ImageWorker.loadPic(activity, collagePoster.getPosterImage(), ivBg);
            ImageWorker.loadCirclePic(activity, collagePoster.getAvatar(), ivAvatar);
            // getUrl is loaded as an image into the code view, not used as a link.
            ImageWorker.loadPic(activity, collagePoster.getUrl(), ivCode);
            ImageWorker.loadPic(activity, collagePoster.getImage(), ivGood);
        });

        // Same 1000 ms wait as the card, so the four image loads can land before capture.
        ThreadUtils.runOnUiThread(() -> toCircle(bitmapUtils.loadBitmapFromView(view)), 1000);
    }

    private void toCircle(Bitmap bitmap) {
        if (bitmap == null)
            return;

        System.out.print(bitmap);
        UMImage image = new UMImage(activity, bitmap);
        // Shares the plain image to Moments, with no link or text.
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(image)
                .share();
        dismiss();
    }

}
