/*
 * Wires a TabLayout to a ViewPager of fragments and gives every tab an inflated custom view that
 * switches between a selected look (large title plus background image) and an unselected look
 * (small title). Callers chain the setters and then call init. init builds the pager adapter
 * before binding the tabs, so the tabs exist when their custom views are attached. After that, tab
 * selection events go through changeTabStatus, and an optional listener gets each tab view for
 * extra styling. setDate replaces the titles and fragments and rebuilds the custom views.
 */
package com.ixravex.qiandian.ui.act;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixravex.baseui.adapter.CuFVpAdapter;
import com.ixravex.qiandian.R;

import java.util.ArrayList;

public class SecKillTabUtil {
    private TabLayout tab;
    private ViewPager vp;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> tabs;
    private Context mContext;
    private CuFVpAdapter cuFVpAdapter;
    private FragmentManager fm;
    /**
     * Layout used for each tab view. The default 0 selects R.layout.tabview_main. Any layout given
     * must contain type_big, tab_bg and type_small.
     */
    private int Rid;

    private OnSecKillTabChangeListener onSecKillTabChangeListener;

    /**
     * Each call returns a new instance. Every setter writes to and returns the receiver.
     */
    public static SecKillTabUtil newInstance(Context mContext) {
        SecKillTabUtil util = new SecKillTabUtil();
        util.mContext = mContext;
        return util;
    }

    public SecKillTabUtil setTab(TabLayout tab) {
        this.tab = tab;
        return this;
    }

    public SecKillTabUtil setVp(ViewPager vp) {
        this.vp = vp;
        return this;
    }

    public SecKillTabUtil setTabs(ArrayList<String> tabs) {
        this.tabs = tabs;
        return this;
    }

    public SecKillTabUtil setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
        return this;
    }

    public SecKillTabUtil setRid(int Rid) {
        this.Rid = Rid;
        return this;
    }

    public SecKillTabUtil setFm(FragmentManager fm) {
        this.fm = fm;
        return this;
    }

    /**
     * Needs tab, vp, fm, tabs and fragments set first. The pager gets its adapter before
     * setupWithViewPager runs, because the tabs are created from that adapter.
     */
    public void init() {
        initViewPager();
        initTabLayout();
    }

    public void initViewPager() {
        cuFVpAdapter = new CuFVpAdapter(fm, tabs, fragments);
        // A limit equal to the fragment count keeps every page alive. For example, 4 fragments
        // give a limit of 4, so no page is torn down while swiping.
        vp.setOffscreenPageLimit(fragments.size());
        vp.setAdapter(cuFVpAdapter);
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab));
    }

    private void initTabLayout() {
        tab.setupWithViewPager(vp);
        initTabViews();
        initTabSelectedListener();
    }

    /**
     * Expects one tab per title. getTabAt returns null for any index at or beyond the tab count.
     */
    private void initTabViews() {
        for (int i = 0; i < tabs.size(); i++) {
            final TabLayout.Tab tab_ = tab.getTabAt(i);
            // Passing the TabLayout as root with attachToRoot false makes the inflater generate
            // FrameLayout params from it, which is what the cast below relies on.
            View view = LayoutInflater.from(mContext).inflate(Rid == 0 ? R.layout.tabview_main : Rid, tab, false);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.leftMargin = 0;
            params.rightMargin = 0;
            view.setLayoutParams(params);
            TextView typeBig = view.findViewById(R.id.type_big);
            AppCompatImageView tabBg = view.findViewById(R.id.tab_bg);
            TextView typeSmall = view.findViewById(R.id.type_small);

            typeBig.setText(tabs.get(i));
            typeSmall.setText(tabs.get(i));
            // The listener only fires on later changes, so the selected tab (page 0 at start) gets
            // the selected look here.
            typeBig.setVisibility(i == tab.getSelectedTabPosition() ? View.VISIBLE : View.GONE);
            tabBg.setVisibility(i == tab.getSelectedTabPosition() ? View.VISIBLE : View.GONE);
            typeSmall.setVisibility(i == tab.getSelectedTabPosition() ? View.GONE : View.VISIBLE);
            tab_.setCustomView(view);

            // The indexed callback runs only while views are built. Selection changes use the
            // single-argument variant.
            if (null != onSecKillTabChangeListener) {
                onSecKillTabChangeListener.getTabView(view, i);
            }
        }
    }

    /**
     * Registered only once, from init. A reselect reapplies the selected look.
     */
    private void initTabSelectedListener() {
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
        });

    }

    private View getTabLayout(TabLayout.Tab tab) {
        tab.getCustomView();
        return null;
    }

    private void changeTabStatus(TabLayout.Tab tab, boolean select) {
        View tabView = tab.getCustomView();
        // Tabs with no custom view, such as ones set up before initTabViews ran, are left
        // untouched.
        if (null == tabView) {
            return;
        } else {
            TextView type = tabView.findViewById(R.id.type_big);
            AppCompatImageView tabBg = tabView.findViewById(R.id.tab_bg);
            TextView typeSmall = tabView.findViewById(R.id.type_small);
            type.setVisibility(select ? View.VISIBLE : View.GONE);
            tabBg.setVisibility(select ? View.VISIBLE : View.GONE);
            typeSmall.setVisibility(select ? View.GONE : View.VISIBLE);

            if (null != onSecKillTabChangeListener) {
                onSecKillTabChangeListener.getTabView(tabView);
            }
        }
    }

    public Fragment getCurrentFragment() {
        // Returns null until initViewPager has created the adapter, or when the adapter has no
        // fragment for the current page.
        if (cuFVpAdapter != null && cuFVpAdapter.getItem(vp.getCurrentItem()) != null) {
            return cuFVpAdapter.getItem(vp.getCurrentItem());
        } else {
            return null;
        }
    }


    /**
     * Requires init to have run, since it uses the adapter. The old lists are emptied and then
     * replaced by the caller's lists, which go to the adapter. The notify makes TabLayout
     * repopulate its tabs without custom views, so initTabViews inflates them again.
     */
    public void setDate(ArrayList<String> tab, ArrayList<Fragment> fragments) {
        this.tabs.clear();
        this.fragments.clear();
        this.tabs = tab;
        this.fragments = fragments;

        cuFVpAdapter.setDate(tabs, fragments);
        cuFVpAdapter.notifyDataSetChanged();
        initTabViews();

    }

    public interface OnSecKillTabChangeListener {
        void getTabView(View view);

        void getTabView(View view, int i);
    }

    public SecKillTabUtil setOnSecKillTabChangeListener(OnSecKillTabChangeListener onSecKillTabChangeListener) {
        this.onSecKillTabChangeListener = onSecKillTabChangeListener;
        return this;
    }
}
