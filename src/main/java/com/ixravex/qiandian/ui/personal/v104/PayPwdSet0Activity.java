/*
 * Collects the first entry of a payment password and passes it on to PayPwdSet1Activity.
 * afterCreated reads from, phone, code and code_id out of the starting intent, and the next button
 * forwards all four with the password. A password shorter than six characters is ignored without
 * any message.
 */
package com.ixravex.qiandian.ui.personal.v104;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.baseui.widget.PasswordView;
import com.ixravex.qiandian.R;

public class PayPwdSet0Activity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.v_password)
    PasswordView vPassword;
    /**
     * Read from the launch intent and passed on unchanged; from becomes 0 when the extra is
     * absent, and the string extras become null.
     */
    private int from;
    private String phone;
    private String code;
    private String code_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_pwd_set0;
    }

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {
        from = getIntent().getIntExtra("from", 0);
        phone = getIntent().getStringExtra("phone");
        code = getIntent().getStringExtra("code");
        code_id = getIntent().getStringExtra("code_id");

        tvTitle.setText("设置密码");
    }

    @OnClick({R.id.iv_back, R.id.v_next})
    public void onViewClicked(View view) {
        // Runs before the switch, so both the back and the next button close the soft keyboard,
        // including when next returns early.
        KeyboardUtils.hideSoftInput(view);

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_next:
                String password = vPassword.getPassword();
                // At least six characters are needed: "12345" has length 5, is no greater than 5
                // and is dropped, while "123456" goes on.
                if (StringUtils.isEmpty(password) || password.length() <= 5) {
                    return;
                }

                // Copies every value from the launch intent and adds password. This activity stays
                // on the back stack, so returning from the next screen shows it again.
                Intent intent = new Intent(this, PayPwdSet1Activity.class);
                intent.putExtra("from", from);
                intent.putExtra("phone", phone);
                intent.putExtra("password", password);
                intent.putExtra("code", code);
                intent.putExtra("code_id", code_id);
                startActivity(intent);

                break;
        }
    }
}
