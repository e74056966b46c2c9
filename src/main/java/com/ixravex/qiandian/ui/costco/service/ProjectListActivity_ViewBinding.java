/*
 * Attaches ProjectListActivity's layout views to its fields and the back button to onViewClicked,
 * then undoes all of it in unbind. The constructor looks up each required view by id and casts it
 * to the field type. It keeps the back view so that its click listener can be removed later.
 * unbind may be called only once per instance.
 */
package com.ixravex.qiandian.ui.costco.service;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class ProjectListActivity_ViewBinding implements Unbinder {
    private ProjectListActivity target;
    private View ivBackView;

    public ProjectListActivity_ViewBinding(ProjectListActivity target) {
        // With no root given, lookups start from the window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ProjectListActivity_ViewBinding(final ProjectListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
        ivBackView = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
        target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ProjectListActivity target = this.target;
        // A second call finds target null and throws, so each binding can be released exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.vTitle = null;
        target.tab = null;
        target.vp = null;

        // The listener reaches target through its closure, so clearing it drops that reference to
        // the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
