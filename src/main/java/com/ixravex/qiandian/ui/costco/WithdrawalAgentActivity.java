/*
 * Runs a withdrawal form where the user enters an amount, picks the ali, wx or bank method, fills
 * that method's fields and submits them through NetWorker.withdrawApply. Wallet data comes either
 * from the "wallet" Intent extra or from walletGetI. In both cases setUi copies it into the
 * fields, preselects a method and sets the withdrawable amount. The radio group listener keeps
 * `type` and the visible panel in step, and the etMoney watcher keeps `money` current. checkNext
 * reads this shared state, gates on the user's real-name and pay-password flags, may detour
 * through UMShareAPI authorization for SHARE_MEDIA.WEIXIN, then calls withdrawI.
 */
package com.ixravex.qiandian.ui.costco;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.dialog.SimpleDialog;
import com.ixravex.qiandian.ui.personal.WalletInfo;
import com.ixravex.qiandian.ui.personal.v104.IdentityActivity;
import com.ixravex.qiandian.ui.personal.v104.PayPwdSet0Activity;
import com.ixravex.qiandian.util.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WithdrawalAgentActivity extends BaseActivity {
    //提现申请
    private final static String TYPE_WITHDRAW_WX = "2";
    /**
     * These codes are sent as the type argument of withdrawApply. setUi matches
     * walletInfo.getType() against its own literals, not these constants.
     */
    private final static String TYPE_WITHDRAW_BANK = "3";
    private final static String TYPE_WITHDRAW_ALI = "1";

    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_right)
    AppCompatTextView tvRight;
    @BindView(R.id.iv_right)
    AppCompatImageView ivRight;
    @BindView(R.id.v_title)
    FrameLayout vTitle;

    @BindView(R.id.et_money_tip)
    AppCompatTextView etMoneyTip;
    @BindView(R.id.et_money)
    AppCompatEditText etMoney;
    @BindView(R.id.v_all)
    AppCompatTextView vAll;
    @BindView(R.id.tv_over)
    TextView tvOver;

    @BindView(R.id.rb_ali)
    RadioButton rbAli;
    @BindView(R.id.rb_wx)
    RadioButton rbWx;
    @BindView(R.id.rb_yhk)
    RadioButton rbYhk;
    @BindView(R.id.rg)
    RadioGroup rg;

    @BindView(R.id.et_ali_account)
    AppCompatEditText etAliAccount;
    @BindView(R.id.et_ali_name)
    AppCompatEditText etAliName;
    @BindView(R.id.v_ali)
    LinearLayout vAli;

    @BindView(R.id.et_bank_account)
    AppCompatEditText etBankAccount;
    @BindView(R.id.et_bank_nickname)
    AppCompatEditText etBankNickname;
    @BindView(R.id.et_bank_name)
    AppCompatEditText etBankName;
    @BindView(R.id.v_bank)
    LinearLayout vBank;

    @BindView(R.id.et_wx_name)
    AppCompatEditText etWxName;
    @BindView(R.id.v_wx)
    LinearLayout vWx;

    @BindView(R.id.v_next)
    AppCompatTextView vNext;

    private WalletInfo walletInfo;
    //1佣金提现，其他余额提现
    private int from;
    /**
     * Withdrawable amount shown in tvOver and copied into etMoney by the v_all click; it stays
     * null until setUi has run.
     */
    private String allMoney;
    /**
     * Set only by the radio group listener, so it stays null until a button is checked, and
     * checkNext rejects null.
     */
    private String type;
    /**
     * Filled from walletInfo or from the WEIXIN authorization result; checkNext starts
     * authorization while either is empty.
     */
    private String wx_id, wx_nickname;
    /**
     * checkNext sets this from the active panel just before submission, and withdrawI sends it.
     */
    private String account;
    private String name;
    /**
     * Trimmed text of etMoney, updated by its watcher; null until the first edit or v_all click.
     */
    private String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns every @BindView field and click handler through
        // WithdrawalAgentActivity_ViewBinding; the other methods assume these views are non-null.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {
        App.getInstance().initUm();
        // A missing extra gives 0, which takes the balance branch both here and in setUi's choice
        // of allMoney.
        from = getIntent().getIntExtra("from", 0);
        tvTitle.setText(from == 1 ? "佣金提现" : "余额提现 ");
        tvRight.setText("提现记录");
        tvRight.setTextColor(ColorUtils.getColor(R.color.black_33));
        tvRight.setVisibility(android.view.View.VISIBLE);

        etAliAccount.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        etBankAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
        walletInfo = (WalletInfo) getIntent().getSerializableExtra("wallet");

        // Deletes chars in the CJK range U+4E00 to U+9FFF as they are typed. Changing the Editable
        // inside afterTextChanged makes the watcher run again on the shortened text.
        etBankAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    //不可以包含中文
                    for (int i = 0; i < editable.length(); i++) {
                        char c = editable.charAt(i);
                        if (c >= '\u4e00' && c <= '\u9fff') {
                            editable.delete(i, i + 1);
                        }
                    }
                }
            }
        });
        // Same CJK filter, applied to the ali account field.
        etAliAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0) {
                    //不可以包含中文
                    for (int i = 0; i < editable.length(); i++) {
                        char c = editable.charAt(i);
                        if (c >= '\u4e00' && c <= '\u9fff') {
                            editable.delete(i, i + 1);
                        }
                    }
                }
            }
        });
        // Keeps exactly one panel visible and records its code in type. Any checked id other than
        // rb_wx and rb_ali, including rb_yhk, selects bank.
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_wx) {
                vAli.setVisibility(View.GONE);
                vWx.setVisibility(View.VISIBLE);
                vBank.setVisibility(View.GONE);

                type = TYPE_WITHDRAW_WX;
            } else if (checkedId == R.id.rb_ali) {
                vAli.setVisibility(View.VISIBLE);
                vWx.setVisibility(View.GONE);
                vBank.setVisibility(View.GONE);

                type = TYPE_WITHDRAW_ALI;
            } else {
                vAli.setVisibility(View.GONE);
                vWx.setVisibility(View.GONE);
                vBank.setVisibility(View.VISIBLE);

                type = TYPE_WITHDRAW_BANK;
            }
        });
        BaseUtil.afterDot2(etMoney);

        // The listener is registered above before setUi runs, so setUi's rg.check call fires it
        // and sets type. Without the extra, setUi runs later, inside walletGetI's success
        // callback.
        if (walletInfo == null) {
            walletGetI();
        } else {
            setUi();
        }
        // setUi never writes etMoney, so money changes only when the user types or clicks v_all.
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                money = s.toString().trim();
                etMoneyTip.setTextColor(ColorUtils.getColor(money.length() > 0 ? R.color.txt_black : R.color.black_99));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwarding the result lets UMShareAPI finish the WEIXIN authorization started in
        // checkNext and call its UMAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.v_all, R.id.v_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                KeyboardUtils.hideSoftInput(view);
                finish();
                break;
            case R.id.tv_right:
                // Passes a fixed from value of 3, whatever this screen's own from is.
                startActivity(new Intent(this, WithdrawalRecordActivity.class).putExtra("from", 3));
                break;
            case R.id.v_all:
                // setText fires etMoney's watcher, so money also becomes allMoney.
                etMoney.setText(allMoney);
                break;
            case R.id.v_next:
                checkNext();
                break;
        }
    }

    /**
     * Hides all panels, then checks the radio button for the wallet's stored type and shows its
     * panel. Any unknown type lands on the ali case because default shares that label. It then
     * pre-fills the fields of every panel, so switching methods keeps the saved values. It reads
     * allMoney from total_amount when from is 1 and from feeaccount otherwise.
     */
    private void setUi() {
        vAli.setVisibility(View.GONE);
        vWx.setVisibility(View.GONE);
        vBank.setVisibility(View.GONE);
        switch (walletInfo.getType()) {
            case "0":
                //银行卡
                rg.check(R.id.rb_yhk);
                vBank.setVisibility(View.VISIBLE);
                break;
            case "1":
            default:
                //支付宝
                rg.check(R.id.rb_ali);
                vAli.setVisibility(View.VISIBLE);
                break;
            case "2":
                //微信
                rg.check(R.id.rb_wx);
                vWx.setVisibility(View.VISIBLE);
                // Fills wx_nickname only when it is empty, so a name obtained by authorization
                // survives a later setUi call.
                if (StringUtils.isEmpty(wx_nickname))
                    wx_nickname = walletInfo.getWx_account();
                break;
        }
        etAliAccount.setText(walletInfo.getAli_account());
        etAliName.setText(walletInfo.getAli_realname());
        etBankAccount.setText(walletInfo.getBank_account());
        etBankNickname.setText(walletInfo.getBank_realname());
        etBankName.setText(walletInfo.getBank_name());
        etWxName.setText(walletInfo.getWx_realname());
        wx_id = walletInfo.getWx_openid();

        if (from == 1) {
            allMoney = walletInfo.getTotal_amount();
        } else {
            allMoney = walletInfo.getFeeaccount();
        }
        // For example, allMoney "100.00" and a ratio of "0.6%" display as 可提现100.00，手续费0.6%.
        tvOver.setText(String.format("可提现%s，手续费%s", allMoney, walletInfo.getWithdraw_ratio()));
    }

    /**
     * Both dialog methods below share this one instance, and each show overwrites the title and
     * listener, so the last caller's action applies.
     */
    private SimpleDialog dialog;

    private void showCheckDialog() {
        if (dialog == null)
            dialog = new SimpleDialog(this);
        dialog.setTitle("您还没有认证，请认证成功后再申请提现");
        dialog.setListener(o -> ActivityUtils.startActivity(IdentityActivity.class));
        dialog.show();
    }

    /**
     * 设置支付密码
     */
    private void showPwdDialog() {
        if (dialog == null)
            dialog = new SimpleDialog(this);
        dialog.setTitle(R.string.str_set_pay_pass);
        dialog.setListener(o -> ActivityUtils.startActivity(PayPwdSet0Activity.class));
        dialog.show();
    }

    /**
     * Submits directly, passing the literal "pwd" as the password argument.
     */
    private void showPwdPop() {
        withdrawI("pwd");
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast or dialog: positive
     * amount, real-name flag, pay-password flag, chosen method, then the fields of that method.
     * For wx, a missing openid or nickname starts authorization and returns. onComplete stores
     * both and calls checkNext again, which then passes that step. Only a full pass hides the
     * keyboard and submits.
     */
    private void checkNext() {
        if (!BaseUtil.largerZero(money)) {
            ToastUtil.showShort("请输入提现金额");
        } else if ("0".equals(getUser_2().getIs_realname())) {
            showCheckDialog();
        } else if ("0".equals(getUser_2().getIs_pay_password())) {
            showPwdDialog();
        } else if (type == null) {
            ToastUtil.showShort("请选择提现方式");
        } else {
            if (TYPE_WITHDRAW_WX.equals(type)) {
                // For wx the nickname is sent as the account. It is assigned here and again after
                // authorization, because authorization can replace the nickname.
                account = wx_nickname;
                if (StringUtils.isEmpty(wx_id) || StringUtils.isEmpty(wx_nickname)) {
                    UMShareConfig config = new UMShareConfig();
                    config.isNeedAuthOnGetUserInfo(true);
                    UMShareAPI.get(this).setShareConfig(config);
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                            for (Map.Entry entry : data.entrySet()) {
                                LogUtils.e(entry.getKey());
                            }

                            // If the result map lacks these keys, the fields stay null and the
                            // re-entered checkNext asks for authorization again.
                            wx_id = data.get("openid");
                            wx_nickname = data.get("name");
                            account = wx_nickname;

                            //获取后继续提交
                            checkNext();
                        }

                        @Override
                        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                            ToastUtil.showShort("授权失败");
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA platform, int action) {
                            ToastUtil.showShort("取消授权");
                        }
                    });
                    return;
                }

                //输入微信实名
                name = etWxName.getText().toString().trim();
                // The field's hint doubles as the error toast.
                if (StringUtils.isEmpty(name)) {
                    ToastUtil.showShort(etWxName.getHint());
                    return;
                }

            }

            // These are separate ifs, but type holds a single code, so at most one of them
            // applies.
            if (type.equals(TYPE_WITHDRAW_ALI)) {
                //输入支付宝账号
                account = etAliAccount.getText().toString().trim();
                if (StringUtils.isEmpty(account)) {
                    ToastUtil.showShort(etAliAccount.getHint());
                    return;
                }
                //输入支付宝实名
                name = etAliName.getText().toString().trim();
                if (StringUtils.isEmpty(name)) {
                    ToastUtil.showShort(etAliName.getHint());
                    return;
                }
            }
            if (type.equals(TYPE_WITHDRAW_BANK)) {
                account = etBankAccount.getText().toString().trim();
                if (StringUtils.isEmpty(account)) {
                    ToastUtil.showShort(etBankAccount.getHint());
                    return;
                }
                name = etBankNickname.getText().toString().trim();
                if (StringUtils.isEmpty(name)) {
                    ToastUtil.showShort(etBankNickname.getHint());
                    return;
                }
                // The bank name is not stored in a field; withdrawI reads it again from
                // etBankName.
                if (StringUtils.isEmpty(etBankName.getText().toString().trim())) {
                    ToastUtil.showShort(etBankName.getHint());
                    return;
                }
            }

            KeyboardUtils.hideSoftInput(this);
            showPwdPop();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases UMShareAPI before the activity is torn down, pairing with the getPlatformInfo
        // call in checkNext.
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    /**
     * Sends the form state in this positional order. The bank name goes only for bank type and is
     * empty otherwise, and from goes as its decimal string. The progress bar spans onStart to
     * onFinish. On success a toast shows and the activity finishes 1000 ms later through a post on
     * vTitle.
     */
    private void withdrawI(String pwd) {
        NetWorker.tag(this).withdrawApply(money,
                type, account, name, wx_id, pwd, String.valueOf(from),
                (TYPE_WITHDRAW_BANK.equals(type) ? etBankName.getText().toString().trim() : ""),
                new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        ToastUtil.showShort(R.string.str_withdraw_success);
                        //延迟后退回到之前页面
                        vTitle.postDelayed(() -> finish(), 1000L);

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }

    /**
     * Used only when no wallet extra was passed. If the response's info is null, the form stays
     * unfilled and type stays unset until the user picks a method.
     */
    private void walletGetI() {
        NetWorker.tag(this).walletInfoGet(new JsonCallback<BaseModel<WalletInfo>>() {
            @Override
            public void onStart(Request<BaseModel<WalletInfo>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<WalletInfo>> response) {
                WalletInfo info = response.body().getInfor();
                if (info != null) {
                    walletInfo = info;
                    setUi();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }
}
