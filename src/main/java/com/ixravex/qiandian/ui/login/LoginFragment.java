/*
 * Drives one form in two modes: setReset switches the same views between password login and
 * password reset, and the handlers on the back arrow, the forget link and the main button check
 * the reset flag to choose what to do. Login input is checked here and then handed to
 * LoginActivity. In reset mode, sendResetCode asks the server for an SMS code, keeps the returned
 * code_id and starts a resend countdown. resetPassword then verifies that code and sets the new
 * password in two chained requests. The one countdown timer is replaced on each send and cancelled
 * after a reset or when the view goes away.
 */
package com.ixravex.qiandian.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.util.CodeCountDown;
import com.ixravex.qiandian.model.VerifyCode;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.util.CheckUtil;
import com.ixravex.qiandian.util.EditInputUtil;
import com.ixravex.qiandian.util.ToastUtil;

/**
 * The login screen LoginActivity starts with: phone and password, WeChat login, the way to
 * registration, and "forgot password", which turns the same form into a reset by SMS code.
 * Logging in itself goes through LoginActivity, which starts the session.
 */
public class LoginFragment extends BaseFragment {

    /**
     * Looked up by id in onCreateView from the view the base class inflates for getLayoutId.
     */
    FrameLayout vTitle;
    TextView tvTitle;
    EditText etPhone;
    EditText etPassword;
    LinearLayout vCode;
    EditText etCode;
    TextView tvSecond;
    TextView btLogin;
    TextView tvForget;
    CheckBox box;

