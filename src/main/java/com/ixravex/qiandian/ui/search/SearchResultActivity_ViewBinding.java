/*
 * Looks up SearchResultActivity's six views by id under a root view and assigns them to its
 * fields; unbind clears those fields. No click listeners are set, so unbind has no listeners to
 * remove. The one-argument constructor uses the window's decor view as root.
 */
package com.ixravex.qiandian.ui.search;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.SearchCustomView;

public class SearchResultActivity_ViewBinding implements Unbinder {
    private SearchResultActivity target;

    public SearchResultActivity_ViewBinding(SearchResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is missing or the view has another type, so the layout and
     * these fields must stay in step.
     */
    public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
        this.target = target;

        target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", SearchCustomView.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", AppBarLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SearchResultActivity target = this.target;
        // Guards against calling unbind twice; target is cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vSearch = null;
        target.tab = null;
        target.collapsingToolbarLayout = null;
        target.topBar = null;
        target.vp = null;
        target.srl = null;
    }
}
