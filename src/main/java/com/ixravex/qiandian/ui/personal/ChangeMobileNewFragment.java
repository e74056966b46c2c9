/*
 * Second-step screen: the user types a new number and the code sent to it. Text watchers copy both
 * fields into mobile and code, and the click handler checks them before calling the host
 * activity's sendBind or modifyUsername. The activity's countdown calls setTvSecond each second to
 * show the wait, and calls it again at the end to re-enable resending. Views are bound in
 * onCreateView and unbound in onDestroyView.
 */
package com.ixravex.qiandian.ui.personal;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.util.CheckUtil;
import com.ixravex.qiandian.util.EditInputUtil;
import com.ixravex.qiandian.util.ToastUtil;

public class ChangeMobileNewFragment extends BaseFragment {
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
    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.tv_second)
    AppCompatTextView tvSecond;
    @BindView(R.id.et_code)
    AppCompatEditText etCode;
    @BindView(R.id.bt_finish)
    TextView btFinish;
    Unbinder unbinder;
    ChangeMobileActivity activity;
    /**
     * mobile and code mirror the edit fields and stay null until the user types;
     * StringUtils.isEmpty treats null as empty.
     */
    String mobile, code, code_id;

    public static ChangeMobileNewFragment newInstance() {
        Bundle args = new Bundle();
        ChangeMobileNewFragment fragment = new ChangeMobileNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_mobile_new;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("绑定新号码");
        // The click handler calls the host's methods through this cast, which throws
        // ClassCastException if another activity hosts the fragment.
        activity = (ChangeMobileActivity) getActivity();
        EditInputUtil.setPhoneNumber(etPhone);
        EditInputUtil.setCode(etCode);
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stored as plain text; checks run only when a button is clicked.
                code = editable.toString();
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mobile = editable.toString();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_second, R.id.bt_finish})
    public void onViewClicked(View view) {
        // The keyboard is hidden on every click before the view id is dispatched.
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.iv_back:
                if (activity != null)
                    activity.finish();
                break;
            // Requesting a code needs a non-empty number that passes CheckUtil; otherwise a toast
            // is shown and no request is sent.
            case R.id.tv_second:
                if (StringUtils.isEmpty(mobile)) {
                    ToastUtil.showShort("请输入新手机号");
                    return;
                }
                if (!CheckUtil.checkPhoneNum(mobile)) {
                    ToastUtil.showShort("手机号输入错误，请重新输入");
                    return;
                }
                activity.sendBind(mobile);
                break;
            // Finish repeats the number checks and then requires a non-empty code; the activity
            // pairs that code with the code_id stored from the last sendBind.
            case R.id.bt_finish:
                if (StringUtils.isEmpty(mobile)) {
                    ToastUtil.showShort("请输入新手机号");
                    return;
                }
                if (!CheckUtil.checkPhoneNum(mobile)) {
                    ToastUtil.showShort("手机号输入错误，请重新输入");
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    ToastUtil.showShort("请输入您的验证码");
                    return;
                }
                activity.modifyUsername(code, mobile);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setCode_id(String code_id) {
        this.code_id = code_id;
    }

    /**
     * A null tvSecond means the views are not bound, so timer callbacks then do nothing. While
     * counting, the label is grey and not clickable, e.g. second 42 shows 重新获取（42s）. At the end it
     * becomes clickable and reads 验证码 in the accent color.
     */
    public void setTvSecond(long second, boolean isFinish) {
        if (tvSecond == null)
            return;
        tvSecond.setClickable(isFinish);
        tvSecond.setText(isFinish ? "验证码" : String.format("重新获取（%ss）", second));
        tvSecond.setTextColor(ColorUtils.getColor(isFinish ? R.color.colorAccent : R.color.black_99));
    }
}
