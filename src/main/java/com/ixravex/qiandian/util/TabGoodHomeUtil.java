/*
 * Binds a TabLayout to a ViewPager of supplied fragments and gives each tab a custom view that
 * shows either a text title or a remotely loaded icon. Callers pass the context to newInstance,
 * then set the tab layout, pager, HomeTab list, fragment list and FragmentManager through the
 * chained setters, and call init, which builds the VpAdapter before the tabs are created from it.
 * A selection listener then restyles the tabs: the selected one gets 18sp text, a background
 * behind text titles and a 26dp-high icon, and the others get 15sp text and 18dp icons. setDate
 * swaps the data afterwards and needs init to have run, since it uses the adapter.
 */
package com.ixravex.qiandian.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.HomeTab;

import java.util.ArrayList;

/*
 *   传入tablayout,
 *   不用传入VpAdapter,直接传入具体的Fragment集合
 *
 */

public class TabGoodHomeUtil {
    /**
     * Used only to inflate tab views and as Glide's loading context.
     */
    private Context mContext;
    private TabLayout tab;
    /**
     * Created by initViewPager and null until then, which getCurrentFragment checks.
     */
    private VpAdapter vpAdapter;
    private ViewPager vp;
    private ArrayList<Fragment> fragments;
    private FragmentManager fm;
    private ArrayList<HomeTab> tabs;

    /**
     * Each call returns a new instance.
     */
    public static TabGoodHomeUtil newInstance(Context context) {
        TabGoodHomeUtil util = new TabGoodHomeUtil();
        util.mContext = context;
        return util;
    }

    public TabGoodHomeUtil setTab(TabLayout tab) {
        this.tab = tab;
        return this;
    }

    public TabGoodHomeUtil setVp(ViewPager vp) {
        this.vp = vp;
        return this;
    }

    public TabGoodHomeUtil setTabs(ArrayList<HomeTab> tabs) {
        this.tabs = tabs;
        return this;
    }

