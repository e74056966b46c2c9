/*
 * Connects BlogMainActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each view by id, stores it on the activity and wires the back and publish
 * views to onViewClicked. unbind undoes all of this and may be called only once.
 */
package com.ixravex.qiandian.ui.blog;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.PagerTabLayout;
import com.ixravex.qiandian.R;

public class BlogMainActivity_ViewBinding implements Unbinder {
    private BlogMainActivity target;

    private View tvRightView;
    private View ivBackView;

    public BlogMainActivity_ViewBinding(BlogMainActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public BlogMainActivity_ViewBinding(final BlogMainActivity target, View source) {
        this.target = target;

        // The findRequired lookups throw IllegalStateException naming the field when an id is not
        // found, so a layout missing one of these views fails here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View viewRight = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(viewRight, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = viewRight;
        // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a
        // double tap runs onViewClicked once.
        viewRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PagerTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);

        View viewBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = viewBack;
        viewBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BlogMainActivity target = this.target;
        // target doubles as the bound flag: a second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.vTitle = null;
        target.tab = null;
        target.vp = null;

        // Listeners are removed so the views no longer reach the activity through the anonymous
        // listener classes.
        tvRightView.setOnClickListener(null);
        tvRightView = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
