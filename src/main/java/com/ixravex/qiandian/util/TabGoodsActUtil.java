/*
 * Builds a tab strip over a ViewPager of fragments in which every tab is named by an
 * ActPageSetting.ActivityCategory and colours itself from that category. After newInstance and the
 * chained setters, init creates the GoodGiftVpAdapter and then the tab views. The selected tab
 * shows a large title on a background tinted with the category's text colour, while the others
 * show a small plain title. When a tab is selected, the category's top colour, if set, is passed
 * to the OnTabChangeListener, so the listener must be registered before init to receive the first
 * tab's colour.
 */
package com.ixravex.qiandian.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.ActPageSetting;

import java.util.ArrayList;

public class TabGoodsActUtil {
    private Context mContext;
    private TabLayout tab;
    private GoodGiftVpAdapter goodGiftVpAdapter;
    private ViewPager vp;
    private ArrayList<Fragment> fragments;
    private FragmentManager fm;
    private ArrayList<ActPageSetting.ActivityCategory> tabs;
    /**
     * Optional; while null, colour changes are not reported.
     */
    private OnTabChangeListener onTabChangeListener;

    public static TabGoodsActUtil newInstance(Context ctx) {
        TabGoodsActUtil util = new TabGoodsActUtil();
        util.mContext = ctx;
        return util;
    }

    public TabGoodsActUtil setTab(TabLayout tab) {
        this.tab = tab;
        return this;
    }

    public TabGoodsActUtil setVp(ViewPager vp) {
        this.vp = vp;
        return this;
    }

    public TabGoodsActUtil setTabs(ArrayList<ActPageSetting.ActivityCategory> tabs) {
        this.tabs = tabs;
        return this;
    }

    public TabGoodsActUtil setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
        return this;
    }

    public TabGoodsActUtil setFm(FragmentManager fm) {
        this.fm = fm;
        return this;
    }

    public void init() {
        initViewPager();
        initTabLayout();
    }

    public void initViewPager() {
        goodGiftVpAdapter = new GoodGiftVpAdapter(fm, tabs, fragments);
        // Keeps every page in memory so switching categories does not recreate fragments.
        vp.setOffscreenPageLimit(fragments.size());
        vp.setAdapter(goodGiftVpAdapter);
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab));
    }

    private void initTabLayout() {
        // Creates one tab per adapter page, so the adapter from initViewPager must exist first,
        // and tabs must not be longer than the page list or getTabAt returns null.
        this.tab.setupWithViewPager(vp);
        for (int i = 0; i < tabs.size(); i++) {
            TabLayout.Tab tabAt = tab.getTabAt(i);
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.tabview_goods_act, tab, false);

            // The layout's side margins are zeroed so the tab views sit edge to edge.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) inflate.getLayoutParams();
            lp.leftMargin = 0;
            lp.rightMargin = 0;
            inflate.setLayoutParams(lp);

            TextView typeBig = inflate.findViewById(R.id.type_big);
            AppCompatImageView tabBg = inflate.findViewById(R.id.tab_bg);
            TextView typeSmall = inflate.findViewById(R.id.type_small);

            typeBig.setText(tabs.get(i).getName());
            typeSmall.setText(tabs.get(i).getName());
            // Only the first tab starts selected, so it alone shows the big title and background.
            typeBig.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            tabBg.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            typeSmall.setVisibility(i == 0 ? View.GONE : View.VISIBLE);

            // Every tab is first tinted with the first category's text colour, and gets its own
            // colour only when changeTabStatus selects it; Color.parseColor throws on a malformed
            // colour string.
            typeBig.setTextColor(Color.parseColor(tabs.get(0).getTextColor()));
            // mutate gives this tab's background its own drawable state, so tinting it does not
            // change the background shared by other tabs.
            GradientDrawable bgDrawable = (GradientDrawable) tabBg.getBackground().mutate();
            bgDrawable.setColor(Color.parseColor(tabs.get(0).getTextColor()));
            tabBg.setBackground(bgDrawable);

            tabAt.setCustomView(inflate);

            // Runs once per tab but always reports the first category's top colour; an empty top
            // colour reports nothing.
            if (onTabChangeListener != null && !StringUtils.isEmpty(tabs.get(0).getTopColor())) {
                onTabChangeListener.showColor(Color.parseColor(tabs.get(0).getTopColor()));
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

    /**
     * Visibility is toggled on both select and deselect, while colours and the listener are
     * updated only on selection.
     */
    private void changeTabStatus(TabLayout.Tab tab, boolean select) {
        View tabViewChild = tab.getCustomView();
        if (tabViewChild == null) {
            return;
        }

        TextView typeBig = tabViewChild.findViewById(R.id.type_big);
        AppCompatImageView tabBg = tabViewChild.findViewById(R.id.tab_bg);
        TextView typeSmall = tabViewChild.findViewById(R.id.type_small);
        typeBig.setVisibility(select ? View.VISIBLE : View.GONE);
        tabBg.setVisibility(select ? View.VISIBLE : View.GONE);
        typeSmall.setVisibility(select ? View.GONE : View.VISIBLE);
        if (!select) {
            return;
        }

        // The tab position indexes tabs, which relies on tabs and pages sharing the same order.
        int tabPosition = tab.getPosition();
        typeBig.setTextColor(Color.parseColor(tabs.get(tabPosition).getTextColor()));
        GradientDrawable bgDrawable = (GradientDrawable) tabBg.getBackground().mutate();
        bgDrawable.setColor(Color.parseColor(tabs.get(tabPosition).getTextColor()));
        tabBg.setBackground(bgDrawable);

        // Reports the selected category's top colour; when it is empty, no call is made.
        if (onTabChangeListener != null && !StringUtils.isEmpty(tabs.get(tabPosition).getTopColor())) {
            onTabChangeListener.showColor(Color.parseColor(tabs.get(tabPosition).getTopColor()));
        }
    }

    /**
     * Non-static so that setDate can replace the outer class's lists as well as its own.
     */
    public class GoodGiftVpAdapter extends FragmentPagerAdapter {

        private ArrayList<? extends Fragment> fragments;
        private ArrayList<ActPageSetting.ActivityCategory> titles;

        public GoodGiftVpAdapter(FragmentManager fm, ArrayList<ActPageSetting.ActivityCategory> titles,
                                 ArrayList<? extends Fragment> fragments) {
            super(fm);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter builds fragment tags from this id, so basing it on the fragment
            // rather than its index lets a new fragment at the same position get its own tag.
            return (long) (fragments.get(position).hashCode());
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position).getName();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        // Forces all pages to be rebuilt on notifyDataSetChanged
        @Override
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }

        /**
         * Replaces the lists on both the adapter and the util without notifying; the caller must
         * call notifyDataSetChanged, after which POSITION_NONE rebuilds every page.
         */
        public void setDate(ArrayList<ActPageSetting.ActivityCategory> titles, ArrayList<Fragment> fragments) {
            TabGoodsActUtil.this.tabs = titles;
            TabGoodsActUtil.this.fragments = fragments;

            this.titles = titles;
            this.fragments = fragments;
        }
    }

    public void setOnTabChangeListener(OnTabChangeListener onTabChangeListener) {
        this.onTabChangeListener = onTabChangeListener;
    }

    /**
     * Receives a colour int parsed by Color.parseColor whenever a category with a top colour is
     * selected.
     */
    public interface OnTabChangeListener {
        void showColor(int color);
    }
}
