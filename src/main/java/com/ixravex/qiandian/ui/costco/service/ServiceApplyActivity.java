/*
 * Shows an application screen that leads to ServiceQuickEntryActivity. afterCreated reads an
 * optional "name" extra and chooses which of two background image sets is visible. The apply
 * button forwards that name when there is one and then closes this screen; the back button only
 * closes it.
 */
package com.ixravex.qiandian.ui.costco.service;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.qiandian.R;

public class ServiceApplyActivity extends BaseActivity {
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.b1)
    AppCompatImageView b1;
    @BindView(R.id.agent_bg0)
    AppCompatImageView agentBg0;
    @BindView(R.id.b2)
    AppCompatImageView b2;
    @BindView(R.id.bg)
    ConstraintLayout bg;
    @BindView(R.id.agent_bg3)
    AppCompatImageView agentBg3;
    @BindView(R.id.iv1)
    AppCompatImageView iv1;
    @BindView(R.id.iv2)
    AppCompatImageView iv2;
    @BindView(R.id.iv3)
    AppCompatImageView iv3;
    @BindView(R.id.bt_apply)
    TextView btApply;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Taken from the launching intent. It may be null or empty, and in that case nothing is
     * forwarded.
     */
    private String name;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and links bt_apply and iv_back to onClick.
        ButterKnife.bind(this);


    }

    @Override
    protected void afterCreated() {
        name = getIntent().getStringExtra("name");
        tvTitle.setText("");

        // If the container is taller than agentBg0, b1 is shown and agentBg0 and b2 are hidden;
        // otherwise the reverse happens. INVISIBLE keeps each hidden view's space, so the layout
        // does not shift.
        if (bg.getHeight() > agentBg0.getHeight()) {
            agentBg0.setVisibility(View.INVISIBLE);
            b2.setVisibility(View.INVISIBLE);
            b1.setVisibility(View.VISIBLE);
        } else {
            agentBg0.setVisibility(View.VISIBLE);
            b2.setVisibility(View.VISIBLE);
            b1.setVisibility(View.INVISIBLE);
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_apply;
    }


    @OnClick({R.id.bt_apply, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_apply:
                // StringUtils.isEmpty is true for both null and "", and either case starts the
                // next screen with no extras. Otherwise the name is passed on under the same
                // "name" key.
                if (StringUtils.isEmpty(name)) {
                    ActivityUtils.startActivity(ServiceQuickEntryActivity.class);
                } else {
                    startActivity(new Intent(this, ServiceQuickEntryActivity.class).putExtra("name", name));
                }
                // This screen closes in both branches, so pressing back on the next screen skips
                // it.
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
