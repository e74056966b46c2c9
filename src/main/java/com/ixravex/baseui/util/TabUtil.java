/*
 * Links a ViewPager of fragments to a TabLayout and gives each tab a custom view: the selected tab
 * shows a big title and background, the others a small title. Callers chain newInstance with the
 * setters for tab layout, pager, titles, fragments, context, optional layout id and fragment
 * manager, then call initViewPager. That call builds the adapter first and then the tab views.
 * Every setter returns the static instance from the latest newInstance call, not this.
 */
package com.ixravex.baseui.util;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ixravex.baseui.R;
import com.ixravex.baseui.adapter.CuFVpAdapter;

import java.util.ArrayList;

public class TabUtil {
    private TabLayout tab;
    private ViewPager vp;
    private ArrayList<String> tabs;
    private ArrayList<Fragment> fragments;
    private CuFVpAdapter cuFVpAdapter;
    private Context mContext;
    /**
     * Layout for each tab's custom view; 0 picks the default tabview_main. Any layout given must
     * contain type_big, tab_bg and type_small.
     */
    private int Rid;
    private FragmentManager fm;
    /**
     * Holds the latest newInstance result. A setter chain stays on one object only if no other
     * newInstance call happens while it is being built.
     */
    private static TabUtil tabUtil;

    public static TabUtil newInstance() {
        tabUtil = new TabUtil();
        return tabUtil;
    }

    public TabUtil setTabLayout(TabLayout tab) {
        this.tab = tab;
        return tabUtil;
    }

    public TabUtil setViewPager(ViewPager vp) {
        this.vp = vp;
        return tabUtil;
    }

    public TabUtil setTitle(ArrayList<String> tabs) {
        this.tabs = tabs;
        return tabUtil;
    }

    public TabUtil setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
        return tabUtil;
    }

    public TabUtil setAdapter(CuFVpAdapter cuFVpAdapter) {
        this.cuFVpAdapter = cuFVpAdapter;
        return tabUtil;
    }

    public TabUtil setContext(Context mContext) {
        this.mContext = mContext;
        return tabUtil;
    }

    public TabUtil setRid(int Rid) {
        this.Rid = Rid;
        return tabUtil;
    }

    public TabUtil setFragmentManager(FragmentManager fm) {
        this.fm = fm;
        return tabUtil;
    }

    /**
     * viewPager 初始化
     */
    public void initViewPager() {
        // This replaces any adapter passed through setAdapter.
        cuFVpAdapter = new CuFVpAdapter(fm, tabs, fragments);
        // The limit equals the page count, so every fragment stays alive when switching tabs; for
        // example, 4 fragments give a limit of 4.
        vp.setOffscreenPageLimit(fragments.size());
        vp.setAdapter(cuFVpAdapter);
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab));
        // Runs after the adapter is attached because setupWithViewPager creates the tabs from the
        // adapter's pages.
        initTabLayout();
    }

    /**
     * Tablayout初始化
     */
    private void initTabLayout() {
        tab.setupWithViewPager(vp);
        // Loops over the titles, so there must be at least as many pages as titles, or getTabAt
        // returns null for the extra titles.
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tabItem = tab.getTabAt(i);
            View v = LayoutInflater.from(mContext).inflate(Rid == 0 ? R.layout.tabview_main : Rid, tab, false);
            TextView type_big = (TextView) v.findViewById(R.id.type_big);
            AppCompatImageView tab_bg = (AppCompatImageView) v.findViewById(R.id.tab_bg);
            TextView type_small = (TextView) v.findViewById(R.id.type_small);
            type_big.setText(tabs.get(i));
            type_small.setText(tabs.get(i));
            // Tab 0 starts selected, so only it gets the big title and background.
            type_big.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            tab_bg.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            type_small.setVisibility(i != 0 ? View.VISIBLE : View.GONE);
            tabItem.setCustomView(v);
        }
        // Keeps the big/small split in step as the selection moves; reselecting a tab reapplies
        // the selected state.
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            /**
             * 当Tab被选中的时候调用
             */
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabStatus(tab, true);
            }

            /**
             * 当tab从选中到未选中的时候调用
             */
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabStatus(tab, false);
            }

            /**
             * 当tab已被选中，然后再次被选中的时候才调用（屏幕上的tab总是被选中的tab）
             */
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                changeTabStatus(tab, true);
            }
        });
    }

    /**
     * Toggles the same three views the setup loop set. Tabs without a custom view are skipped.
     */
    private void changeTabStatus(TabLayout.Tab tab, boolean isSelect) {
        View tabView = tab.getCustomView();
        if (tabView == null) return;
        TextView type_big = (TextView) tabView.findViewById(R.id.type_big);
        AppCompatImageView tab_bg = (AppCompatImageView) tabView.findViewById(R.id.tab_bg);
        TextView type_small = (TextView) tabView.findViewById(R.id.type_small);
        type_big.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        tab_bg.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        type_small.setVisibility(isSelect ? View.GONE : View.VISIBLE);
    }

    /**
     * 获取选中的 fragment
     */
    public Fragment getCurrentFragment() {
        // Reads the adapter item at the pager's current position; returns null while no adapter
        // exists.
        if (cuFVpAdapter != null && cuFVpAdapter.getItem(vp.getCurrentItem()) != null) {
            return cuFVpAdapter.getItem(vp.getCurrentItem());
        }
        return null;
    }

    /**
     * 重新设置数据
     */
    public void setDate(ArrayList<String> tabs, ArrayList<Fragment> fragments) {
        // Empties the old lists only when the caller passes different list objects, so passing the
        // same lists keeps their contents.
        if (this.tabs != tabs) this.tabs.clear();
        if (this.fragments != fragments) this.fragments.clear();
        this.tabs = tabs;
        this.fragments = fragments;
        // Needs an adapter from initViewPager. The custom tab views are not rebuilt here.
        cuFVpAdapter.setDate(tabs, fragments);
        cuFVpAdapter.notifyDataSetChanged();
    }


}
