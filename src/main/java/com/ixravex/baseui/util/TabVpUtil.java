/*
 * Sets up the same tab-and-pager pairing in one constructor call: it stores every input, builds
 * the fragment adapter, then links the TabLayout and inflates a custom view for each tab. The
 * selected tab shows a big title with a background and the rest a small title, kept in step by a
 * selection listener. setDate swaps the lists, refreshes the adapter and rebuilds the tab views.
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

public class TabVpUtil {
    private TabLayout tab;
    private ViewPager vp;
    private ArrayList<String> tabs;
    private ArrayList<Fragment> fragments;
    private CuFVpAdapter cuFVpAdapter;
    private Context mContext;
    /**
     * Layout for each tab's custom view; 0 picks tabview_main. Any layout given must contain
     * type_big, tab_bg and type_small.
     */
    private int Rid;
    private FragmentManager fm;

    public TabVpUtil(Context mContext, TabLayout tab, ViewPager vp,
                     int Rid,
                     ArrayList<String> tabs, ArrayList<Fragment> fragments, FragmentManager fm) {
        this.mContext = mContext;
        this.tab = tab;
        this.vp = vp;
        this.tabs = tabs;
        this.fragments = fragments;
        this.Rid = Rid;
        this.fm = fm;
        // The order matters: setupWithViewPager in initTabLayout creates tabs only from an adapter
        // already set on the pager.
        initViewPager();
        initTabLayout();
    }


    /**
     * viewPager 初始化
     */
    public void initViewPager() {
        cuFVpAdapter = new CuFVpAdapter(fm, tabs, fragments);
        // Equals the page count, so no fragment is destroyed when switching tabs; for example, 3
        // fragments give a limit of 3.
        vp.setOffscreenPageLimit(fragments.size());
        vp.setAdapter(cuFVpAdapter);
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab));
    }

    /**
     * Tablayout初始化
     */
    private void initTabLayout() {
        tab.setupWithViewPager(vp);
        initTabViews();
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

    private void initTabViews() {
        // Expects at least as many tabs as titles; getTabAt returns null for a title beyond the
        // adapter's page count.
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tabItem = tab.getTabAt(i);
            // Inflated with the TabLayout as the parent for layout params but not attached;
            // setCustomView attaches it.
            View v = LayoutInflater.from(mContext).inflate(Rid == 0 ? R.layout.tabview_main : Rid, tab, false);
            TextView type_big = (TextView) v.findViewById(R.id.type_big);
            AppCompatImageView tab_bg = (AppCompatImageView) v.findViewById(R.id.tab_bg);
            TextView type_small = (TextView) v.findViewById(R.id.type_small);
            type_big.setText(tabs.get(i));
            type_small.setText(tabs.get(i));
            // The selected tab (tab 0 at start) shows the big title and background; the other tabs
            // show only the small title.
            type_big.setVisibility(i == tab.getSelectedTabPosition() ? View.VISIBLE : View.GONE);
            tab_bg.setVisibility(i == tab.getSelectedTabPosition() ? View.VISIBLE : View.GONE);
            type_small.setVisibility(i != tab.getSelectedTabPosition() ? View.VISIBLE : View.GONE);
            tabItem.setCustomView(v);
        }
    }

    /**
     * Selected shows the big title and background; unselected shows only the small title. A tab
     * with no custom view is ignored.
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
        // Reads the adapter item at the pager's current page; returns null if there is no adapter.
        if (cuFVpAdapter != null && cuFVpAdapter.getItem(vp.getCurrentItem()) != null) {
            return cuFVpAdapter.getItem(vp.getCurrentItem());
        }
        return null;
    }


    public void setDate(ArrayList<String> tabs, ArrayList<Fragment> fragments) {
        // Old lists are emptied only when the caller passes different list objects; passing the
        // same lists keeps them intact.
        if (this.tabs != tabs) this.tabs.clear();
        if (this.fragments != fragments) this.fragments.clear();
        this.tabs = tabs;
        this.fragments = fragments;
        cuFVpAdapter.setDate(tabs, fragments);
        cuFVpAdapter.notifyDataSetChanged();
        // Runs after the adapter refresh, so custom views are built for the tabs of the new pages,
        // with the selection read from the TabLayout rather than assumed to be 0.
        initTabViews();
    }


}
