/*
 * Shows the red packet detail screen as two tabs over a ViewPager. Each tab is a
 * RedPacketIncomeFragment, with showStyle 3 for the first and 4 for the second. TabVpUtil connects
 * the titles, fragments, tab layout and pager.
 */
package com.ixravex.qiandian.ui.personal;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ColorUtils;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.baseui.util.TabVpUtil;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.StrConfig;

import java.util.ArrayList;
import java.util.Arrays;

public class RedPacketRecordActivity extends BaseActivity {


    RedPacketIncomeFragment fragment1, fragment2;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.iv_right)
    AppCompatImageView ivRight;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_right)
    AppCompatTextView tvRight;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Tab titles match fragments by index, so the first title labels the showStyle 3 list.
     */
    private final ArrayList<String> titles = new ArrayList<>(Arrays.asList(StrConfig.STR_RED_PACKET_DETAIL));

    @Override
    protected int getLayoutId() {
        return R.layout.group_f_tab_title;
    }

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("红包明细");
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragment1 = RedPacketIncomeFragment.newInstance(3);
        fragment2 = RedPacketIncomeFragment.newInstance(4);
        fragments.add(fragment1);
        fragments.add(fragment2);
        // With no titles, no tabs or pager pages are set up.
        if (titles.size() > 0) {
            tab.setTabMode(TabLayout.MODE_FIXED);
            // A transparent indicator hides the selected underline, leaving tabview_line_black to
            // style the tabs.
            tab.setSelectedTabIndicatorColor(ColorUtils.getColor(R.color.transparent));
            new TabVpUtil(this, tab, vp, R.layout.tabview_line_black, titles, fragments, getSupportFragmentManager());
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Only the back button is bound here.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        finish();
    }

}
