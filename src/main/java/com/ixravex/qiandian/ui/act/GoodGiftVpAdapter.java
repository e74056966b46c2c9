/*
 * Feeds a ViewPager from two parallel lists: fragments supply the pages and their count, and
 * titles supply the tab text at the same index. setDate can swap both lists later.
 */
package com.ixravex.qiandian.ui.act;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

import com.blankj.utilcode.util.StringUtils;
import com.ixravex.qiandian.model.TypeModel;

import java.util.ArrayList;

/**
 * Fragment pager for tab utils whose tabs are TypeModels (TabGoodGiftUtil, TabGoodCollageUtil).
 * Titles and fragments are matched by index.
 */
public class GoodGiftVpAdapter extends FragmentPagerAdapter {

    private ArrayList<? extends Fragment> fragments;
    private ArrayList<TypeModel> titles;

    /**
     * titles must be at least as long as fragments, because getCount uses fragments while
     * getPageTitle indexes titles by the same position.
     */
    public GoodGiftVpAdapter(FragmentManager fm, ArrayList<TypeModel> titles, ArrayList<? extends Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the fragment object, so a new fragment at an old position gets a new
        // id and is not mistaken for the old page.
        return fragments.get(position).hashCode();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Gift tabs carry a title, collage tabs a name.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        TypeModel model = titles.get(position);
        // An empty or null title falls back to name.
        return StringUtils.isEmpty(model.getTitle()) ? model.getName() : model.getTitle();
    }

    // Forces all pages to be rebuilt on notifyDataSetChanged
    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }

    /**
     * Only swaps the lists; the pager updates after notifyDataSetChanged, and getItemPosition then
     * makes it rebuild every page.
     */
    public void setDate(ArrayList<TypeModel> titles, ArrayList<Fragment> fragments) {
        this.titles = titles;
        this.fragments = fragments;
    }
}
