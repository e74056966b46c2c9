/*
 * The registration form checks its input locally and leaves all network work to LoginActivity.
 * Tapping the seconds label validates the phone and asks the activity to send a code. The activity
 * then calls setData with the code id and a countdown length, and only after that will register()
 * go ahead. register() hands every value, including the invite code, to LoginActivity.toRegister.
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
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.util.CodeCountDown;
import com.ixravex.qiandian.util.CheckUtil;
import com.ixravex.qiandian.util.EditInputUtil;
import com.ixravex.qiandian.util.ToastUtil;

/**
 * Registration with phone, SMS code, password and an optional invite code. Input is checked here;
 * sending the code and registering go through LoginActivity, which logs in right after.
 */
public class LoginRegisterFragment extends BaseFragment {

    /**
     * Looked up by id in onCreateView from the view the base class inflates.
     */
    FrameLayout vTitle;
    TextView tvTitle;
    EditText etPhone;
    EditText etCode;
    TextView tvSecond;
    EditText etPassword;
    EditText etInvite;
    CheckBox box;

    private LoginActivity loginActivity;
    /**
     * The resend countdown. It is replaced in setData and cancelled in onDestroyView.
     */
    private CountDownTimer timer;
    /**
     * Set only through setData. It stays empty until LoginActivity reports a sent code, and
     * register() refuses to run while it is empty.
     */
    private String code_id;

    public static LoginRegisterFragment newInstance() {
        LoginRegisterFragment fragment = new LoginRegisterFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_register;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        vTitle = (FrameLayout) view.findViewById(R.id.v_title);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        etPhone = (EditText) view.findViewById(R.id.et_phone);
        etCode = (EditText) view.findViewById(R.id.et_code);
        tvSecond = (TextView) view.findViewById(R.id.tv_second);
        etPassword = (EditText) view.findViewById(R.id.et_password);
        etInvite = (EditText) view.findViewById(R.id.et_invite);
        box = (CheckBox) view.findViewById(R.id.box);
        return view;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        // Any host other than LoginActivity makes this cast throw.
        loginActivity = (LoginActivity) getActivity();
        tvTitle.setText("注册");
        EditInputUtil.setPhoneNumber(etPhone);
        EditInputUtil.setCode(etCode);
        EditInputUtil.setPassword(etPassword, 16);
        // An invite code from a shared link is filled in.
        etInvite.setText(App.getInstance().getInvite_code());
        // Back does not finish the activity here; it leaves that decision to
        // LoginActivity.finishRegister.
        getView().findViewById(R.id.iv_back).setOnClickListener(v -> loginActivity.finishRegister());
        tvSecond.setOnClickListener(v -> {
            // An invalid phone has already been reported by phone(), so no code request is made.
            String phone = phone();
            if (phone != null) loginActivity.getRegisterCode(phone);
        });
        getView().findViewById(R.id.bt_register).setOnClickListener(v -> register());
        getView().findViewById(R.id.v_agreement).setOnClickListener(v -> loginActivity.toAgreement());
        getView().findViewById(R.id.v_privacy).setOnClickListener(v -> loginActivity.toPrivacy());
    }

    /**
     * The typed phone number, or null after telling the user what is wrong with it.
     */
    private String phone() {
        String phone = etPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.showShort(etPhone.getHint());
            return null;
        }
        if (!CheckUtil.checkPhoneNum(phone)) {
            ToastUtil.showShort("手机号输入错误，请重新输入");
            return null;
        }
        return phone;
    }

    /**
     * The checks run in order: phone, code requested, code typed, password of at least 6
     * characters, then the agreement box. The invite code is optional and may be passed on as an
     * empty string.
     */
    private void register() {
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
        if (!box.isChecked()) {
            ToastUtil.showShort("请阅读并勾选页面协议");
            return;
        }
        loginActivity.toRegister(phone, password, code_id, code, etInvite.getText().toString().trim());
    }

    /**
     * Called by LoginActivity once the code is sent: keeps its id and starts the resend countdown.
     */
    public void setData(String code_id, long future) {
        this.code_id = code_id;
        // A second send cancels the first countdown, so only one timer updates tvSecond. future is
        // the duration in milliseconds given to CodeCountDown.
        if (timer != null) timer.cancel();
        timer = new CodeCountDown(tvSecond, future);
        timer.start();
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled before the view goes, so ticks stop touching tvSecond.
        if (timer != null) timer.cancel();
        super.onDestroyView();
    }
}
