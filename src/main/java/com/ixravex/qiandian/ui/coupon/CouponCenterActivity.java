/*
 * Screen that hosts a coupon list. After creation it sets the title to 领券中心 (coupon center) and
 * puts a CouponListFragment built with argument 0 into R.id.container, replacing any fragment
 * already there. The back arrow closes the activity.
 */
package com.ixravex.qiandian.ui.coupon;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FragmentUtils;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.qiandian.R;

public class CouponCenterActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("领券中心");
        FragmentUtils.replace(getSupportFragmentManager(), CouponListFragment.newInstance(0), R.id.container);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields are bound only after the base class's onCreate has run, and they stay
        // null until this line.
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_center;
    }


    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }
}
