/*
 * First-step screen: it shows the signed-in user's stored username as the current number and lets
 * the user request a code for the stored phone. The typed code is submitted through the host
 * activity's checkCode, which swaps in the new-number screen on success. A text watcher mirrors
 * the entered code into a field, and the activity's countdown updates the resend label through
 * setTvSecond. Views are bound in onCreateView and unbound in onDestroyView.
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
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.util.ToastUtil;

public class ChangeMobileOldFragment extends BaseFragment {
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
    Unbinder unbinder;
    /**
     * Bound as a text view, not an edit field: the current number is displayed, not typed.
     */
    @BindView(R.id.et_phone)
    AppCompatTextView etPhone;
    @BindView(R.id.tv_second)
    AppCompatTextView tvSecond;
    @BindView(R.id.et_code)
    AppCompatEditText etCode;
    @BindView(R.id.bt_finish)
    TextView btFinish;
    ChangeMobileActivity activity;
    /**
     * code mirrors etCode and stays null until the user types.
     */
    String code, code_id;
    public static ChangeMobileOldFragment newInstance() {
        Bundle args = new Bundle();
        ChangeMobileOldFragment fragment = new ChangeMobileOldFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_mobile_old;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("修改手机号");
        activity = (ChangeMobileActivity) getActivity();
        // Shows getUsername() of getUser_2(), while the resend click sends getPhone() of the same
        // user object.
        etPhone.setText(App.getInstance().getUser_2().getUsername());
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                code = editable.toString();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_second, R.id.bt_finish})
    public void onViewClicked(View view) {
        KeyboardUtils.hideSoftInput(view);
        switch (view.getId()) {
            case R.id.iv_back:
                if (activity != null)
                    activity.finish();
                break;
            case R.id.tv_second:
                // No local checks here: the number comes from the stored user, not from input.
                activity.sendLogin(App.getInstance().getUser_2().getPhone());
                break;
            case R.id.bt_finish:
                // Only a non-empty code is required here; the server check with the stored code_id
                // decides the rest.
                if (StringUtils.isEmpty(code)) {
                    ToastUtil.showShort("请输入您的验证码");
                    return;
                }
                activity.checkCode(code);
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

    /**
     * Returns early while views are unbound. Otherwise it disables the label and shows the grey
     * countdown, e.g. 重新获取（15s） for 15, until isFinish restores the clickable 验证码 text in the
     * accent color.
     */
    public void setTvSecond(long second, boolean isFinish) {
        if (tvSecond == null)
            return;
        tvSecond.setClickable(isFinish);
        tvSecond.setText(isFinish ? "验证码" : String.format("重新获取（%ss）", second));
        tvSecond.setTextColor(ColorUtils.getColor(isFinish ? R.color.colorAccent : R.color.black_99));
    }
}
