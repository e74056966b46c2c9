/*
 * Fragment pager that shows a list of fragments with titles at matching positions and can swap
 * both lists at once. getItemId and getItemPosition follow fragment identity rather than position,
 * so after setDate pages that left the list are removed and new ones created. titles must be at
 * least as long as fragments, since the page count comes from fragments alone.
 */
package com.ixravex.baseui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

import java.util.ArrayList;

/**
 * Fragment pager with one title per page; titles and fragments are matched by index.
 */
public class CuFVpAdapter extends FragmentPagerAdapter {

    private ArrayList<String> titles;
    private ArrayList<? extends Fragment> fragments;

    public CuFVpAdapter(FragmentManager fm, ArrayList<String> titles, ArrayList<? extends Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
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
        return titles.get(position);
    }

    /**
     * The id follows the fragment, so a new fragment at an old position is not taken for the
     * cached one after setDate.
     */
    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter finds an existing fragment by this id; with the default
        // position-based id a new list would show the old fragments.
        return fragments.get(position).hashCode();
    }

    // Fragments no longer in the list are dropped on notifyDataSetChanged
    @Override
    public int getItemPosition(Object object) {
        // A fragment still in the list keeps its page at its new index; one that is gone gets
        // POSITION_NONE and is destroyed.
        int index = fragments.indexOf(object);
        return index >= 0 ? index : PagerAdapter.POSITION_NONE;
    }

    /**
     * Replaces both lists and reloads the pages.
     */
    public void setDate(ArrayList<String> titles, ArrayList<Fragment> fragments) {
        this.titles = titles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }
}