    private LoginActivity loginActivity;
    /**
     * Holds at most one running countdown on tvSecond, so startCountDown and onDestroyView can
     * cancel it.
     */
    private CountDownTimer timer;
    /**
     * Id returned with the last SMS code. It stays empty until a send succeeds, and resetPassword
     * will not start while it is empty. It is cleared after a successful reset, so the next reset
     * needs a fresh code.
     */
    private String code_id;
    /**
     * True while the form resets a forgotten password instead of logging in.
     */
    private boolean reset;

    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        vTitle = (FrameLayout) view.findViewById(R.id.v_title);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        etPhone = (EditText) view.findViewById(R.id.et_phone);
        etPassword = (EditText) view.findViewById(R.id.et_password);
        vCode = (LinearLayout) view.findViewById(R.id.v_code);
        etCode = (EditText) view.findViewById(R.id.et_code);
        tvSecond = (TextView) view.findViewById(R.id.tv_second);
        btLogin = (TextView) view.findViewById(R.id.bt_login);
        tvForget = (TextView) view.findViewById(R.id.tv_forget);
        box = (CheckBox) view.findViewById(R.id.box);
        return view;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        // Any host other than LoginActivity makes this cast throw a ClassCastException.
        loginActivity = (LoginActivity) getActivity();
        EditInputUtil.setPhoneNumber(etPhone);
        EditInputUtil.setCode(etCode);
        EditInputUtil.setPassword(etPassword, 16);
        // Forces login mode at start, whatever the layout shows by default.
        setReset(false);
        // In reset mode, back returns to login instead of leaving the screen.
        getView().findViewById(R.id.iv_back).setOnClickListener(v -> {
            if (reset) setReset(false);
            else loginActivity.onBackPressed();
        });
        tvForget.setOnClickListener(v -> setReset(!reset));
        btLogin.setOnClickListener(v -> {
            if (reset) resetPassword();
            else login();
        });
        tvSecond.setOnClickListener(v -> sendResetCode());
        getView().findViewById(R.id.tv_register).setOnClickListener(v -> loginActivity.toRegister());
        // WeChat login needs the agreement box too, the same as password login.
        getView().findViewById(R.id.iv_wx).setOnClickListener(v -> {
            if (agreed()) loginActivity.toWx();
        });
        getView().findViewById(R.id.v_agreement).setOnClickListener(v -> loginActivity.toAgreement());
        getView().findViewById(R.id.v_privacy).setOnClickListener(v -> loginActivity.toPrivacy());
    }

    /**
     * Every switch clears the password field, so a login password is never sent as a new password
     * and the other way round. The code field and a running countdown are left as they are.
     */
    private void setReset(boolean reset) {
        this.reset = reset;
        tvTitle.setText(reset ? "忘记密码" : "密码登录");
        vCode.setVisibility(reset ? View.VISIBLE : View.GONE);
        etPassword.setText("");
        etPassword.setHint(reset ? "请设置6-16位新密码" : "请输入密码");
        btLogin.setText(reset ? "重置密码" : "登录");
        tvForget.setText(reset ? "返回登录" : "忘记密码");
    }

    /**
     * The typed phone number, or null after telling the user what is wrong with it.
     */
    private String phone() {
        String phone = etPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            // An empty number is reported by showing the field's own hint.
            ToastUtil.showShort(etPhone.getHint());
            return null;
        }
        if (!CheckUtil.checkPhoneNum(phone)) {
            ToastUtil.showShort("手机号输入错误，请重新输入");
            return null;
        }
        return phone;
    }

    private boolean agreed() {
        if (!box.isChecked()) {
            ToastUtil.showShort("请阅读并勾选页面协议");
            return false;
        }
        return true;
    }

    /**
     * The checks run in order: phone, non-empty password, then agreement. The first one that fails
     * shows a toast and stops. Unlike reset, there is no length check here.
     */
    private void login() {
        String phone = phone();
        if (phone == null) return;
        String password = etPassword.getText().toString().trim();
        if (StringUtils.isEmpty(password)) {
            ToastUtil.showShort(etPassword.getHint());
            return;
        }
        if (!agreed()) return;
        loginActivity.toLogin(phone, password);
    }

    /************************************************************************************************
     * 忘记密码
     */
    private void sendResetCode() {
        String phone = phone();
        if (phone == null) return;
        KeyboardUtils.hideSoftInput(etPhone);
        NetWorker.tag(this).codePwdGet(phone, new JsonCallback<BaseModel<VerifyCode>>() {
            @Override
            public void onStart(Request<BaseModel<VerifyCode>, ? extends Request> request) {
                super.onStart(request);
                // progressBar comes from BaseFragment. OkGo calls onFinish after either success or
                // error, so it is always dismissed.
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<VerifyCode>> response) {
                ToastUtil.showShort(R.string.tip_msg_send_success);
                // Each successful send overwrites the stored id, so only the latest code can be
                // used.
                code_id = response.body().getInfor().getCode_id();
                startCountDown();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * The code is verified first, then the new password is set with the same code pair.
     */
    private void resetPassword() {
        // The checks run in order: phone, a code already requested, a typed code, then a password
        // of at least 6 characters. For example, "12345" stops at the last check.
        String phone = phone();
        if (phone == null) return;
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (StringUtils.isEmpty(code_id)) {
            ToastUtil.showShort("请先获取验证码");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            ToastUtil.showShort(etCode.getHint());
            return;
        }
        if (password.length() < 6) {
            ToastUtil.showShort("请输入6-16位密码");
            return;
        }
        KeyboardUtils.hideSoftInput(etPassword);
        // Shown once for both requests. It is dismissed by the verify onError, or by the second
        // request's onFinish whether that succeeds or fails.
        progressBar.show();
        NetWorker.tag(this).codeVerify(phone, code, code_id, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // password, code and code_id are the values captured when the button was tapped.
                NetWorker.tag(LoginFragment.this).passwordReset(password, code, code_id, new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        ToastUtil.showShort("密码已重置，请登录");
                        // The code is used up, so the countdown stops and code_id and the code
                        // field are cleared. setReset(false) then empties the new password and
                        // goes back to login.
                        if (timer != null) timer.cancel();
                        code_id = null;
                        etCode.setText("");
                        setReset(false);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
            }

            @Override
            public void onError(Response<BaseModel<Void>> response) {
                super.onError(response);
                progressBar.dismiss();
            }
        });
    }

    private void startCountDown() {
        // The old timer is cancelled before it is replaced, so two timers never write to tvSecond.
        if (timer != null) timer.cancel();
        // 60 * 1000 = 60000 ms, the resend wait.
        timer = new CodeCountDown(tvSecond, 60 * 1000);
        timer.start();
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled first, so no tick writes to a view that is being torn down.
        if (timer != null) timer.cancel();
        super.onDestroyView();
    }
}
