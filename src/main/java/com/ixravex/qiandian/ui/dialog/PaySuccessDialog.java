/*
 * Shows a centred dialog after payment with a group-buy countdown and an invite tip, and shares
 * the deal to a WeChat friend or to WeChat Moments. Callers pass the ids with setData(String,
 * String) and the countdown data with setData(long, int, int). Each share button first checks that
 * WeChat is available. It then uses the cached response, or fetches it once and caches it. Next it
 * fills an off-screen layout, loads its images, and after one second draws that layout into a
 * bitmap. The bitmap goes to UMeng's ShareAction, and the dialog dismisses itself only after a
 * share has been started.
 */
package com.ixravex.qiandian.ui.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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
import com.ixravex.qiandian.util.BitmapUtils;
import com.ixravex.qiandian.util.PriceUtil;
import com.ixravex.qiandian.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

public class PaySuccessDialog extends BaseDialog {

    @BindView(R.id.tv1)
    AppCompatTextView tv1;
    @BindView(R.id.tv2)
    AppCompatTextView tv2;
    @BindView(R.id.tv3)
    AppCompatTextView tv3;
    @BindView(R.id.tv_count)
    AppCompatTextView tvCount;
    @BindView(R.id.btn_wx)
    LinearLayout btnWx;
    @BindView(R.id.btn_circle)
    LinearLayout btnCircle;
    @BindView(R.id.btn_close)
    FrameLayout btnClose;

    /**
     * Divisors that onTick uses to split the remaining milliseconds into days, hours, minutes and
     * seconds.
     */
    long milDay = 24 * 60 * 60 * 1000;//一天的毫秒数
    long milHour = 60 * 60 * 1000;//一小时毫秒数
    long milSecond = 60 * 1000;//一分钟的毫秒数

    /**
     * Both share requests send these ids, so setData(String, String) must run before either share
     * button is tapped.
     */
    private String groupGoodsId;
    private String memberId;

    private final Activity activity;

    /**
     * Each field stays null until its first successful request, and onClick checks it to decide
     * whether a request is needed. Once filled, later taps on the same button reuse it without
     * another request.
     */
    private CollageHomeShare collageHomeShare;
    private CollagePoster collagePoster;

    /**
     * setData(long, int, int) builds and starts a new timer each time it is called.
     */
    CountDownTimer timer;

    public PaySuccessDialog(Activity activity) {
        super(activity, R.style.MyDialogStyleBottom);
        this.activity = activity;
        setCancelable(true);
    }

    public void setData(String groupGoodsId, String memberId) {
        this.groupGoodsId = groupGoodsId;
        this.memberId = memberId;
    }

    /**
     * Writes the tip text, colouring the missing count and user type in red, then starts a
     * countdown over time seconds that rewrites the three time fields once per second. type 1
     * selects the new-user wording and any other value selects the plain wording.
     */
    public void setData(long time, int count, int type) {
        String typeStr = type == 1 ? "新用户" : "用户";
        String tip = "还差" + count + "人，邀请" + typeStr + "才能拼团成功";
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tip);
        // The span starts after the two-character prefix and ends after the count, "人，邀请" (4
        // chars) and the type text. For count 3 and type 1 the end is 6 + 3 + 1 = 10, so
        // "3人，邀请新用户" at indices 2 to 9 is coloured. With count 12 the end becomes 11.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 2, 6 + typeStr.length() + String.valueOf(count).length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvCount.setText(spannableStringBuilder);
        // time is in seconds, hence the factor of 1000, and the timer ticks every 1000 ms.
        timer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each unit subtracts the larger units already counted. For 90061000 ms this gives
                // 1 day, then 3661000 ms left, which is 1 hour, 1 minute and 1 second.
                long day = millisUntilFinished / milDay;
                long hour = (millisUntilFinished - day * milDay) / milHour;
                long minute = (millisUntilFinished - day * milDay - hour * milHour) / milSecond;
                long second = (millisUntilFinished - day * milDay - hour * milHour - minute * milSecond) / 1000;



