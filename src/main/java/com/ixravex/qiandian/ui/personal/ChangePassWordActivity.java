/*
 * Changes the password in two server calls. sendCode asks for an SMS code for the session user's
 * phone and keeps the returned code_id; submit then checks the form and sends phone, new password,
 * code and code_id together. submit refuses to run until code_id is set, so sendCode must come
 * first. A successful code request starts a 60-second countdown on tvSecond, which is cancelled on
 * destroy. Both requests show progressBar in onStart and hide it in onFinish.
 */
package com.ixravex.qiandian.ui.personal;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.util.CodeCountDown;
import com.ixravex.qiandian.model.VerifyCode;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.util.EditInputUtil;
import com.ixravex.qiandian.util.ToastUtil;

/**
 * Changes the login password of the account in session: an SMS code to the bound phone, then the
 * new password typed twice.
 */
public class ChangePassWordActivity extends BaseActivity {

    FrameLayout vTitle;
    TextView tvTitle;
    TextView tvPhone;
    EditText etCode;
    TextView tvSecond;
    EditText etPassword;
    EditText etPasswordAgain;

    /**
     * Read once from the session user in afterCreated and reused for both requests, so the code
     * and the password change always name the same number.
     */
    private String phone;
    /**
     * Null until a code request succeeds; it is sent back alongside the typed code in
     * newModifyPassword.
     */
    private String code_id;
    /**
     * The running countdown, if any; kept so a new code request and onDestroy can cancel it.
     */
    private CountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected View getViewAddMargin() {
        vTitle = (FrameLayout) findViewById(R.id.v_title);
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        etCode = (EditText) findViewById(R.id.et_code);
        tvSecond = (TextView) findViewById(R.id.tv_second);
        etPassword = (EditText) findViewById(R.id.et_password);
        etPasswordAgain = (EditText) findViewById(R.id.et_password_again);

        tvTitle.setText("修改密码");
        phone = App.getInstance().getUser_2().getUsername();
        tvPhone.setText(phone);
        EditInputUtil.setCode(etCode);
        EditInputUtil.setPassword(etPassword, 16);
        EditInputUtil.setPassword(etPasswordAgain, 16);
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(v);
            finish();
        });
        tvSecond.setOnClickListener(v -> sendCode());
        findViewById(R.id.bt_finish).setOnClickListener(v -> submit());
    }

    private void sendCode() {
        NetWorker.tag(this).codePwdGet(phone, new JsonCallback<BaseModel<VerifyCode>>() {
            @Override
            public void onStart(Request<BaseModel<VerifyCode>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<VerifyCode>> response) {
                ToastUtil.showShort(R.string.tip_msg_send_success);
                // Overwrites any earlier code_id, so after a second request only the latest code's
                // id is submitted.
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

    private void submit() {
        String code = etCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // Checks run in this order and stop at the first failure: missing code_id, empty code,
        // password shorter than 6, mismatch with the second field. Both passwords are trimmed
        // first, so "  abc123  " counts as 6 characters.
        if (StringUtils.isEmpty(code_id)) {
            ToastUtil.showShort("请先获取验证码");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            ToastUtil.showShort(etCode.getHint());
            return;
        }
        // Only the lower bound is checked here: "12345" (5 characters) is rejected and "123456"
        // passes.
        if (password.length() < 6) {
            ToastUtil.showShort("请输入6-16位密码");
            return;
        }
        if (!password.equals(etPasswordAgain.getText().toString().trim())) {
            ToastUtil.showShort("两次输入的密码不一致");
            return;
        }
        KeyboardUtils.hideSoftInput(this);
        // Only onSuccess closes the screen; onFinish hides the progress whether the request
        // succeeded or not.
        NetWorker.tag(this).newModifyPassword(phone, password, code, code_id, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtil.showShort("密码修改成功");
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * Cancels the previous timer first so two countdowns never write to tvSecond at once; 60 *
     * 1000 is 60000 ms, i.e. 60 seconds.
     */
    private void startCountDown() {
        if (timer != null) timer.cancel();
        timer = new CodeCountDown(tvSecond, 60 * 1000);
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it does not keep ticking against the views of a destroyed
        // activity.
        if (timer != null) timer.cancel();
        super.onDestroy();
    }
}
