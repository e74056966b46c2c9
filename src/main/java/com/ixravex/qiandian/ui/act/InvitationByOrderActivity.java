/*
 * Loads an order's cashback invitation when the screen is created, then fills in the rule text, a
 * countdown and one row per goods, and turns a tap on a row's share button into a WeChat
 * mini-program share. afterCreated reads the order number and starts getOrderShare. A successful
 * response stores the invitation and calls setUi, which decides whether the invitation is open or
 * closed and calls setOpen to build the goods rows. Each row's share button calls getShareInfo,
 * which fetches the share data and passes it to toWx. All of these steps read the invitation
 * field, so rows and shares exist only after a non-null invitation has been stored.
 */
package com.ixravex.qiandian.ui.act;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.OrderInvitation;
import com.ixravex.qiandian.bean.OrderInvitationShare;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.util.ToastUtil;
import com.ixravex.qiandian.view.TimerCustomView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

/**
 * Cashback invitation for a paid order: the rules, the time left and the order's goods, each of
 * which can be shared to WeChat as a mini-program card. The "id" extra is the order number.
 */
public class InvitationByOrderActivity extends BaseActivity {

    FrameLayout vTitle;
    TextView tvRule;
    TextView tvEnd;
    TimerCustomView timer;
    LinearLayout vGoods;
    /**
     * Order number read from the "id" extra in afterCreated and sent with the invitation request.
     */
    private String number;
    /**
     * Last invitation received. It stays null until a request succeeds with info, and setOpen and
     * the order-number fallback in getShareInfo both read it.
     */
    private OrderInvitation invitation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation_by_order;
    }

    @Override
    protected View getViewAddMargin() {
        vTitle = (FrameLayout) findViewById(R.id.v_title);
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        tvRule = (TextView) findViewById(R.id.tv_rule);
        tvEnd = (TextView) findViewById(R.id.tv_end);
        timer = (TimerCustomView) findViewById(R.id.timer);
        vGoods = (LinearLayout) findViewById(R.id.v_goods);
        ((TextView) findViewById(R.id.tv_title)).setText("邀请好友");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        number = getIntent().getStringExtra("id");
        // initUm runs before the request is even made, so it has already run by the time any share
        // button can reach toWx.
        App.getInstance().initUm();
        getOrderShare();
    }

    @Override
    public void onDestroy() {
        // Cancelling the countdown with the screen keeps its finish listener from rebuilding rows
        // once the activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    private void getOrderShare() {
        NetWorker.tag(this).getOrderShare(number, new JsonCallback<BaseModel<OrderInvitation>>() {
            @Override
            public void onStart(Request<BaseModel<OrderInvitation>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<OrderInvitation>> response) {
                // A null info skips setUi, so no rows are built and the timer is never given a
                // time.
                invitation = response.body().getInfor();
                if (invitation != null) {
                    setUi();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The progress bar is dismissed in onFinish, which OkGo calls after both success
                // and error, so it never stays on screen.
                progressBar.dismiss();
            }
        });
    }

    /**
     * The invitation is open while its status is open and time is left; when the countdown ends
     * the share buttons go away.
     */
    private void setUi() {
        tvRule.setText(invitation.getRules());
        // Example: status open with 90 seconds left gives open and a 90000 ms countdown. Status
        // open with 0 seconds left, or status closed with any time left, gives the ended text and
        // no share buttons.
        boolean open = invitation.IsOpenStatus() && invitation.getResidueSecond() > 0;
        setOpen(open);
        if (open) {
            // The remaining seconds are multiplied by 1000 for the timer, so 125 s becomes 125000.
            timer.setData(invitation.getResidueSecond() * 1000);
            // When the countdown runs out, the rows are rebuilt in the closed state, which hides
            // every share button and shows the end text.
            timer.setOnTimerFinishListener(() -> setOpen(false));
        }
    }

    private void setOpen(boolean open) {
        timer.setVisibility(open ? View.VISIBLE : View.GONE);
        tvEnd.setVisibility(open ? View.GONE : View.VISIBLE);
        // The old rows are cleared first, so the second call from the timer's finish replaces the
        // rows instead of doubling them.
        vGoods.removeAllViews();
        for (OrderInvitation.Goods goods : invitation.getGoodsDTOList()) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_order_invitation_goods, vGoods, false);
            ImageWorker.loadPic(this, goods.getSkuImageUrl(), R.mipmap.default_image, (ImageView) view.findViewById(R.id.iv_goods));
            ((TextView) view.findViewById(R.id.tv_name)).setText(goods.getGoodsName());
            ((TextView) view.findViewById(R.id.tv_red)).setText(goods.getRedEnvelopesDes());
            ((TextView) view.findViewById(R.id.tv_coupon)).setText(goods.getConsumerCouponDes());
            View vShare = view.findViewById(R.id.v_share);
            vShare.setVisibility(open ? View.VISIBLE : View.GONE);
            // The listener is set even on hidden buttons. A GONE view cannot be tapped, so only
            // rows built while open can start a share.
            vShare.setOnClickListener(v -> getShareInfo(goods));
            vGoods.addView(view);
        }
    }

    private void getShareInfo(OrderInvitation.Goods goods) {
        // When the WeChat check fails, a toast is shown and no share request is sent.
        if (!BaseUtil.isAvailableWX()) {
            ToastUtil.showShort(R.string.check_wx);
            return;
        }
        // Each goods carries the number of its own order; the invitation's number is the fallback.
        String orderNumber = StringUtils.isEmpty(goods.getNumber()) ? invitation.getNumber() : goods.getNumber();
        NetWorker.tag(this).getOrderInvitationShareInfo(goods.getGoodsId(), orderNumber, new JsonCallback<BaseModel<OrderInvitationShare>>() {
            @Override
            public void onSuccess(Response<BaseModel<OrderInvitationShare>> response) {
                OrderInvitationShare share = response.body().getInfor();
                // A null share info ends the tap quietly, with no message.
                if (share != null) {
                    toWx(share);
                }
            }
        });
    }

    private void toWx(OrderInvitationShare share) {
        // The title is used as the description too, setPath takes the share URL, and setUserName
        // takes the app id.
        UMMin umMin = new UMMin(share.getCompatibleLowerVersion());
        umMin.setThumb(new UMImage(this, share.getImage()));
        umMin.setTitle(share.getTitle());
        umMin.setDescription(share.getTitle());
        umMin.setPath(share.getUrl());
        umMin.setUserName(share.getAppId());
        // Only error and cancel give the user feedback. Start and result are left empty, so a
        // successful share shows no message.
        new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(umMin).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToastUtil.showShort("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastUtil.showShort("取消分享");
            }
        }).share();
    }
}
