/*
 * Binds a TabLayout to a ViewPager whose pages come from a GoodGiftVpAdapter built from a list of
 * TypeModel and a matching list of fragments. Each tab gets a custom view with a large label and a
 * small label. Callers set the views and data through chained setters and then call init(), which
 * builds the adapter before decorating the tabs, because setupWithViewPager creates tabs from the
 * adapter's pages. The selection listener shows the large label on the selected tab and recolors
 * its background with colorSelect. setDate swaps in new data and decorates the tabs again.
 */
package com.ixravex.qiandian.ui.consume.shop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.TypeModel;
import com.ixravex.qiandian.ui.act.GoodGiftVpAdapter;

import java.util.ArrayList;

public class TabGoodCollageUtil {
    private Context mContext;

    private TabLayout tab;
    private ViewPager vp;
    private ArrayList<TypeModel> tabs;
    private ArrayList<Fragment> fragments;
    private FragmentManager fm;
    private GoodGiftVpAdapter goodGiftVpAdapter;
    private String colorNormal;
    /**
     * Passed to Color.parseColor, so it must be a color string that method accepts, or decorating
     * the tabs throws IllegalArgumentException.
     */
    private String colorSelect;
    private TabLayout.OnTabSelectedListener tabSelectedListener;

    /**
     * Each call returns a new instance. Every setter writes to and returns the receiver.
     */
    public static TabGoodCollageUtil newInstance(Context context) {
        TabGoodCollageUtil util = new TabGoodCollageUtil();
        util.mContext = context;
        return util;
    }

    public TabGoodCollageUtil setTab(TabLayout tab) {
        this.tab = tab;
        return this;
    }

    public TabGoodCollageUtil setVp(ViewPager vp) {
        this.vp = vp;
        return this;
    }

    public TabGoodCollageUtil setTabs(ArrayList<TypeModel> tabs) {
        this.tabs = tabs;
        return this;
    }

    public TabGoodCollageUtil setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
        return this;
    }

    public TabGoodCollageUtil setFm(FragmentManager fm) {
        this.fm = fm;
        return this;
    }

    public TabGoodCollageUtil setColorNormal(String colorNormal) {
        if (!StringUtils.isEmpty(colorNormal)) {
            this.colorNormal = colorNormal;
        }
        return this;

    }

    /**
     * Null or empty input is ignored and any earlier color is kept, so the tabs keep their
     * drawable's own color unless a value was set.
     */
    public TabGoodCollageUtil setColorSelect(String colorSelect) {
        if (!StringUtils.isEmpty(colorSelect)) {
            this.colorSelect = colorSelect;
        }
        return this;
    }

    public void init() {
        initViewPager();
        initTabLayout();
    }

    /**
     * Needs fm, tabs, fragments, vp and tab set beforehand. The offscreen limit equals the
     * fragment count, so every page stays alive once created. The page-change listener moves the
     * tab indicator while the user swipes.
     */
    public void initViewPager() {
        goodGiftVpAdapter = new GoodGiftVpAdapter(fm, tabs, fragments);
        vp.setOffscreenPageLimit(fragments.size());
        vp.setAdapter(goodGiftVpAdapter);
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab));
    }


    private void initTabLayout() {
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom views must be
        // attached after this call.
        tab.setupWithViewPager(vp);//将TabLayout和ViewPager绑定在一起
        // The loop counts tabs.size(), so the adapter's page count must match it or getTabAt can
        // return null.
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tabLayout = tab.getTabAt(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.tabview_goods_collage, tab, false);
            // The cast holds because inflating with tab as the parent yields FrameLayout params;
            // TabLayout is a FrameLayout subclass.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.leftMargin = 0;
            params.rightMargin = 0;
            view.setLayoutParams(params);
            TextView typeBg = view.findViewById(R.id.type_big);
            TextView typeSmall = view.findViewById(R.id.type_small);
            typeBg.setText(tabs.get(i).getName());
            typeSmall.setText(tabs.get(i).getName());
            // mutate() gives this view its own drawable state, so recoloring does not change other
            // views inflated from the same background. The cast requires that background to be a
            // shape drawable.
            GradientDrawable drawable = (GradientDrawable) typeBg.getBackground().mutate();
            if (colorSelect != null) {
                drawable.setColor(Color.parseColor(colorSelect));
            }

            typeBg.setBackground(drawable);
            // Only the currently selected tab shows the large label.
            typeBg.setVisibility(i == tab.getSelectedTabPosition() ? View.VISIBLE : View.GONE);
            typeSmall.setVisibility(i == tab.getSelectedTabPosition() ? View.GONE : View.VISIBLE);
            tabLayout.setCustomView(view);
        }

        // Removing the earlier listener keeps repeated calls from setDate from stacking several
        // listeners on the same TabLayout.
        if (tabSelectedListener != null) {
            tab.removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tabLayout) {
                changeTabStatus(tabLayout, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tabLayout) {
                changeTabStatus(tabLayout, false);
            }

            // A reselected tab keeps its large label, as on first selection.
            @Override
            public void onTabReselected(TabLayout.Tab tabLayout) {
                changeTabStatus(tabLayout, true);
            }
        };
        tab.addOnTabSelectedListener(tabSelectedListener);
    }

    private View getTabLayout(TabLayout.Tab tabLayout) {
        View view = tabLayout.getCustomView();
        return null;
    }

    /**
     * true shows the large label and hides the small one; false does the reverse. Tabs without a
     * custom view are skipped.
     */
    private void changeTabStatus(TabLayout.Tab tabLayout, boolean type) {
        View view = tabLayout.getCustomView();
        if (view == null) {
            return;
        }
        TextView typeBg = view.findViewById(R.id.type_big);
        TextView typeSmall = view.findViewById(R.id.type_small);
        GradientDrawable drawable = (GradientDrawable) typeBg.getBackground().mutate();
        if (!StringUtils.isEmpty(colorSelect)) {
            drawable.setColor(Color.parseColor(colorSelect));
        }

        typeBg.setBackground(drawable);
        typeBg.setVisibility(type ? View.VISIBLE : View.GONE);
        typeSmall.setVisibility(type ? View.GONE : View.VISIBLE);
    }
    /**
     * 获取当前的Fragment
     *
     * @return 当前Fragment
     */
    public Fragment getCurrentFragment() {
        // Returns null until initViewPager has created the adapter.
        return goodGiftVpAdapter != null && goodGiftVpAdapter.getItem(vp.getCurrentItem()) != null ? goodGiftVpAdapter.getItem(vp.getCurrentItem()) : null;
    }


    /**
     * Needs init() to have run, because the adapter is used directly. The held lists are cleared
     * before the references change, so callers must pass new list instances; passing the same ones
     * would leave them empty.
     */
    public void setDate(ArrayList<TypeModel> tabs, ArrayList<Fragment> fragments) {
        this.tabs.clear();
        this.fragments.clear();
        this.tabs = tabs;
        this.fragments = fragments;
        goodGiftVpAdapter.setDate(tabs, fragments);
        goodGiftVpAdapter.notifyDataSetChanged();
        initTabLayout();
    }
}
