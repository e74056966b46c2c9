/*
 * Shows the supplier application screen; tapping apply opens SupplierQuickEntryActivity and closes
 * this screen, forwarding the name extra this screen was launched with when it is non-empty. Back
 * simply finishes.
 */
package com.ixravex.qiandian.ui.supplier;

import android.content.Intent;
import android.os.Bundle;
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

public class SupplierApplyActivity extends BaseActivity {

    @BindView(R.id.bt_apply)
    TextView btApply;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;

    /**
     * Read from the launching intent's name extra in afterCreated; null when the caller passed
     * none.
     */
    String name;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        name = getIntent().getStringExtra("name");
        ivBack.setImageResource(R.drawable.icon_arrow_back_white);
        tvTitle.setText("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supplier_apply;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.bt_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_apply:
                // StringUtils.isEmpty treats null and empty alike, so both cases start the next
                // screen without a name extra.
                if (StringUtils.isEmpty(name)) {
                    ActivityUtils.startActivity(SupplierQuickEntryActivity.class);
                } else {
                    startActivity(new Intent(this, SupplierQuickEntryActivity.class).putExtra("name", name));
                }
                // Finishing after starting the next screen removes this one from the back stack,
                // so going back from quick entry skips it.
                finish();
                break;
        }
    }
}
