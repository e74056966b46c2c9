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

/**
 * Wires a TabLayout to a ViewPager with one inflated custom view per tab. The selected tab shows a
 * large label over a background, and the other tabs show a small label.
 */
public class SecKillTabUtil {
    private static SecKillTabUtil secKillTabUtil;
    private TabLayout tab;
    private ViewPager vp;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> tabs;
    private Context mContext;
    private CuFVpAdapter cuFVpAdapter;
    private FragmentManager fm;
    private int Rid;

    private OnSecKillTabChangeListener onSecKillTabChangeListener;

    /**
     * The new instance is kept in a static field. Every setter writes to and returns that field,
     * so chained calls apply to the instance from the latest newInstance call.
     */
    public static SecKillTabUtil newInstance(Context mContext) {
        secKillTabUtil = new SecKillTabUtil();
        secKillTabUtil.mContext = mContext;
        return secKillTabUtil;
    }

    public SecKillTabUtil setTab(TabLayout tab) {
        secKillTabUtil.tab = tab;
        return secKillTabUtil;
    }

    public SecKillTabUtil setVp(ViewPager vp) {
        secKillTabUtil.vp = vp;
        return secKillTabUtil;
    }

    public SecKillTabUtil setTabs(ArrayList<String> tabs) {
        secKillTabUtil.tabs = tabs;
        return secKillTabUtil;
    }

    public SecKillTabUtil setFragments(ArrayList<Fragment> fragments) {
        secKillTabUtil.fragments = fragments;
        return secKillTabUtil;
    }

    public SecKillTabUtil setRid(int Rid) {
        secKillTabUtil.Rid = Rid;
        return secKillTabUtil;
    }

    public SecKillTabUtil setFm(FragmentManager fm) {
        secKillTabUtil.fm = fm;
        return secKillTabUtil;
    }

    /**
     * The adapter must be on the pager before setupWithViewPager, which builds the tabs from it.
     * Otherwise getTabAt would find no tabs.
     */
    public void init() {
        initViewPager();
        initTabLayout();
    }

    public void initViewPager() {
        cuFVpAdapter = new CuFVpAdapter(fm, tabs, fragments);
        // Keeps every page alive: with 4 fragments the limit is 4, so swiping never destroys one.
        vp.setOffscreenPageLimit(fragments.size());
        vp.setAdapter(cuFVpAdapter);
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab));
    }

    private void initTabLayout() {
        tab.setupWithViewPager(vp);
        for (int i = 0; i < tabs.size(); i++) {
            final TabLayout.Tab tab_ = tab.getTabAt(i);
            // A zero layout id falls back to tabview_main. Any other layout must contain type_big,
            // tab_bg and type_small.
            View view = LayoutInflater.from(mContext).inflate(Rid == 0 ? R.layout.tabview_main : Rid, tab, false);
            // The parent TabLayout is a FrameLayout subclass, so inflating against it yields
            // FrameLayout.LayoutParams and this cast holds.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.leftMargin = 0;
            params.rightMargin = 0;
            view.setLayoutParams(params);
            TextView typeBig = view.findViewById(R.id.type_big);
            AppCompatImageView tabBg = view.findViewById(R.id.tab_bg);
            TextView typeSmall = view.findViewById(R.id.type_small);

            typeBig.setText(tabs.get(i));
            typeSmall.setText(tabs.get(i));
            // The pager starts on page 0 and the listener only fires on later changes, so the
            // first tab gets the selected look here.
            typeBig.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            tabBg.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            typeSmall.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
            tab_.setCustomView(view);

            // Runs once per tab, after the default visibility, so the listener can override it.
            if (null != onSecKillTabChangeListener) {
                onSecKillTabChangeListener.getTabView(view, i);
            }
        }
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
        // A tab without a custom view is left as it is.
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
        if (cuFVpAdapter != null && cuFVpAdapter.getItem(vp.getCurrentItem()) != null) {
            return cuFVpAdapter.getItem(vp.getCurrentItem());
        } else {
            return null;
        }
    }


    /**
     * The current lists are cleared before the fields are replaced, so the arguments must be
     * different list objects.
     */
    public void setDate(ArrayList<String> tab, ArrayList<Fragment> fragments) {
        this.tabs.clear();
        this.fragments.clear();
        this.tabs = tab;
        this.fragments = fragments;

        cuFVpAdapter.setDate(tabs, fragments);
        cuFVpAdapter.notifyDataSetChanged();

    }

    /**
     * The two-argument form fires while the tabs are built. The one-argument form fires after each
     * select or unselect.
     */
    public interface OnSecKillTabChangeListener {
        void getTabView(View view);

        void getTabView(View view, int i);
    }

    public SecKillTabUtil setOnSecKillTabChangeListener(OnSecKillTabChangeListener onSecKillTabChangeListener) {
        secKillTabUtil.onSecKillTabChangeListener = onSecKillTabChangeListener;
        return secKillTabUtil;
    }
}
