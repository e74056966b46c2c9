/*
 * Runs the supplier withdrawal screen. On start it loads the supplier's balance, fee ratio and
 * saved payout details, then prefills the form and selects the saved payout method. A watcher on
 * the amount field recomputes the fee and the net amount on every edit, using the ratio from that
 * load. On submit, checkNext validates the input in a fixed order. For WeChat without a known
 * openid or nickname, it first runs WeChat authorization and re-enters itself from the callback.
 * addI then posts the fields the listeners and validation have filled in.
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
import com.ixravex.qiandian.bean.SupplyHome;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.dialog.SimpleDialog;
import com.ixravex.qiandian.ui.personal.v104.IdentityActivity;
import com.ixravex.qiandian.util.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.math.BigDecimal;
import java.util.Map;

/**
 * 描述：供应商提现
 */
public class WithdrawalSupplyActivity extends BaseActivity {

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

    //提现 1微信 2支付宝 3银行
    private final String TYPE_WITHDRAW_WX = "1";
    /**
     * These are the type codes sent with the withdrawal request. They differ from the codes read
     * back from dto.getType() in setUi, where "2" means WeChat and "0" means bank.
     */
    private final String TYPE_WITHDRAW_BANK = "3";
    private final String TYPE_WITHDRAW_ALI = "2";

