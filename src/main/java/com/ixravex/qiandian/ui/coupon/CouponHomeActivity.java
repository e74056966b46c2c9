/*
 * Shows the coupon screen: a title bar and a ViewPager of three CouponListFragment pages, built
 * with status codes 1, 2 and 3, linked to a PagerTabLayout. The back view closes the screen and
 * v_go opens CouponCenterActivity. The views come from ButterKnife in onCreate, and afterCreated
 * builds the adapter, pager and tab styling from them.
 */
package com.ixravex.qiandian.ui.coupon;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.baseui.adapter.CuFVpAdapter;
import com.ixravex.baseui.widget.PagerTabLayout;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.StrConfig;

import java.util.ArrayList;
import java.util.Arrays;

public class CouponHomeActivity extends BaseActivity {
    @BindView(R.id.tab)
    PagerTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_go)
    LinearLayout vGo;
    @BindView(R.id.v_title)
    FrameLayout vTitle;

    /**
     * Hands the title bar to the base class as the view it adds a margin to.
     */
    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {
        tvTitle.setText("优惠券");
        // Tab titles come from StrConfig.STR_ORDER_COUPON, and the adapter pairs them with the
        // fragments built below.
        ArrayList<String> titles = new ArrayList<>(Arrays.asList(StrConfig.STR_ORDER_COUPON));
        fragments = new ArrayList<>();
        // i runs 1, 2, 3, so each tab's fragment gets one of these as its status code.
        for (int i = 1; i < 4; i++) {
            fragments.add(CouponListFragment.newInstance(i));
        }

        CuFVpAdapter adapter = new CuFVpAdapter(getSupportFragmentManager(), titles, fragments);
        // With three pages a limit of 3 keeps every page alive, so swiping back never rebuilds a
        // page or resets its lazy-load flag.
        vp.setOffscreenPageLimit(fragments.size());
        vp.setAdapter(adapter);
        // Tab text is given in sp and converted to pixels: 13sp unselected and 16sp selected.
        tab.setTextSize(ConvertUtils.sp2px(13));
        tab.setSelectedTextSize(ConvertUtils.sp2px(16));
        tab.setTextColorResource(R.color.txt_hint);
        tab.setSelectedTextColorResource(R.color.txt_black);
        tab.setTabPaddingLeftRight(ConvertUtils.dp2px(15));
        // Called last, after the adapter and styling are set, so the tabs are built from a ready
        // pager.
        tab.setViewPager(vp);
    }

    @OnClick({R.id.iv_back, R.id.v_go})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.v_go:
                ActivityUtils.startActivity(CouponCenterActivity.class);
                break;
        }
    }

    /**
     * Filled in afterCreated and shared with the adapter, which reads pages from this same list.
     */
    ArrayList<BaseFragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler to views in this activity's window.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_counpon_home;
    }

}