    public TabGoodHomeUtil setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
        return this;
    }

    public TabGoodHomeUtil setFm(FragmentManager fm) {
        this.fm = fm;
        return this;
    }

    public void init() {
        initViewPager();
        initTabLayout();
    }

    public void initViewPager() {
        // The same tabs and fragments lists are handed to the adapter, so titles and pages line up
        // by index.
        vpAdapter = new VpAdapter(fm, tabs, fragments);
        // Keeps every page alive instead of only its neighbours, so switching tabs does not
        // recreate fragments.
        vp.setOffscreenPageLimit(fragments.size());
        vp.setAdapter(vpAdapter);
        vp.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab));
    }

    private void initTabLayout() {
        // setupWithViewPager creates one tab per adapter page using getPageTitle, so the adapter
        // must already be set; that is why init runs initViewPager first.
        this.tab.setupWithViewPager(vp);

        for (int i = 0; i < tabs.size(); i++) {
            // getTabAt returns null when tabs holds more entries than there are pages, so the two
            // lists must be the same length.
            TabLayout.Tab tabAt = tab.getTabAt(i);
            final HomeTab tabBean = tabs.get(i);

            View inflate = LayoutInflater.from(mContext).inflate(R.layout.tabview_home, tab, false);
            AppCompatTextView tvTab = inflate.findViewById(R.id.tv_tab);
            AppCompatImageView ivTab = inflate.findViewById(R.id.iv_tab);
            AppCompatImageView bgTab = inflate.findViewById(R.id.bg_tab);
            // All three views start hidden, and only the one matching the tab kind is shown below.
            tvTab.setVisibility(View.GONE);
            ivTab.setVisibility(View.GONE);
            bgTab.setVisibility(View.GONE);

            // A custom value of 0 means a text tab; any other value loads getIconImage as a bitmap
            // instead.
            if (tabBean.getCustom() == 0) {
                tvTab.setText(tabBean.getTitle());
                tvTab.setVisibility(View.VISIBLE);
            } else {
                RequestOptions options = new RequestOptions()
                        .fitCenter()
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

                final int finalI = i;
                // The load is asynchronous, so this callback may fire after the tab has already
                // been selected or deselected.
                Glide.with(mContext).asBitmap()
                        .load(tabBean.getIconImage())
                        .apply(options)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                // A zero-height bitmap is skipped because the width below is
                                // scaled by dividing by the bitmap height.
                                if (bitmap.getHeight() != 0) {
                                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivTab.getLayoutParams();
                                    // Height follows the tab index rather than the current
                                    // selection: 26dp for the first tab, which starts selected,
                                    // and 18dp for the rest.
                                    layoutParams.height = SizeUtils.dp2px(finalI == 0 ? 26 : 18);
                                    // Width keeps the bitmap's aspect ratio; for example, a 120x40
                                    // px bitmap given an 18dp height of 54 px at density 3 becomes
                                    // 54 / 40 * 120 = 162 px wide.
                                    layoutParams.width = (int) (layoutParams.height * 1f / bitmap.getHeight() * bitmap.getWidth());

                                    ivTab.setImageBitmap(bitmap);
                                    ivTab.setLayoutParams(layoutParams);
                                }
                            }
                        });


                // The icon is shown before the bitmap arrives, so it can be visible without a
                // drawable; changeTabStatus checks for that.
                ivTab.setVisibility(View.VISIBLE);
            }
            // The first tab starts selected, so it is styled as selected here before any listener
            // runs; the background only appears behind text tabs.
            if (i == 0) {
                tvTab.setTextSize(18f);
                bgTab.setVisibility(tabBean.getCustom() == 0 ? View.VISIBLE : View.GONE);
            } else {
                tvTab.setTextSize(15f);
                bgTab.setVisibility(View.GONE);
            }
            tabAt.setCustomView(inflate);
        }

        // Registered after all custom views are set, so changeTabStatus finds a custom view for
        // these tabs; its null check covers any tab without one.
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
                // Reselecting reapplies the selected style, which sets the same sizes again.
                changeTabStatus(tab, true);

            }
        });
    }

    private View getTabLayout(TabLayout.Tab tab) {
        View inflate = null;
        View tabViewChild = tab.getCustomView();
        return inflate;
    }

    /**
     * Selection is the only input; text size, background visibility and icon size are recomputed
     * from the custom view on each call.
     */
    private void changeTabStatus(TabLayout.Tab tab, boolean select) {
        View tabViewChild = tab.getCustomView();
        if (tabViewChild == null) {
            return;
        }
        AppCompatTextView tvTab = tabViewChild.findViewById(R.id.tv_tab);
        AppCompatImageView ivTab = tabViewChild.findViewById(R.id.iv_tab);
        AppCompatImageView bgTab = tabViewChild.findViewById(R.id.bg_tab);
        if (select) {
            tvTab.setTextSize(18f);
            // The background is tied to the text being visible, so icon tabs never show it.
            bgTab.setVisibility(tvTab.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        } else {
            tvTab.setTextSize(15f);
            bgTab.setVisibility(View.GONE);
        }
        // Icon tabs are resized only once their bitmap has loaded; before that the drawable is
        // null and nothing changes.
        if (ivTab.getVisibility() == View.VISIBLE) {
            int height = SizeUtils.dp2px(select ? 26 : 18);
            Drawable drawable = ivTab.getDrawable();
            if (drawable != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivTab.getLayoutParams();
                // The cast relies on this view being filled only through setImageBitmap, which
                // produces a BitmapDrawable.
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                layoutParams.height = height;
                // Uses the same aspect-ratio rule as at load time; a 120x40 px bitmap selected at
                // 26dp (78 px at density 3) becomes 78 / 40 * 120 = 234 px wide.
                layoutParams.width = (int) (layoutParams.height * 1f / bitmap.getHeight() * bitmap.getWidth());
                ivTab.setImageBitmap(bitmap);
                ivTab.setLayoutParams(layoutParams);
                LogUtils.e(bitmap, layoutParams.height, layoutParams.width, bitmap.getHeight(), bitmap.getWidth());
            }
        }
    }

    /**
     * Serves the fragments by index and takes each page title from the HomeTab at the same index.
     */
    public static class VpAdapter extends FragmentPagerAdapter {


        private ArrayList<? extends Fragment> fragments;
        private ArrayList<HomeTab> titles;

        public VpAdapter(FragmentManager fm, ArrayList<HomeTab> titles, ArrayList<? extends Fragment> fragments) {
            super(fm);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter tags each fragment with this id, so deriving it from the
            // fragment's hash code rather than the position gives a replaced fragment at the same
            // index a new tag instead of the old one.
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
            return titles.get(position).getTitle();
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
         * Only swaps the lists; the pager picks them up only after notifyDataSetChanged, which the
         * outer setDate calls.
         */
        public void setDate(ArrayList<HomeTab> titles, ArrayList<Fragment> fragments) {
            this.titles.clear();
            this.fragments.clear();
            this.titles = titles;
            this.fragments = fragments;
        }
    }

    /**
     * Returns null before init, when no adapter exists yet.
     */
    public Fragment getCurrentFragment() {
        if (vpAdapter != null && vpAdapter.getItem(vp.getCurrentItem()) != null) {
            return vpAdapter.getItem(vp.getCurrentItem());
        } else return null;
    }

    /**
     * Clears the previous lists, installs the new ones on both the util and the adapter, then
     * notifies so every page is rebuilt through POSITION_NONE; no custom tab views are built here.
     */
    public void setDate(ArrayList<HomeTab> tabs, ArrayList<Fragment> fragments) {
        this.tabs.clear();
        this.fragments.clear();

        this.tabs = tabs;
        this.fragments = fragments;
        vpAdapter.setDate(tabs, fragments);
        vpAdapter.notifyDataSetChanged();

    }
}
