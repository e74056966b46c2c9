/*
 * Sets the screen title from the intent, wires the back button, and fills the container with one
 * CuCouponFragment.
 */
package com.ixravex.qiandian.ui.consume.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.qiandian.R;

/**
 * Consumer-coupon goods zone: hosts CuCouponFragment for all categories. The optional "title" extra
 * (banner code 11) replaces the default title.
 */
public class CuCouponActivity extends BaseActivity {

    FrameLayout vTitle;

    /**
     * The layout must contain v_title, tv_title, iv_back and container, since afterCreated finds
     * them without null checks.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_cu_coupon;
    }

    @Override
    protected View getViewAddMargin() {
        vTitle = (FrameLayout) findViewById(R.id.v_title);
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        // getStringExtra returns null when the extra is absent. StringUtils.isEmpty covers both
        // null and "", so either case falls back to the default title.
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(StringUtils.isEmpty(title) ? "消费券商城" : title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // An empty category id lists the goods of every category.
        FragmentUtils.replace(getSupportFragmentManager(), CuCouponFragment.newInstance(""), R.id.container);
    }
}
