/*
 * Connects GoodsMenuPop's layout to its fields and its click handler. The constructor looks up
 * each required view in source and casts the four entries to LinearLayout before storing them on
 * the target. It then attaches a debouncing click listener to each of the five views, and every
 * listener calls target.onClick with the clicked view. The views are also kept here so that unbind
 * can detach those listeners later. unbind may run only once, because it drops the target.
 */
package com.ixravex.qiandian.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class GoodsMenuPop_ViewBinding implements Unbinder {

    /**
     * unbind sets this to null, and a null here marks the bindings as released.
     */
    private GoodsMenuPop   target;
    public GoodsMenuPop_ViewBinding(GoodsMenuPop target, View source) {
        this.target = target;
        // findRequiredView fails with an error built from this description when the id is missing
        // from source.
        View view = Utils.findRequiredView(source, R.id.v_home, "field 'vHome' and method 'onClick'");
        target.vHome = Utils.castView(view, R.id.v_home, "field 'vHome'", LinearLayout.class);
        homeView = view;
        // The debouncing listener filters out rapid repeated taps, so a double tap does not call
        // onClick twice in a row.
        homeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_search, "field 'vSearch' and method 'onClick'");
        target.vSearch = Utils.castView(view, R.id.v_search, "field 'vSearch'", LinearLayout.class);
        searchView = view;
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_order, "field 'vOrder' and method 'onClick'");
        target.vOrder = Utils.castView(view, R.id.v_order, "field 'vOrder'", LinearLayout.class);
        orderView = view;
        orderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_collect, "field 'vCollect' and method 'onClick'");
        target.vCollect = Utils.castView(view, R.id.v_collect, "field 'vCollect'", LinearLayout.class);
        collectView = view;
        collectView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The close view has no field on the target, so this binding holds the only reference to
        // it.
        closeView = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * These references let unbind reach the views without going through the target, which has no
     * field at all for the close view.
     */
    private View homeView;
    private View searchView;
    private View orderView;
    private View collectView;
    private View closeView;

    @Override
    public void unbind() {
        GoodsMenuPop target = this.target;
        // A second unbind call fails here, because the first call set this.target to null.
        if(target == null)
            throw new  java.lang.IllegalStateException("Bindings already cleared.");
        // The target is cleared before any view is touched, so a repeated call stops at the check
        // above.
        this.target = null;
        target.vHome = null;
        target.vSearch = null;
        target.vOrder = null;
        target.vCollect = null;
        // The anonymous listeners capture target, so removing them keeps the views from holding
        // the popup reachable.
        homeView.setOnClickListener(null);
        homeView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        orderView.setOnClickListener(null);
        orderView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
