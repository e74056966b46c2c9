/*
 * Agent dashboard: each time it resumes, it fetches the user profile and the wallet summary and
 * fills the header, level badge and money views from them. The two requests are independent and
 * can complete in either order. The profile response also supplies the certificate URL, and the
 * wallet response supplies the commission rules text; the dialogs opened from the click handler
 * read these later. Other buttons open the invite, records, team and withdrawal screens.
 */
package com.ixravex.qiandian.ui.personal.v104;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.model.User;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.costco.WithdrawalAgentActivity;
import com.ixravex.qiandian.ui.dialog.CertificateDialog;
import com.ixravex.qiandian.ui.dialog.RuleTvDialog;
import com.ixravex.qiandian.ui.personal.WalletActivity;
import com.ixravex.qiandian.ui.personal.WalletInfo;
import com.ixravex.qiandian.util.PriceUtil;

public class AgentHomeActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.iv_right)
    AppCompatImageView ivRight;
    @BindView(R.id.tv_right)
    AppCompatTextView tvRight;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.iv_name)
    AppCompatTextView ivName;
    @BindView(R.id.iv_avatar)
    AppCompatImageView ivAvatar;
    @BindView(R.id.tv_1)
    AppCompatTextView tv1;
    @BindView(R.id.tv_2)
    AppCompatTextView tv2;
    @BindView(R.id.iv_money)
    AppCompatTextView ivMoney;
    @BindView(R.id.iv_money2)
    AppCompatTextView ivMoney2;
    @BindView(R.id.iv_record)
    AppCompatTextView ivRecord;
    @BindView(R.id.iv_record2)
    AppCompatTextView ivRecord2;
    @BindView(R.id.iv_invite)
    AppCompatTextView ivInvite;
    @BindView(R.id.bt_share)
    AppCompatTextView btShare;
    @BindView(R.id.level)
    AppCompatImageView level;
    @BindView(R.id.jump1)
    LinearLayout jump1;
    @BindView(R.id.jump2)
    LinearLayout jump2;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.v_center)
    View vCenter;
    @BindView(R.id.t1)
    AppCompatTextView t1;
    @BindView(R.id.tt1)
    AppCompatTextView tt1;
    @BindView(R.id.v_left)
    View vLeft;
    @BindView(R.id.t2)
    AppCompatTextView t2;
    @BindView(R.id.tt2)
    AppCompatTextView tt2;
    @BindView(R.id.v_right)
    View vRight;
    @BindView(R.id.t3)
    AppCompatTextView t3;
    @BindView(R.id.tt3)
    AppCompatTextView tt3;
    @BindView(R.id.bt_go)
    AppCompatTextView btGo;
    @BindView(R.id.bt_see)
    AppCompatTextView btSee;
    @BindView(R.id.l2)
    ConstraintLayout l2;
    @BindView(R.id.level_bg)
    AppCompatImageView levelBg;
    /**
     * Created on the first rule-dialog request and reused after that.
     */
    private RuleTvDialog ruleTvDialog;
    /**
     * Commission rules text from the wallet response; null until a wallet response with info has
     * arrived.
     */
    private String rules;
    /**
     * Certificate image URL from the profile response; shown by the certificate dialog.
     */
    private String mixCertificateUrl;
    User user;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_home;
    }

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {
        tvTitle.setText("代理商");
    }

    /**
     * Both requests run on every resume, so returning from the withdrawal or record screens shows
     * current values.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getInfoI();
        walletGetI();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void getInfoI() {
        NetWorker.tag(this).myInfoGet(new JsonCallback<BaseModel<User>>() {
            @Override
            public void onSuccess(Response<BaseModel<User>> response) {
                User infor = response.body().getInfor();
                // A response without info keeps the previous user and leaves the views unchanged.
                if (infor == null) return;
                user = infor;
                // Publishes the fresh profile on the application instance as well as keeping it
                // here.
                App.getInstance().setUser(user);
                mixCertificateUrl = user.getMixCertificateUrl();
                setInfo();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void walletGetI() {
        NetWorker.tag(this).walletInfoGet(new JsonCallback<BaseModel<WalletInfo>>() {
            @Override
            public void onStart(Request<BaseModel<WalletInfo>, ? extends Request> request) {
                super.onStart(request);
                // Only the wallet request shows the progress bar; the profile request runs without
                // one.
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<WalletInfo>> response) {
                WalletInfo walletInfo = response.body().getInfor();
                setUi(walletInfo);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    private void setInfo(){
        ImageWorker.loadCirclePic(this, user.getAvatar(), R.mipmap.default_avatar, ivAvatar);

        // Levels "0" to "3" each load their own badge image; any other value leaves the badge as
        // it was.
        switch (user.getAgent_level()) {
            case "0":
                ImageWorker.loadPic(this, R.mipmap.agent_level_0, level);
                break;
            case "1":
                ImageWorker.loadPic(this, R.mipmap.agent_level_1, level);
                break;
            case "2":
                ImageWorker.loadPic(this, R.mipmap.agent_level_2, level);
                break;
            case "3":
                ImageWorker.loadPic(this, R.mipmap.agent_level_3, level);
                break;
        }

        ivName.setText(user.getNickname());
        // An empty or null total shows "0". A value such as "12.5" is shown as it comes, unlike
        // the wallet amounts, which go through PriceUtil.
        String amount = StringUtils.isEmpty(user.getTotal_amount()) ? "0" : user.getTotal_amount();
        ivMoney.setText(amount);
    }

    private void setUi(WalletInfo walletInfo) {
        // A null wallet leaves the rules text and the amount views as they were.
        if (walletInfo == null) return;
        rules = walletInfo.getContent();
        ivMoney2.setText(PriceUtil.toMoney(walletInfo.getCommission()));
        tt1.setText(PriceUtil.toMoney(walletInfo.getTotal_amount()));
        // tt1 to tt3 show, in order, the wallet's total amount, its false_withdraw value and its
        // frozen commission.
        tt2.setText(PriceUtil.toMoney(walletInfo.getFalse_withdraw()));
        tt3.setText(PriceUtil.toMoney(walletInfo.getFreeze_commission()));
    }

    /**
     * v_question is bound here for clicks only and has no field.
     */
    @OnClick({R.id.iv_back, R.id.bt_share, R.id.v_question, R.id.iv_record, R.id.iv_record2, R.id.jump1, R.id.jump2, R.id.bt_go, R.id.bt_see})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_question://问号
                showRuleDialog();
                break;
            case R.id.bt_share://邀请二维码
                ActivityUtils.startActivity(InviteActivity.class);
                break;
            case R.id.iv_record://充值记录
                // The two record screens get different "type" extras: WalletActivity receives 1
                // and RecordCommissionActivity receives -1.
                startActivity(new Intent(this, WalletActivity.class).putExtra("type", 1));
                break;
            case R.id.iv_record2://佣金记录
                startActivity(new Intent(this, RecordCommissionActivity.class).putExtra("type", -1));
                break;
            case R.id.jump1://我的团队
                // jump1 and jump2 open the same TeamActivity and differ only in the "tip" extra: 0
                // for one, 1 for the other.
                startActivity(new Intent(this, TeamActivity.class).putExtra("tip", 0));
                break;
            case R.id.jump2:
                startActivity(new Intent(this, TeamActivity.class).putExtra("tip", 1));
                break;
            case R.id.bt_go://提现
                Intent intent = new Intent(this, WithdrawalAgentActivity.class);
                // The withdrawal screen receives "from" = 1 when opened from here.
                intent.putExtra("from", 1);
                startActivity(intent);
                break;
            case R.id.bt_see://查看营业执照
                showDialog();
                break;
        }
    }

    private void showRuleDialog() {
        if (ruleTvDialog == null) ruleTvDialog = new RuleTvDialog(this);
        // The content is set again on every show, so the dialog shows the latest rules; before the
        // wallet loads, the rules are null.
        ruleTvDialog.setContent("佣金说明", rules);
        ruleTvDialog.show();
    }

    private void showDialog() {
        // A new dialog is built on every tap. The URL is null if the profile has not loaded yet.
        CertificateDialog dialog = new CertificateDialog(this);
        dialog.show(mixCertificateUrl);
    }
}
