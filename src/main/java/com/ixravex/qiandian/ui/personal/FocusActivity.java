/*
 * Hosts a tabbed pager of FocusFragment pages under a title bar. afterCreated builds the tab
 * titles from StrConfig.STR_MINE_FOCUS and creates fragments for types 0 and 2. It hands both
 * lists to CuFVpAdapter, styles the PagerTabLayout and links it to the ViewPager. The back button
 * finishes the screen.
 */
package com.ixravex.qiandian.ui.personal;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.baseui.adapter.CuFVpAdapter;
import com.ixravex.baseui.widget.PagerTabLayout;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.StrConfig;

import java.util.ArrayList;
import java.util.Arrays;

public class FocusActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.tab)
    PagerTabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {
        tvTitle.setText("关注");

        ArrayList<String> titles = new ArrayList<>(Arrays.asList(StrConfig.STR_MINE_FOCUS));
        ArrayList<Fragment> fms = new ArrayList<>();
        // Only FocusFragment types 0 and 2 appear on this screen; the titles and fragments are
        // built as two separate lists.
        fms.add(FocusFragment.newInstance(0));
        fms.add(FocusFragment.newInstance(2));

        CuFVpAdapter adapter = new CuFVpAdapter(getSupportFragmentManager(), titles, fms);
        vp.setAdapter(adapter);
        // Sizes are given in sp and dp and converted to pixels, so tab text follows the user's
        // font scale and the padding follows screen density.
        tab.setTextSize(ConvertUtils.sp2px(13));
        tab.setSelectedTextSize(ConvertUtils.sp2px(16));
        tab.setTextColorResource(R.color.txt_hint);
        tab.setSelectedTextColorResource(R.color.txt_black);
        tab.setTabPaddingLeftRight(ConvertUtils.dp2px(15));
        // Runs after vp.setAdapter, so the tab layout links to a pager that already has its pages.
        tab.setViewPager(vp);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab_vp;
    }
}
