/*
 * Binds SearchOrderActivity's views by id and routes clicks on the back, search and delete views
 * to onViewClicked. The constructor finds each view under the given root, casts it to the field's
 * type and writes it straight into the activity's package-visible fields; unbind reverses this.
 * The one-argument constructor uses the window's decor view as root, so the content view must
 * already be set when it runs.
 */
package com.ixravex.qiandian.ui.search;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.FlowLayout2;
import com.ixravex.qiandian.R;

public class SearchOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the binding as released.
     */
    private SearchOrderActivity target;

    /**
     * The clickable views are kept so that unbind can detach their listeners.
     */
    private View ivBackView;
    private View vSearchView;
    private View vDelView;

    public SearchOrderActivity_ViewBinding(SearchOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchOrderActivity_ViewBinding(final SearchOrderActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id. The text names the field and method for
        // the error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views carry no click handler, so only their typed lookup is needed.
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.v_search, "field 'vSearch' and method 'onViewClicked'");
        target.vSearch = Utils.castView(view, R.id.v_search, "field 'vSearch'", AppCompatTextView.class);
        vSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vS = Utils.findRequiredViewAsType(source, R.id.v_s, "field 'vS'", LinearLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
        target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.v_del, "field 'vDel' and method 'onViewClicked'");
        target.vDel = Utils.castView(view, R.id.v_del, "field 'vDel'", FrameLayout.class);
        vDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.vEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'vEmpty'", AppCompatTextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", FlowLayout2.class);
        target.vHistory = Utils.findRequiredViewAsType(source, R.id.v_history, "field 'vHistory'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SearchOrderActivity target = this.target;
        // A second unbind fails here instead of quietly clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the view references releases them from the activity.
        target.ivBack = null;
        target.et = null;
        target.vSearch = null;
        target.vS = null;
        target.tvRight = null;
        target.vTitle = null;
        target.vDel = null;
        target.vEmpty = null;
        target.tvTips = null;
        target.vHistory = null;

        // The listeners capture target, so they are removed together with the stored view
        // references.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        vSearchView.setOnClickListener(null);
        vSearchView = null;
        vDelView.setOnClickListener(null);
        vDelView = null;
    }
}
