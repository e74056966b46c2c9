/*
 * Connects ConsumeTypeActivity's annotated fields to views in its layout and routes taps on four
 * views to its onViewClicked. The one-argument constructor searches the whole window's decor view;
 * the two-argument one looks up each required id in source and fails if any is missing. Each
 * clickable view is kept in its own field so that unbind can detach its listener after nulling the
 * activity's view fields.
 */
package com.ixravex.qiandian.ui.consume;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class ConsumeTypeActivity_ViewBinding implements Unbinder {
    private ConsumeTypeActivity target;

    private View view7f0901d3;
    private View view7f0902a4;
    private View view7f0907a1;
    private View view7f09079c;

    public ConsumeTypeActivity_ViewBinding(ConsumeTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConsumeTypeActivity_ViewBinding(final ConsumeTypeActivity target, View source) {
        this.target = target;

        View view;
        // et is both a field and a click target, so it is found once, cast, and then given a
        // listener.
        view = Utils.findRequiredView(source, R.id.et, "field 'et' and method 'onViewClicked'");
        target.et = Utils.castView(view, R.id.et, "field 'et'", AppCompatEditText.class);
        view7f0901d3 = view;
        // Taps pass through a debouncing listener, which drops rapid repeat taps, before calling
        // onViewClicked with the tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", LinearLayout.class);
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", ScrollView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmoothRefreshLayout.class);
        // iv_back, v_search and v_s are only click targets, with no matching field on the
        // activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0902a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_search, "method 'onViewClicked'");
        view7f0907a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_s, "method 'onViewClicked'");
        view7f09079c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConsumeTypeActivity target = this.target;
        // Throws on a second unbind, since target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et = null;
        target.vTitle = null;
        target.lv = null;
        target.ll = null;
        target.sv = null;
        target.srl = null;

        // Listeners are removed from the stored views so those views stop holding a reference to
        // the activity.
        view7f0901d3.setOnClickListener(null);
        view7f0901d3 = null;
        view7f0902a4.setOnClickListener(null);
        view7f0902a4 = null;
        view7f0907a1.setOnClickListener(null);
        view7f0907a1 = null;
        view7f09079c.setOnClickListener(null);
        view7f09079c = null;
    }
}