                // value / 10 > 0 holds only from 10 upward, so single digits get a leading zero: 7
                // becomes "07" and 12 stays "12".
                String strDay = day / 10 > 0 ? day + "" : "0" + day;
                String strHour = hour / 10 > 0 ? hour + "" : "0" + hour;
                String strMinute = minute / 10 > 0 ? minute + "" : "0" + minute;
                String strSecond = second / 10 > 0 ? second + "" : "0" + second;

                // Only the hour, minute and second strings are written to the views. The hour is
                // the remainder within the current day.
                tv1.setText(strHour);
                tv2.setText(strMinute);
                tv3.setText(strSecond);
            }

            @Override
            public void onFinish() {

            }
        };
        timer.start();
    }

    @OnClick({R.id.btn_wx, R.id.btn_circle, R.id.btn_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_wx:
                // The WeChat check comes first, so no request is sent and no bitmap is built when
                // WeChat is unavailable.
                if (!BaseUtil.isAvailableWX()) {
                    ToastUtil.showShort(R.string.check_wx);
                    return;
                }
                if (collageHomeShare != null) {
                    createWxBitmap();
                } else {
                    getCollageHomeShare();
                }
                break;
            case R.id.btn_circle:
                if (!BaseUtil.isAvailableWX()) {
                    ToastUtil.showShort(R.string.check_wx);
                    return;
                }
                if (collagePoster != null) {
                    createCircleBitmap();
                } else {
                    getCollagePoster();
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay_success;
    }

    @Override
    protected void afterCreated() {

    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * Requests the friend-share data for the current ids. Only the success callback is handled,
     * and it caches the result before building the share image, so later taps skip the request.
     */
    private void getCollageHomeShare() {
        JsonNetWorker.tag(this)
                .getCollageHomeShare(groupGoodsId, memberId, new OkCallBack<BaseModel<CollageHomeShare>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<CollageHomeShare>> response) {
                        collageHomeShare = response.body().getData();
                        createWxBitmap();
                    }
                });
    }

    private void getCollagePoster() {
        JsonNetWorker.tag(this)
                .getCollagePoster(groupGoodsId, memberId, new OkCallBack<BaseModel<CollagePoster>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<CollagePoster>> response) {
                        collagePoster = response.body().getData();
                        createCircleBitmap();
                    }
                });
    }


    //分享微信好友
    private void createWxBitmap() {
        // The layout is inflated without a parent and handed to BitmapUtils.layoutView so it can
        // be drawn off screen later.
        View view = LayoutInflater.from(activity).inflate(R.layout.wx_collage_goods, null);
        BitmapUtils bitmapUtils = BitmapUtils.newInstance(activity);
        bitmapUtils.layoutView(view);

        AppCompatImageView ivBg = view.findViewById(R.id.iv_bg);
        CornerImageView ivGoods = view.findViewById(R.id.iv_goods);
        AppCompatTextView tvPrice = view.findViewById(R.id.tv_price);
        AppCompatTextView tvPriceOld = view.findViewById(R.id.tv_price_old);
        AppCompatTextView tvSell = view.findViewById(R.id.tv_sell);

        ivGoods.setRadius(10);
        // Group price, sales count and original price come from the cached share data. The
        // original price is then struck through.
        tvPrice.setText(String.format("￥%s", collageHomeShare.getGroupPrice()));
        tvSell.setText(String.format("已拼 %s 份", collageHomeShare.getSales()));
        tvPriceOld.setText(String.format("￥%s", collageHomeShare.getGoodsPrice()));
        PriceUtil.setDeleteLine(tvPriceOld);

        // The image loads are posted to the UI thread because the network callback that may lead
        // here is not guaranteed to run there.
        activity.runOnUiThread(() -> {
            ImageWorker.loadPic(activity, collageHomeShare.getWxBgImage(), ivBg);
            ImageWorker.loadPic(activity, collageHomeShare.getImage(), ivGoods);
        });

        // Conversion is posted with a 1000 ms delay, after the image loads queued above. The
        // bitmap therefore shows whatever has loaded by then.
        ThreadUtils.runOnUiThread(() -> toWx(bitmapUtils.convertViewToBitmap(view)), 1000);

    }

    private void toWx(Bitmap bitmap) {
        // A null bitmap returns early, so nothing is shared and the dialog stays open.
        if (bitmap == null) return;
        UMImage image = new UMImage(activity, bitmap);
        // Builds a mini-program card: the rendered bitmap is the thumbnail, the title fills both
        // title and description, the url is the page path and the app id is the user name.
        UMMin umMin = new UMMin(collageHomeShare.getCompatibleLowerVersion());
        umMin.setThumb(image);
        umMin.setTitle(collageHomeShare.getTitle());
        umMin.setDescription(collageHomeShare.getTitle());
        umMin.setPath(collageHomeShare.getUrl());
        umMin.setUserName(collageHomeShare.getAppId());
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withMedia(umMin)
                .share();
        dismiss();
    }

    //分享朋友圈
    private void createCircleBitmap() {
        // Moments poster: same render-then-delay flow as the friend share, but with a poster
        // layout and the poster response.
        View view = LayoutInflater.from(activity).inflate(R.layout.wx_circle_collage_goods, null);
        BitmapUtils bitmapUtils = BitmapUtils.newInstance(activity);
        bitmapUtils.layoutView(view);

        ConstraintLayout vPoster = view.findViewById(R.id.v_poster);
        AppCompatImageView ivBg = view.findViewById(R.id.iv_bg);
        AppCompatImageView avatar = view.findViewById(R.id.iv_avatar);
        AppCompatTextView tvUsername = view.findViewById(R.id.tv_username);
        CornerImageView ivGoods = view.findViewById(R.id.iv_goods);
        AppCompatTextView tvPrice = view.findViewById(R.id.tv_price);
        AppCompatTextView tvPriceOld = view.findViewById(R.id.tv_price_old);
        AppCompatTextView tvGoods = view.findViewById(R.id.tv_goods);
        AppCompatImageView ivCode = view.findViewById(R.id.iv_code);


        ivGoods.setRadius(10, 10, 0, 0);

        // The poster shows the nickname of the logged-in user held by App, not a value from the
        // poster response.
        tvUsername.setText(App.getInstance().getUser_2().getNickname());
        PriceUtil.setPrice(tvPrice, collagePoster.getGroupPrice(), 0.6f, 1f, 1f);
        tvPriceOld.setText(String.format("单买价￥%s", collagePoster.getGoodsPrice()));
        PriceUtil.setDeleteLine(tvPriceOld);
        tvGoods.setText(collagePoster.getTitle());

        activity.runOnUiThread(() -> {
            ImageWorker.loadPic(activity, collagePoster.getPosterImage(), ivBg);
            ImageWorker.loadCirclePic(activity, collagePoster.getAvatar(), avatar);
            // The url field of the poster response is loaded as an image into the code view.
            ImageWorker.loadPic(activity, collagePoster.getUrl(), ivCode);
            ImageWorker.loadPic(activity, collagePoster.getImage(), ivGoods);
        });

        // This path draws the poster with loadBitmapFromView, while the friend share uses
        // convertViewToBitmap.
        ThreadUtils.runOnUiThread(() -> toCircle(bitmapUtils.loadBitmapFromView(view)), 1000);
    }

    private void toCircle(Bitmap bitmap) {
        if (bitmap == null) return;
        System.out.print(bitmap);
        UMImage image = new UMImage(activity, bitmap);
        // Moments gets the plain bitmap as an image share, with no mini-program card.
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                .withMedia(image)
                .share();
        dismiss();
    }
}
