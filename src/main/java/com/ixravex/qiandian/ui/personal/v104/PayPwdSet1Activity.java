/*
 * Confirms the payment password passed in the "password" extra by having it typed again in
 * vPassword. It then sends one of two server requests, chosen by whether a code extra is present.
 * On success it marks the session user as having a payment password and closes PayPwdSet0Activity
 * and then itself, so the whole flow leaves the back stack. Progress shows for the length of the
 * request.
 */
package com.ixravex.qiandian.ui.personal.v104;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.model.User;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.baseui.widget.PasswordView;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.util.ToastUtil;

/**
 * Second step of setting the payment password: the password is typed again and, if both match,
 * saved. Without a verification code (the usual start from PayPwdSet0Activity) it is the first
 * payment password; with phone, code and code_id it replaces the old one.
 */
public class PayPwdSet1Activity extends BaseActivity {

    TextView tvTitle;
    FrameLayout vTitle;
    PasswordView vPassword;
    private String phone;
    private String password;
    private String code;
    private String code_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_pwd_set1;
    }

    @Override
    public View getViewAddMargin() {
        vTitle = (FrameLayout) findViewById(R.id.v_title);
        return vTitle;
    }

    @Override
    public void afterCreated() {
        tvTitle = (TextView) findViewById(R.id.tv_title);
        vPassword = (PasswordView) findViewById(R.id.v_password);
        // All four extras are read once here. code may be null, and a null or empty code selects
        // the first-time request in submit.
        phone = getIntent().getStringExtra("phone");
        password = getIntent().getStringExtra("password");
        code = getIntent().getStringExtra("code");
        code_id = getIntent().getStringExtra("code_id");

        tvTitle.setText("确认密码");
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(v);
            finish();
        });
        findViewById(R.id.v_next).setOnClickListener(this::submit);
    }

    private void submit(View view) {
        KeyboardUtils.hideSoftInput(view);
        String again = vPassword.getPassword();
        // Fewer than 6 digits returns without a message: 5 entered digits do nothing, while 6 go
        // on to the match check.
        if (again.length() <= 5) {
            return;
        }
        // Compares with the extra; a null password extra never matches, so the request is then
        // never sent.
        if (!again.equals(password)) {
            ToastUtil.showShort("两次输入的密码不一致");
            return;
        }
        JsonCallback<BaseModel<Void>> callback = new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtil.showShort("支付密码设置成功");
                // The screens that asked for a payment password read this flag.
                User user = App.getInstance().getUser_2();
                if (user != null) {
                    user.setIs_pay_password("1");
                }
                // Finishes the first step too, so after success the back key does not return to
                // the entry screen.
                ActivityUtils.finishActivity(PayPwdSet0Activity.class);
                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        };
        // StringUtils.isEmpty treats null and "" alike, so a missing code extra also takes the
        // setPayPassword path.
        if (StringUtils.isEmpty(code)) {
            NetWorker.tag(this).setPayPassword(password, callback);
        } else {
            NetWorker.tag(this).changePayPassword(phone, code, code_id, password, callback);
        }
    }
}
