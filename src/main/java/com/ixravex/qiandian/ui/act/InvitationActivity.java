/*
 * Shows an invitation campaign screen and serves its rule, share and record actions. afterCreated
 * sends three independent requests: invitation stats, the rule text and the share payload. Each
 * request fills its own field when it succeeds, and the responses can arrive in any order. Click
 * handlers read those fields. When a field is still null, the handler re-sends that request and
 * does nothing else, so the user has to tap again once the data has arrived.
 */
package com.ixravex.qiandian.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.Invitation;
import com.ixravex.qiandian.bean.OnlineSign;
import com.ixravex.qiandian.model.ShareDto;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.dialog.ShareDialog;
import com.ixravex.qiandian.ui.dialog.WalletRecordDialog;
import com.ixravex.qiandian.ui.listener.OnShareListener;
import com.ixravex.qiandian.ui.login.RuleImgActivity;
import com.ixravex.qiandian.ui.personal.v104.InvitationEndFragment;
import com.ixravex.qiandian.ui.personal.v104.InvitationIngFragment;
import com.ixravex.qiandian.util.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class InvitationActivity extends BaseActivity {

    @BindView(R.id.tv_voucher)
    AppCompatTextView tvVoucher;
    @BindView(R.id.tv_voucher1)
    AppCompatTextView tvVoucher1;
    @BindView(R.id.tv_red_packet)
    AppCompatTextView tvRedPacket;
    @BindView(R.id.tv_red_packet1)
    AppCompatTextView tvRedPacket1;
    @BindView(R.id.v_title)
    FrameLayout vTitle;

    private ShareDialog shareDialog;
    private ShareDto shareDto;
    private OnlineSign onlineSign;
    private Invitation invitation;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        // The share SDK is initialised here, before any request is sent, so that toShare can use
        // it later.
        App.getInstance().initUm();
        // These three calls do not wait for one another, and none of them depends on another's
        // result.
        getInvitation();
        getInvitationRule();
        getInvitationShare();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up views by id in the window, so it has to run after super.onCreate. A
        // missing required id throws during the bind.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invitation;
    }

    private void getInvitationRule() {
        JsonNetWorker.tag(this).getInvitationRuleNew(new OkCallBack<BaseModel<OnlineSign>>() {
            @Override
            public void onSuccess(Response<BaseModel<OnlineSign>> response) {
                // This is only stored. showRule reads it on demand and re-fetches it while it is
                // still null.
                onlineSign = response.body().getData();
            }
        });
    }

    private void getInvitation() {
        JsonNetWorker.tag(this).getInvitation(new OkCallBack<BaseModel<Invitation>>() {
            @Override
            public void onSuccess(Response<BaseModel<Invitation>> response) {
                invitation = response.body().getData();
                // When the data is null, the method returns before touching the container or the
                // four text views, so they keep their layout defaults.
                if (invitation == null) {
                    return;
                }

                // The expired check decides which fragment goes into R.id.container. Only the
                // in-progress fragment receives the start and end times.
                if (invitation.isExpired()) {
                    FragmentUtils.replace(getSupportFragmentManager(), InvitationEndFragment.newInstance(), R.id.container);
                } else {
                    FragmentUtils.replace(getSupportFragmentManager(), InvitationIngFragment.newInstance(invitation.getStartTime(), invitation.getEndTime()), R.id.container);
                }
                tvVoucher.setText(invitation.getCreditNum());
                tvVoucher1.setText(String.format("已邀请 %s 人 ", invitation.getInvitationNum()));
                tvRedPacket.setText(invitation.getRedEnvelopes());
                tvRedPacket1.setText(String.format("已入驻 %s 人 ", invitation.getSettledNum()));
            }
        });
    }

    private void getInvitationShare() {
        JsonNetWorker.tag(this).getInvitationShare(new OkCallBack<BaseModel<ShareDto>>() {
            @Override
            public void onSuccess(Response<BaseModel<ShareDto>> response) {
                // Unlike the other two requests, the payload is read from getInfor rather than
                // getData.
                shareDto = response.body().getInfor();
            }
        });
    }

    @OnClick({R.id.tv_right, R.id.iv_back, R.id.v_voucher, R.id.v_red_packet})
    public void onClick(View view) {
        // Ids that are not listed here fall through, and nothing happens for them.
        switch (view.getId()) {
            case R.id.tv_right:
                showRule();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_voucher:
                showVoucher();
                break;
            case R.id.v_red_packet:
                showRedPacketRecord();
                break;
        }
    }

    /**
     * 显示规则
     */
    void showRule() {
        // A tap made before the rule has loaded only starts another fetch. The rule screen opens
        // on a later tap, once onlineSign is set.
        if (onlineSign == null) {
            getInvitationRule();
            return;
        }

        startActivity(new Intent(this, RuleImgActivity.class)
                .putExtra("title", "活动规则")
                .putExtra("content", onlineSign.getContent()));
    }

    /**
     * 显示分享
     */
    public void showShare() {
        // The same lazy-retry pattern as showRule applies. It also guarantees that shareDto is
        // non-null for toShare, which is reached only through the listener set below.
        if (shareDto == null) {
            getInvitationShare();
            return;
        }

        // One dialog instance is reused across calls. The listener is replaced each time, which is
        // harmless because it always routes to toShare.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }

        shareDialog.setOnShareListener(new OnShareListener() {
            @Override
            public void onWx() {
                toShare(SHARE_MEDIA.WEIXIN);
            }

            @Override
            public void onCircle() {
                toShare(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        shareDialog.setSimple();
    }

    /**
     * 微信好友、朋友圈分享
     * <p>
     * 具体分享函数
     */
    private void toShare(SHARE_MEDIA shareMedia) {
        // Every field of the share card comes from shareDto, so this must only run after showShare
        // has checked that shareDto is non-null.
        UMImage thumb = new UMImage(this, shareDto.getShare_img());

        UMWeb web = new UMWeb(shareDto.getShare_link());
        web.setDescription(shareDto.getShare_content());
        web.setTitle(shareDto.getShare_title());
        web.setThumb(thumb);

        new ShareAction(this)
                .setPlatform(shareMedia)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    // Start and success are deliberately left silent. Only error and cancel give
                    // the user feedback.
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
                })
                .share();
    }

    /**
     * 显示红包记录
     */
    void showRedPacketRecord() {
        // The type argument 2 selects the red-packet record. showVoucher passes 1 for the voucher
        // record.
        new WalletRecordDialog(this, 2).show();
    }

    /**
     * 显示代金券记录
     */
    void showVoucher() {
        new WalletRecordDialog(this, 1).show();
    }

}