    /**
     * Stays null until a radio button is checked; checkNext refuses to submit while it is empty.
     */
    private String type;
    private String account;//账号
    private String name;//姓名
    private String money;//提现金额
    /**
     * Filled only in setUi from the server's ratio. Until then the amount watcher leaves both fees
     * at zero.
     */
    private String rate;//手续费率
    private SupplyHome dto;
    private String wx_nickname;//微信昵称
    private String wx_id;//微信id
    /**
     * incomeFee and actualFee are written only by the amount watcher, and addI sends them as
     * strings.
     */
    private double incomeFee;//手续费
    private double actualFee;//实际到账

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void afterCreated() {
        // WeChat authorization in checkNext goes through UMShareAPI, which relies on App.initUm
        // having run first.
        App.getInstance().initUm();
        statusBarTextWhite = true;
        tvRight.setText("提现记录");
        tvRight.setTextColor(ColorUtils.getColor(R.color.black_33));
        tvRight.setVisibility(View.VISIBLE);
        tvTitle.setText("供应商提现");

        // The Alipay account field gets email-style input, and the bank account field gets numeric
        // input.
        etAliAccount.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        etBankAccount.setInputType(InputType.TYPE_CLASS_NUMBER);

        //过滤汉字
        etBankAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    for (int index = 0; index < s.length(); index++) {
                        char c = s.charAt(index);
                        // The range 0x4E00–0x9FFF is the CJK Unified Ideographs block, so each
                        // matching character is deleted in place from the Editable.
                        if (c >= 0x4E00 && c <= 0x9FFF) {
                            s.delete(index, index + 1);
                        }
                    }
                }
            }
        });
        etAliAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    for (int index = 0; index < s.length(); index++) {
                        char c = s.charAt(index);
                        if (c >= 0x4E00 && c <= 0x9FFF) {
                            s.delete(index, index + 1);
                        }
                    }
                }
            }
        });

        // Checking WeChat or Alipay selects its panel. Any other id, including the bank button,
        // shows the bank panel and sets the bank type.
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
                // An empty amount or a not-yet-loaded rate resets both fees to zero instead of
                // computing with missing input.
                if (StringUtils.isEmpty(money) || StringUtils.isEmpty(rate)) {
                    incomeFee = 0;
                    actualFee = 0;
                } else {
                    incomeFee = BaseUtil.multiply(money, rate);

                    //保留两位小数，多余位舍去
                    BigDecimal bigDecimal = new BigDecimal(Double.toString(incomeFee));
                    incomeFee = bigDecimal.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
                    actualFee = BaseUtil.subtract(money, String.valueOf(incomeFee));
                }
                // The tip label is darkened when the field has text and greyed when it is empty.
                etMoneyTip.setTextColor(ColorUtils.getColor(money.length() > 0 ? R.color.txt_black : R.color.black_99));
            }
        });

        getInfoI();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so the WeChat authorization started in checkNext
        // can deliver its callback.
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
                //提现记录
                startActivity(new Intent(this, WithdrawalRecordActivity.class).putExtra("from", 1));
                break;
            case R.id.v_all:
                // Fills the field with the full withdrawable balance, which fires the amount
                // watcher and so recalculates the fees. Before the info load finishes, dto is null
                // and the click does nothing.
                if (dto != null) etMoney.setText(dto.getMoney());
                break;
            case R.id.v_next:
                checkNext();
                break;
        }
    }

    /**
     * Hides all three panels first, then shows only the one matching the saved payout type.
     */
    private void setUi() {
        vAli.setVisibility(View.GONE);
        vWx.setVisibility(View.GONE);
        vBank.setVisibility(View.GONE);

        //默认选中用户设置
        switch (dto.getType()) {
            case "2":
                rg.check(R.id.rb_wx);
                vWx.setVisibility(View.VISIBLE);
                // A nickname already obtained from authorization is kept; the saved account is
                // used only when none is set.
                if (StringUtils.isEmpty(wx_nickname)) wx_nickname = dto.getWx_account();
                break;
            case "0":
                rg.check(R.id.rb_yhk);
                vBank.setVisibility(View.VISIBLE);
                break;
            default:
                rg.check(R.id.rb_ali);
                vAli.setVisibility(View.VISIBLE);
                break;
        }

        wx_id = dto.getWx_openid();
        etAliAccount.setText(dto.getAli_account());
        etAliName.setText(dto.getAli_realname());
        etBankAccount.setText(dto.getBank_account());
        etBankNickname.setText(dto.getBank_realname());
        etBankName.setText(dto.getBank_name());
        etWxName.setText(dto.getWx_realname());
        wx_id = dto.getWx_openid();

        // The ratio is shown followed by a literal percent sign, which the format writes as %%.
        tvOver.setText(String.format("可提现%s，手续费%s%%", dto.getMoney(), dto.getRatio()));
        rate = String.valueOf(dto.getRatio());
        if (!StringUtils.isEmpty(money)) {
            // Re-setting the current text re-runs the amount watcher now that rate is known. This
            // recomputes fees for an amount typed before the info load finished, and the cursor is
            // then moved to the end.
            etMoney.setText(etMoney.getText().toString());
            etMoney.setSelection(etMoney.length());
        }
    }

    /**
     * The checks run in a fixed order: a positive amount, real-name verification, a chosen method,
     * then the fields of that method. Each failure shows a toast and returns without sending
     * anything.
     */
    private void checkNext() {
        if (!BaseUtil.largerZero(money)) {
            ToastUtil.showShort("请输入提现金额");
            return;
        }

        // An unverified user gets the verification dialog instead of any method-specific
        // validation.
        if ("0".equals(getUser_2().getIs_realname())) {
            showCheckDialog();
            return;
        }

        if (StringUtils.isEmpty(type)) {
            ToastUtil.showShort("请选择提现方式");
            return;
        }

        if (TYPE_WITHDRAW_WX.equals(type)) {
            account = wx_nickname;

            // Without both a WeChat openid and nickname, this starts WeChat authorization and
            // returns. onComplete then stores the openid and name from the result and calls
            // checkNext again, restarting validation from the amount check.
            if (StringUtils.isEmpty(wx_id) || StringUtils.isEmpty(wx_nickname)) {
                UMShareConfig config = new UMShareConfig();
                config.isNeedAuthOnGetUserInfo(true);
                UMShareAPI.get(this).setShareConfig(config);
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int i, Map<String, String> data) {
                        for (Map.Entry<String, String> entry : data.entrySet()) {
                            LogUtils.e(entry.getKey());
                        }
                        wx_id = data.get("openid");
                        wx_nickname = data.get("name");
                        account = wx_nickname;
                        checkNext();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        ToastUtil.showShort("授权失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        ToastUtil.showShort("取消授权");
                    }
                });

                return;
            }

            // For WeChat, the account sent is the nickname, and the name is the real name typed
            // into the form.
            name = etWxName.getText().toString().trim();
            if (StringUtils.isEmpty(name)) {
                ToastUtil.showShort(etWxName.getHint());
                return;
            }
        }
        if (type.equals(TYPE_WITHDRAW_ALI)) {
            account = etAliAccount.getText().toString().trim();
            if (StringUtils.isEmpty(account)) {
                ToastUtil.showShort(etAliAccount.getHint());
                return;
            }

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

            // The bank name is checked here but not kept in a field. addI reads the text box
            // again, and it sends that text for every payout type.
            String bankName = etBankName.getText().toString().trim();
            if (StringUtils.isEmpty(bankName)) {
                ToastUtil.showShort(etBankName.getHint());
                return;
            }
        }

        KeyboardUtils.hideSoftInput(this);
        addI();
    }

    private void showCheckDialog() {
        SimpleDialog simpleDialog = new SimpleDialog(this);
        simpleDialog.setTitle("您还没有认证，请认证成功后再申请提现");
        // Confirming the dialog opens the identity verification screen; this screen stays open
        // underneath.
        simpleDialog.setListener(v -> ActivityUtils.startActivity(IdentityActivity.class));
        simpleDialog.show();
    }

    @Override
    protected void onDestroy() {
        UMShareAPI.get(this).release();
        super.onDestroy();
    }

    private void getInfoI() {
        // The progress bar is shown on start and dismissed in onFinish, whether or not the load
        // succeeds. setUi runs only when the response carries a non-null SupplyHome.
        NetWorker.tag(this).supplyInfo(new JsonCallback<BaseModel<SupplyHome>>() {
            @Override
            public void onStart(Request<BaseModel<SupplyHome>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<SupplyHome>> response) {
                dto = response.body().getInfor();
                if (dto != null) setUi();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    private void addI() {
        // The arguments go in this order: net amount, type, account, name, WeChat openid, fee,
        // entered amount, then bank name. Both fees are the values last computed by the amount
        // watcher.
        JsonNetWorker.tag(this).supplySettleAdd(String.valueOf(actualFee), type,
                account, name, wx_id, String.valueOf(incomeFee), money, etBankName.getText().toString().trim(),
                new OkCallBack<BaseModel<Void>>() {
                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        ToastUtil.showShort(R.string.str_withdraw_success);
                        // After a success toast, the screen closes one second later. The delay is
                        // posted on vTitle so it runs on the UI thread.
                        vTitle.postDelayed(() -> WithdrawalSupplyActivity.this.finish(), 1000);
                    }

                    @Override
                    public void onError(Response<BaseModel<Void>> response) {
                        // On failure the progress bar is dismissed and the form stays open for
                        // another attempt.
                        super.onError(response);
                        progressBar.dismiss();
                    }
                });
    }
}
