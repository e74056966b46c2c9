/*
 * Collects and submits a withdrawal of shop or service income. afterCreated reads "from" (2 for
 * service, any other value for shop), sets up the input filters, method switching and amount
 * watcher, then getInfoI loads settlement info into dto through infoCallback, and setUi fills the
 * form and sets rate. The amount watcher uses money and rate to compute fee and payout fields. The
 * next button runs checkNext, which validates in a fixed order and may first get a WeChat identity
 * through UMShareAPI and run itself again; addI then posts to the endpoint that matches from.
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
import com.ixravex.qiandian.ui.personal.v104.IdentityActivity;
import com.ixravex.qiandian.util.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.math.BigDecimal;
import java.util.Map;

public class WithdrawalServiceActivity extends BaseActivity {


    /**
     * Values kept in type and sent to the server by addI: "2" for WeChat, "3" for bank card, "1"
     * for Ali.
     */
    private final String TYPE_WITHDRAW_WX = "2";
    private final String TYPE_WITHDRAW_BANK = "3";
    private final String TYPE_WITHDRAW_ALI = "1";

    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.iv_right)
    AppCompatImageView ivRight;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.v_ali)
    LinearLayout vAli;
    @BindView(R.id.et_ali_account)
    AppCompatEditText etAliAccount;
    @BindView(R.id.et_ali_name)
    AppCompatEditText etAliName;
    @BindView(R.id.v_wx)
    LinearLayout vWx;
    @BindView(R.id.et_bank_account)
    AppCompatEditText etBankAccount;
    @BindView(R.id.et_bank_nickname)
    AppCompatEditText etBankNickname;
    @BindView(R.id.et_bank_name)
    AppCompatEditText etBankName;
    @BindView(R.id.v_bank)
    LinearLayout vBank;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_right)
    AppCompatTextView tvRight;
    @BindView(R.id.rb_wx)
    RadioButton rbWx;
    @BindView(R.id.rb_ali)
    RadioButton rbAli;
    @BindView(R.id.rb_yhk)
    RadioButton rbYhk;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.et_money)
    AppCompatEditText etMoney;
    @BindView(R.id.et_money_tip)
    AppCompatTextView etMoneyTip;
    @BindView(R.id.tv_over)
    TextView tvOver;
    @BindView(R.id.v_all)
    AppCompatTextView vAll;
    @BindView(R.id.v_next)
    AppCompatTextView vNext;
    @BindView(R.id.et_wx_name)
    AppCompatEditText etWxName;
    /**
     * money is the trimmed amount text as the watcher last saw it; name and account are filled by
     * checkNext, and wx_id by setUi or authorization, then addI reads them all.
     */
    private String money;
    private String name;
    private String wx_id;
    private String wx_nickname;
    /**
     * Stays empty until a radio button is checked by the user or by setUi; checkNext stops while
     * it is empty.
     */
    private String type;
    private String account;
    /**
     * Fee rate for the current source, set in setUi; while it is empty both fees stay 0.
     */
    private String rate;
    private IncomeDto dto;
    /**
     * Fee and payout from the amount watcher; both are 0 when the amount or rate is empty.
     */
    private double incomeFee;
    private double actualFee;
    /**
     * 2 selects the service income endpoints and balance fields, and any other value selects shop
     * income.
     */
    private int from;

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
        // Runs before any UMShareAPI call in checkNext.
        App.getInstance().initUm();
        statusBarTextWhite = true;

        // A missing extra gives 1, which is the shop path.
        from = getIntent().getIntExtra("from", 1);

        tvRight.setText("提现记录");
        tvRight.setTextColor(ColorUtils.getColor(R.color.black_33));
        tvRight.setVisibility(View.VISIBLE);

        tvTitle.setText("商铺收益");
        etAliAccount.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        etBankAccount.setInputType(InputType.TYPE_CLASS_NUMBER);

        etBankAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Removes characters in U+4E00 to U+9FFF, the CJK Unified Ideographs block; each
            // deletion changes the Editable and calls this watcher again, which scans the
            // shortened text from the start.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {

                    for (int i = 0; i < s.length(); i++) {
                        char cur = s.charAt(i);
                        if (cur >= '\u4e00' && cur <= '\u9fff')//判断是否中文
                            s.delete(i, i + 1);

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

            // Same filter for the Ali account field.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {

                    for (int i = 0; i < s.length(); i++) {
                        char cur = s.charAt(i);
                        if (cur >= '\u4e00' && cur <= '\u9fff')//判断是否中文
                            s.delete(i, i + 1);

                    }
                }
            }
        });
        // The only place type is assigned. Checking a button, including rg.check in setUi, shows
        // that method's input block and hides the other two. Any id other than WeChat or Ali
        // counts as bank card.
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
                // Also runs when etMoney.setText is called from the all button or from setUi, so
                // the fees follow the latest rate.
                money = s.toString().trim();
                if (!StringUtils.isEmpty(money) && !StringUtils.isEmpty(rate)) {
                    incomeFee = BaseUtil.multiply(money, rate);//手续费计算
                    // Going through Double.toString keeps the short decimal form; new
                    // BigDecimal(double) would keep the binary expansion, so 0.29 would become
                    // 0.2899… and round down to 0.28.
                    BigDecimal b = new BigDecimal(Double.toString(incomeFee));
                    // ROUND_DOWN cuts to cents, so a fee of 1.239 becomes 1.23, never 1.24, and
                    // the payout is the amount minus that cut fee, computed by BaseUtil.subtract.
                    incomeFee = b.setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
                    actualFee = BaseUtil.subtract(money, String.valueOf(incomeFee));
                } else {
                    incomeFee = 0;
                    actualFee = 0;
                }
                // The tip text is dark while an amount is present and grey when it is empty.
                etMoneyTip.setTextColor(ColorUtils.getColor(money.length() > 0 ? R.color.txt_black : R.color.black_99));
            }
        });
        // Called last so that every listener is in place before setUi writes into the fields and
        // checks a radio button.
        getInfoI();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the sharing SDK so that the WeChat authorization started in
        // checkNext can finish.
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
                // Opens the record list with a "from" extra of 2.
                startActivity(new Intent(this, WithdrawalRecordActivity.class).putExtra("from", 2));
                break;
            case R.id.v_all:
                // Does nothing until the settlement info has loaded; setText fires the amount
                // watcher, so fee and payout follow the full balance.
                if (dto != null)
                    if (from == 2) {
                        etMoney.setText(dto.getService_money());
                    } else
                        etMoney.setText(dto.getShop_money());
                break;
            case R.id.v_next:
                checkNext();
                break;
            default:
                break;
        }
    }

    /**
     * Called only from infoCallback.onSuccess after dto is assigned.
     */
    private void setUi() {
        vAli.setVisibility(View.GONE);
        vWx.setVisibility(View.GONE);
        vBank.setVisibility(View.GONE);

        // The saved type from the server uses "0" for bank card
        switch (dto.getType()) {
            case TYPE_WITHDRAW_WX:
                // When rg.check changes the selection it fires the group listener, and that
                // listener is what sets type.
                rg.check(R.id.rb_wx);
                vWx.setVisibility(View.VISIBLE);
                // Keeps a nickname that authorization already returned and falls back to the saved
                // account only when none is held.
                if (StringUtils.isEmpty(wx_nickname))
                    wx_nickname = dto.getWx_account();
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
        tvOver.setText(String.format("可提现%s，手续费%s", from == 2 ? dto.getService_money() : dto.getShop_money(), from == 2 ? dto.getService_rate_desc() : dto.getShop_rate_desc()));
        // The money watcher reads this rate, so an amount already entered is recalculated here.
        rate = from == 2 ? dto.getService_rate() : dto.getShop_rate();
        // Setting the same text again runs the amount watcher with the new rate; setText puts the
        // cursor at the start, so it is moved back to the end.
        if (!StringUtils.isEmpty(money)) {
            etMoney.setText(etMoney.getText().toString());
            etMoney.setSelection(etMoney.length());
        }
    }

    /**
     * Checks run in this order: positive amount, identity verified, method chosen, then that
     * method's fields; each failure shows a toast or dialog and stops.
     */
    private void checkNext() {

        if (!BaseUtil.largerZero(money)) {
            ToastUtil.showShort("请输入提现金额");
            return;
        }
        // An is_realname of "0" blocks the withdrawal and offers identity verification instead.
        if ("0".equals(getUser_2().getIs_realname())) {
            showCheckDialog();
            return;
        }

        if (StringUtils.isEmpty(type)) {
            ToastUtil.showShort("请选择提现方式");
            return;
        }

        if (TYPE_WITHDRAW_WX.equals(type)) {
            // The WeChat nickname is sent as the account.
            account = wx_nickname;
            // Without both openid and nickname, authorization with user info is requested. The
            // call returns at once; onComplete stores openid and name and calls checkNext again,
            // which then passes this check.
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
                        for (Map.Entry<String, String> entry : data.entrySet()) {
                            LogUtils.e(entry.getKey() + ":" + entry.getValue());
                        }
                        wx_id = data.get("openid");
                        wx_nickname = data.get("name");
                        account = wx_nickname;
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
            // A typed real name is still required after authorization.
            name = etWxName.getText().toString().trim();
            if (StringUtils.isEmpty(name)) {
                ToastUtil.showShort(etWxName.getHint());
                return;
            }
        }
        // These are separate ifs, not else-if, but type holds only one value, so at most one block
        // runs.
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
            // The bank name is only checked for being empty; addI reads it from the field again.
            if (StringUtils.isEmpty(etBankName.getText().toString().trim())) {
                ToastUtil.showShort(etBankName.getHint());
                return;
            }
        }

        KeyboardUtils.hideSoftInput(this);
        addI();
    }


    private void showCheckDialog() {
        SimpleDialog dialog = new SimpleDialog(this);

        dialog.setTitle("您还没有认证，请认证成功后再申请提现");
        // Confirming opens IdentityActivity, and this screen stays open behind it.
        dialog.setListener(o -> ActivityUtils.startActivity(IdentityActivity.class));
        dialog.show();
    }


    /**
     * Shows progress for the info request and dismisses it in onFinish, which ends the request
     * whether it succeeded or failed.
     */
    private final JsonCallback<BaseModel<IncomeDto>> infoCallback = new JsonCallback<BaseModel<IncomeDto>>() {
        @Override
        public void onStart(Request<BaseModel<IncomeDto>, ? extends Request> request) {
            super.onStart(request);
            progressBar.show();
        }

        @Override
        public void onSuccess(Response<BaseModel<IncomeDto>> response) {
            dto = response.body().getInfor();
            setUi();
        }

        @Override
        public void onFinish() {
            super.onFinish();
            progressBar.dismiss();
        }

    };
    /**
     * Progress is dismissed only on error; on success it stays up until the activity finishes one
     * second after the toast.
     */
    private final JsonCallback<BaseModel<Void>> callback = new JsonCallback<BaseModel<Void>>() {
        @Override
        public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
            super.onStart(request);
            progressBar.show();
        }

        @Override
        public void onSuccess(Response<BaseModel<Void>> response) {
            ToastUtil.showShort(R.string.str_withdraw_success);
            vTitle.postDelayed(() -> finish(), 1000);
        }

        @Override
        public void onError(Response<BaseModel<Void>> response) {
            super.onError(response);
            progressBar.dismiss();
        }
    };

    /**
     * from 2 loads service settlement info and any other value loads shop info; both results go to
     * infoCallback.
     */
    private void getInfoI() {
        if (from == 2) {
            NetWorker.tag(this).serviceSettleInfo(infoCallback);
        } else
            NetWorker.tag(this).shopSettleInfo(infoCallback);

    }

    /**
     * Fees go out as String.valueOf of doubles, so 0.6 is sent as "0.6" and a zero fee as "0.0";
     * money is sent as the raw trimmed text.
     */
    private void addI() {
        if (from == 2) {
            NetWorker.tag(this).serviceSettleAdd(String.valueOf(actualFee),//实际金额
                    type,//提现类型
                    account,//微信/支付宝/银行账户
                    name,//微信姓名/实际姓名
                    wx_id,
                    String.valueOf(incomeFee),//手续费
                    money,//金额
                    etBankName.getText().toString().trim(),//银行名称
                    callback);
        } else
            NetWorker.tag(this).shopSettleAdd(String.valueOf(actualFee),//实际金额
                    type,//提现类型
                    account,//微信/支付宝/银行账户
                    name,//微信姓名/实际姓名
                    wx_id,
                    String.valueOf(incomeFee),//手续费
                    money,//金额
                    etBankName.getText().toString().trim(),//银行名称
                    callback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Releases UMShareAPI resources tied to this activity before the superclass teardown.
        UMShareAPI.get(this).release();
        super.onDestroy();
    }
}
