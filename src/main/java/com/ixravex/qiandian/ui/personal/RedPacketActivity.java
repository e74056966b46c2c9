/*
 * Shows the user's red packet balance, the frozen amount and a row of withdrawal amounts, and runs
 * the withdrawal flow. getRedEnvelope loads the server data, and setUi and setBtUI redraw the
 * screen from it. A chip click sets check. Tapping bt_go goes through a real-name gate and then
 * the withdrawal dialog, which collects realname. If no openid is cached yet, getWXMessage first
 * gets one through WeChat authorization. withdrawApply then submits check, openid and realname,
 * and reloads the balance on success.
 */
package com.ixravex.qiandian.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.baseui.widget.FlowLayout2;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.RedEnvelopeDto;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.act.InvitationActivity;
import com.ixravex.qiandian.ui.dialog.NoticeDoDialog;
import com.ixravex.qiandian.ui.dialog.RuleTvDialog;
import com.ixravex.qiandian.ui.dialog.WalletWithdrawalDialog;
import com.ixravex.qiandian.ui.personal.v104.IdentityActivity;
import com.ixravex.qiandian.util.PriceUtil;
import com.ixravex.qiandian.util.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;
import java.util.Map;

public class RedPacketActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_right)
    AppCompatTextView tvRight;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tv_all)
    AppCompatTextView tvAll;
    @BindView(R.id.v_tips)
    FlowLayout2 vTips;
    @BindView(R.id.tv_content)
    AppCompatTextView tvContent;
    @BindView(R.id.bt_go)
    AppCompatTextView btGo;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.iv_right)
    AppCompatImageView ivRight;
    @BindView(R.id.tv_frozen)
    AppCompatTextView tvFrozen;
    @BindView(R.id.v_banner)
    AppCompatImageView vBanner;

    /**
     * Withdrawal amounts from the last response; setUi draws nothing while this is null or empty.
     */
    private List<String> prices = null;
    /**
     * Selected amount; empty means nothing is chosen, and bt_go then does nothing. Only a chip
     * click that passes the balance check sets it, and it is kept across reloads.
     */
    private String check = "";
    private String rules;
    private WalletWithdrawalDialog walletWithdrawalDialog;

    private RuleTvDialog ruleTvDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    /**
     * openid is kept after the first successful authorization, so later withdrawals in this
     * activity skip WeChat; realname comes from the dialog on each submit.
     */
    String openid, realname;
    /**
     * Raw balance string, compared against a chip price before it can be selected.
     */
    String redEnvelope;
    /**
     * Both start false, so the button is drawn inactive and ignores taps until a response sets
     * them.
     */
    private boolean isRealname, buttonIsopen;

    @Override
    protected void afterCreated() {
        App.getInstance().initUm();
        tvTitle.setText("我的红包");
        tvRight.setText("红包明细");
        tvRight.setTextColor(ColorUtils.getColor(R.color.red_ff));
        tvRight.setVisibility(View.VISIBLE);
        getRedEnvelope();
        // Paints the inactive button at once, before the network response arrives.
        setBtUI();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void getRedEnvelope() {
        NetWorker.tag(this).getRedEnvelope(new JsonCallback<BaseModel<RedEnvelopeDto>>() {
            @Override
            public void onSuccess(Response<BaseModel<RedEnvelopeDto>> response) {
                RedEnvelopeDto dto = response.body().getData();
                // A null dto leaves every field and view as they were.
                if (dto != null) {
                    redEnvelope = dto.getRedEnvelope();
                    PriceUtil.setPrice(tvAll, PriceUtil.toMoney(dto.getRedEnvelope()), 0.5f, 1f, 1f);
                    tvContent.setText(dto.getWithdrawalNotice());
                    prices = dto.getWithdrawalUnit();
                    isRealname = dto.IsRealname();
                    buttonIsopen = dto.IsOpen();
                    tvFrozen.setText(String.format("￥%s", PriceUtil.toMoney(dto.getFreezeRedEnvelopes())));
                    rules = dto.getRedEnvelopeNotice();
                    // Rebuilds the chips with the current check, so a selection survives the
                    // reload after a withdrawal.
                    setUi();
                    setBtUI();
                }
            }
        });
    }


    @OnClick({R.id.tv_right, R.id.v_banner, R.id.bt_go, R.id.iv_back, R.id.v_frozen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                ActivityUtils.startActivity(RedPacketRecordActivity.class);
                break;
            case R.id.v_banner:
                ActivityUtils.startActivity(InvitationActivity.class);
                break;
            case R.id.bt_go:
                // An inactive button ignores the tap without any message.
                if (!buttonIsopen)
                    return;
                if (!isRealname) {
                    NoticeDoDialog noticeDoDialog = new NoticeDoDialog(this, "为保障红包功能使用，请先完成实名认证。", "去认证");
                    noticeDoDialog.setOnTipsSubmitListener(() -> ActivityUtils.startActivity(IdentityActivity.class));
                    noticeDoDialog.show();
                } else if (!StringUtils.isEmpty(check)) {
                    showWithdrawal();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            // v_frozen has no field; it is bound only for this click.
            case R.id.v_frozen:
                if (!StringUtils.isEmpty(rules))
                    showRuleDialog();
                break;
        }
    }

    private void showRuleDialog() {
        // Created once and reused; the rules text is set again on every show.
        if (ruleTvDialog == null) {
            ruleTvDialog = new RuleTvDialog(this);
        }
        ruleTvDialog.setContent("红包须知", rules);
        ruleTvDialog.show();
    }

    private void showWithdrawal() {
        if (walletWithdrawalDialog == null) {
            walletWithdrawalDialog = new WalletWithdrawalDialog(this);
        }
        walletWithdrawalDialog.setMoney(check);
        // The listener is replaced on each show. Without an openid, the dialog stays open while
        // WeChat authorization runs and is dismissed in onComplete. Otherwise it is dismissed
        // before the request.
        walletWithdrawalDialog.setOnWithdrawListener(realname -> {
            RedPacketActivity.this.realname = realname;
            if (StringUtils.isEmpty(openid)) {
                getWXMessage();
            } else {
                walletWithdrawalDialog.dismiss();
                withdrawApply();
            }
        });
        walletWithdrawalDialog.show();
    }


    /**
     * Rebuilds every chip from prices. Highlighting applies only when check is non-empty: with
     * prices ["10","50"] and check "50", the 50 chip is yellow with dark text and the 10 chip is
     * gray.
     */
    private void setUi() {
        if (prices == null) return;
        if (prices.size() == 0) return;
        vTips.removeAllViews();
        for (int i = 0; i < prices.size(); i++) {
            String price = prices.get(i);
            View v = LayoutInflater.from(this).inflate(R.layout.item_red_packet_tips, null);
            AppCompatTextView tvMoney = v.findViewById(R.id.tv_money);
            AppCompatTextView tvTip = v.findViewById(R.id.tv_tip);
            LinearLayout vTip = v.findViewById(R.id.v_tip);
            tvMoney.setText(price);
            if (!StringUtils.isEmpty(check)) {
                vTip.setBackgroundResource(price.equals(check) ? R.drawable.bg_goods_spec_yellow_4 : R.drawable.bg_goods_spec_gray_4);
                tvMoney.setTextColor(ColorUtils.getColor(price.equals(check) ? R.color.black_33 : R.color.black_99));
                tvTip.setTextColor(ColorUtils.getColor(price.equals(check) ? R.color.black_33 : R.color.black_99));
            }
            vTip.setOnClickListener(v1 -> {
                // A negative result from subtract shows the toast and leaves check and the chips
                // unchanged.
                if (BaseUtil.subtract(redEnvelope, price) < 0) {
                    ToastUtil.showShort("红包不足，请尝试提现其他金额");
                    return;
                }
                // setUi and setBtUI run again so the new selection is drawn.
                check = price;
                setUi();
                setBtUI();
            });
            vTips.addView(v);
        }
    }

    /**
     * Depends only on buttonIsopen, not on whether an amount is selected.
     */
    private void setBtUI() {
        btGo.setTextColor(ColorUtils.getColor(buttonIsopen ? R.color.black_33 : R.color.black_99));
        btGo.setBackground(ResourceUtils.getDrawable(buttonIsopen ? R.drawable.bg_yellow_f1_3 : R.drawable.bg_black_f9_5));
    }

    /**
     * Asks UMShareAPI for WeChat user info with authorization required, so the callback map holds
     * an openid.
     */
    private void getWXMessage() {
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // only the keys are logged, the values hold tokens and user data
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    LogUtils.e(entry.getKey());
                }
                // If the map has no "openid" key this is null, and the next bt_go tap authorizes
                // again.
                openid = map.get("openid");
                withdrawApply();
                walletWithdrawalDialog.dismiss();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // On error or cancel the dialog stays open and openid is unchanged, so the user
                // can retry.
                ToastUtil.showShort("授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ToastUtil.showShort("取消授权");
            }
        });

    }

    private void withdrawApply() {
        // Sends the current check, openid and realname. Only success is handled here, and it
        // reloads the balance and chips.
        NetWorker.tag(this).withdrawApply(check, openid, realname, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtil.showShort(R.string.str_withdraw_success);
                getRedEnvelope();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases UMShareAPI resources before the activity is torn down.
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so the WeChat authorization can reach its UMAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
