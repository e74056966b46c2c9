/*
 * Mobile-number binding screen, opened by LoginActivity when toDeal gets auth status 2. Text
 * watchers copy the trimmed phone and code into fields, and the click handler validates them
 * before handing off to LoginActivity. LoginActivity requests the code and then calls setData with
 * the code id and the countdown length. setData starts a one-second CountDownTimer that keeps the
 * resend label disabled until it runs out.
 */
package com.ixravex.qiandian.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.util.CheckUtil;
import com.ixravex.qiandian.util.EditInputUtil;
import com.ixravex.qiandian.util.ToastUtil;

public class LoginBindingFragment extends BaseFragment {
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
    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.et_code)
    AppCompatEditText etCode;
    @BindView(R.id.tv_second)
    AppCompatTextView tvSecond;
    @BindView(R.id.bt_finish)
    TextView btFinish;
    @BindView(R.id.box)
    CheckBox box;
    @BindView(R.id.v_agreement)
    AppCompatTextView vAgreement;
    @BindView(R.id.v_privacy)
    AppCompatTextView vPrivacy;
    Unbinder unbinder;


    /**
     * Host activity, cast in afterCreated; when it is null, every click is ignored.
     */
    private LoginActivity loginActivity;
    private CountDownTimer timer;
    /**
     * Id returned when a code was sent; bt_finish refuses to submit until setData has stored it.
     */
    private String code_id;
    /**
     * Trimmed input kept current by the text watchers; onClick reads these fields rather than the
     * views.
     */
    private String code;
    private String username;

    public static LoginBindingFragment newInstance() {
        LoginBindingFragment fragment = new LoginBindingFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_binding;
    }

    @Override
    protected void afterCreated() {
        // getActivity can be null if the fragment is detached; then no watchers are attached and
        // onClick does nothing.
        loginActivity = (LoginActivity) getActivity();
        if (loginActivity == null) return;

        EditInputUtil.setPhoneNumber(etPhone);
        EditInputUtil.setCode(etCode);

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so a number typed with surrounding spaces still passes the isEmpty and
                // phone checks.
                username = s.toString().trim();
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                code = s.toString().trim();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has created the view; the returned unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound views, which is why the timer callbacks check tvSecond for null.
        unbinder.unbind();

    }

    @OnClick({R.id.iv_back, R.id.tv_second, R.id.bt_finish, R.id.v_agreement, R.id.v_privacy})
    public void onClick(View view) {
        if (loginActivity == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                loginActivity.finishBinding();
                break;
            case R.id.tv_second:
                // Requesting a code needs only a non-empty number that passes CheckUtil; an empty
                // field shows the input's hint as the message.
                if (StringUtils.isEmpty(username)) {
                    ToastUtil.showShort(etPhone.getHint());
                    return;
                }
                if (!CheckUtil.checkPhoneNum(username)) {
                    ToastUtil.showShort("手机号输入错误，请重新输入");
                    return;
                }

                loginActivity.sendLogin(username);
                break;
            case R.id.bt_finish:
                // Submission checks run in order: number present, number valid, code requested
                // (code_id set), code entered, agreement box ticked. The first failure shows its
                // message and stops.
                if (StringUtils.isEmpty(username)) {
                    ToastUtil.showShort(etPhone.getHint());
                    return;
                }
                if (!CheckUtil.checkPhoneNum(username)) {
                    ToastUtil.showShort("手机号输入错误，请重新输入");
                    return;
                }
                if (StringUtils.isEmpty(code_id)) {
                    ToastUtil.showShort("请先获取验证码");
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    ToastUtil.showShort(etCode.getHint());
                    return;
                }
                if (!box.isChecked()) {
                    ToastUtil.showShort("请阅读并勾选页面协议");
                    return;
                }
                // A null or empty invite code from App is sent as an empty string.
                String invite_code = StringUtils.isEmpty(App.getInstance().getInvite_code())
                        ? "" : App.getInstance().getInvite_code();
                loginActivity.bindMobile(code_id, invite_code, username, code);

                break;
            case R.id.v_agreement:
                loginActivity.toAgreement();
                break;
            case R.id.v_privacy:
                loginActivity.toPrivacy();

                break;
        }
    }

    /**
     * Counts down long_future ms with a tick every 1000 ms. For the 60000 ms sent by
     * LoginActivity, the label shows the remaining whole seconds, e.g. 59400 ms left shows 59. It
     * stays unclickable until onFinish.
     */
    private void getCountDownTime(long long_future) {
        timer = new CountDownTimer(long_future, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //计时过程
                Long time = millisUntilFinished / 1000;
                // The views may already be unbound or the fragment detached while the timer still
                // runs, so updates are skipped then.
                if (tvSecond != null && getActivity() != null) {
                    tvSecond.setText(String.format("重新获取（%s）", time));
                    tvSecond.setTextColor(ColorUtils.getColor(R.color.black_99));
                    tvSecond.setClickable(false);
                }
            }

            @Override
            public void onFinish() {
                //计时完毕的方法
                if (tvSecond != null && getActivity() != null) {
                    tvSecond.setText("验证码");
                    tvSecond.setTextColor(ColorUtils.getColor(R.color.colorAccent));
                    tvSecond.setClickable(true);
                }

                // Inside the anonymous timer, this resolves to CountDownTimer's own cancel, not
                // the fragment's method.
                cancel();
            }
        };
        timer.start();//开始计时
    }


    /**
     * Cancelling the previous timer first keeps two countdowns from writing to tvSecond when a
     * code is requested again.
     */
    public void setData(String code_id, Long long_future) {
        if (timer != null) {
            timer.cancel();
        }
        this.code_id = code_id;


        getCountDownTime(long_future);
    }

    /**
     * Does nothing when no timer has been started yet.
     */
    public void cancel() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so it does not keep ticking after the fragment is destroyed.
        cancel();
        super.onDestroy();
    }
}
