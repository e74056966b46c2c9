/*
 * Same tab-and-pager setup as a fragment pager, but each tab comes from a TypeModel giving a title
 * and an icon. The selected tab shows a background tinted with colorSelect and a title in
 * colorSelect. Unselected tabs hide the background and use colorNormal. newInstance stores the new
 * object in a static field, and every setter writes to and returns that static object.
 * initTabLayout inflates the tab views and replaces the selection listener, and setDate runs it
 * again after swapping the data.
 */
package com.ixravex.qiandian.ui.act;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.TypeModel;

import java.util.ArrayList;

public class TabGoodGiftUtil {
    /**
     * Holds only the most recent newInstance result. Setters called on an older object configure
     * this newer one instead.
     */
    private static TabGoodGiftUtil goodGiftTabUtil;
    private TabLayout tab;
    private ViewPager vp;
    private ArrayList<Fragment> fragments;
    private ArrayList<TypeModel> tabs;
    private Context mContext;
    private GoodGiftVpAdapter goodGiftVpAdapter;
    private FragmentManager fm;
    /**
     * Color strings in Color.parseColor form, such as "#FF3366". Both are parsed for every tab in
     * initTabLayout and on every selection change, so both need a value before init.
     */
    private String colorNormal;
    private String colorSelect;
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    public static TabGoodGiftUtil newInstance(Context mContext) {
        goodGiftTabUtil = new TabGoodGiftUtil();
        goodGiftTabUtil.mContext = mContext;
        return goodGiftTabUtil;
    }

    public TabGoodGiftUtil setTab(TabLayout tab) {
        goodGiftTabUtil.tab = tab;
        return goodGiftTabUtil;
    }

    public TabGoodGiftUtil setVp(ViewPager vp) {
        goodGiftTabUtil.vp = vp;
        return goodGiftTabUtil;
    }

    public TabGoodGiftUtil setTabs(ArrayList<TypeModel> tabs) {
        goodGiftTabUtil.tabs = tabs;
        return goodGiftTabUtil;
    }

    public TabGoodGiftUtil setFragments(ArrayList<Fragment> fragments) {
        goodGiftTabUtil.fragments = fragments;
        return goodGiftTabUtil;
    }

    public TabGoodGiftUtil setFm(FragmentManager fm) {
        goodGiftTabUtil.fm = fm;
        return goodGiftTabUtil;
    }

    public TabGoodGiftUtil setColorNormal(String colorNormal) {
        // StringUtils.isEmpty is true for null and "", so such input keeps the previous color.
        if (!StringUtils.isEmpty(colorNormal)) {
            goodGiftTabUtil.colorNormal = colorNormal;
        }
        return goodGiftTabUtil;
    }

    public TabGoodGiftUtil setColorSelect(String colorSelect) {
        if (!StringUtils.isEmpty(colorSelect)) {
            goodGiftTabUtil.colorSelect = colorSelect;
        }
        return goodGiftTabUtil;
    }

    public void init() {
        initViewPager();
        initTabLayout();
    }

    public void initViewPager() {
        goodGiftVpAdapter = new GoodGiftVpAdapter(fm,tabs,fragments);
        // The limit equals the fragment count, so every page stays alive: 3 fragments give a limit
        // of 3.
        vp.setOffscreenPageLimit(fragments.size());
        vp.setAdapter(goodGiftVpAdapter);
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab));
    }

    private void initTabLayout() {
        tab.setupWithViewPager(vp);
        for (int i = 0; i < tabs.size(); i++) {
            final TabLayout.Tab tab_ = tab.getTabAt(i);
            // The inflated layout must hold tv_tab, iv_tab and tab_bg, and tab_bg's background
            // must be a GradientDrawable for the cast below. TabLayout as root supplies the
            // FrameLayout params.
            View view = LayoutInflater.from(mContext).inflate(R.layout.tabview_good_gift, tab, false);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.leftMargin = 0;
            params.rightMargin = 0;
            view.setLayoutParams(params);
            TextView title = view.findViewById(R.id.tv_tab);
            AppCompatImageView tabSeletor = view.findViewById(R.id.tab_bg);
            AppCompatImageView icon = view.findViewById(R.id.iv_tab);

            ImageWorker.loadPic(mContext, tabs.get(i).getIcon(), icon);

            // mutate gives this view its own drawable state, so tinting it does not recolor other
            // views sharing the same background resource.
            GradientDrawable compoundDrawable = (GradientDrawable) tabSeletor.getBackground().mutate();

            // With no colorSelect, the background keeps the color defined in the layout.
            if (null != colorSelect) {
                compoundDrawable.setColor(Color.parseColor(colorSelect));
            }
            tabSeletor.setBackground(compoundDrawable);
            title.setText(tabs.get(i).getTitle());
            // No selection event fires for the showing page (page 0 at start), so the selected tab
            // gets the selected color and background here.
            title.setTextColor(Color.parseColor(i == tab.getSelectedTabPosition() ? colorSelect : colorNormal));
            tabSeletor.setVisibility(i == tab.getSelectedTabPosition() ? View.VISIBLE : View.GONE);
            tab_.setCustomView(view);

        }
        // Removing the previous listener first means each initTabLayout run, including reruns from
        // setDate, leaves exactly one listener attached.
        tab.removeOnTabSelectedListener(tabSelectedListener);
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabStatus(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabStatus(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                changeTabStatus(tab, true);
            }
        };
        tab.addOnTabSelectedListener(tabSelectedListener);

    }

    private View getTabLayout(TabLayout.Tab tab) {
        tab.getCustomView();
        return null;
    }

    /**
     * The tint is reapplied on every change, and then the background and title color follow
     * select.
     */
    private void changeTabStatus(TabLayout.Tab tab, boolean select) {
        View tabView = tab.getCustomView();
        // Tabs without a custom view are skipped.
        if (null == tabView) {
            return;
        } else {
            AppCompatImageView tabSeletor = tabView.findViewById(R.id.tab_bg);
            GradientDrawable compoundDrawable = (GradientDrawable) tabSeletor.getBackground().mutate();

            if (null != colorSelect) {
                compoundDrawable.setColor(Color.parseColor(colorSelect));
            }
            tabSeletor.setBackground(compoundDrawable);
            tabSeletor.setVisibility(select ? View.VISIBLE : View.GONE);

            TextView title = tabView.findViewById(R.id.tv_tab);
            title.setTextColor(Color.parseColor(select ? colorSelect : colorNormal));
        }
    }

    public Fragment getCurrentFragment() {
        // Null before initViewPager has run, or when the adapter returns no fragment for the
        // current page.
        if (goodGiftVpAdapter != null && goodGiftVpAdapter.getItem(vp.getCurrentItem()) != null) {
            return goodGiftVpAdapter.getItem(vp.getCurrentItem());
        } else {
            return null;
        }
    }


    /**
     * Requires init to have run first. The old lists are cleared, then the new lists are assigned
     * and passed to the adapter. Because the notify repopulates the tabs, initTabLayout rebuilds
     * their views and swaps in a fresh listener.
     */
    public void setDate(ArrayList<TypeModel> tab, ArrayList<Fragment> fragments) {
        this.tabs.clear();
        this.fragments.clear();
        this.tabs = tab;
        this.fragments = fragments;

        goodGiftVpAdapter.setDate(tabs, fragments);
        goodGiftVpAdapter.notifyDataSetChanged();
        initTabLayout();

    }
}
