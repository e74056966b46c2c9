/*
 * Binds the blog reply list activity's header views and list layout from a root view into the
 * activity's fields, and sends back-icon taps to the activity's onViewClicked. Each lookup throws
 * if the id is missing or the view has another type, so the layout must contain every bound id.
 * unbind reverses the binding and may run only once.
 */
package com.ixravex.qiandian.ui.blog;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class BlogReplyListActivity_ViewBinding implements Unbinder {
    private BlogReplyListActivity target;

    /**
     * Kept so unbind can still detach the click listener after the activity's fields are cleared.
     */
    private View ivBackView;

    public BlogReplyListActivity_ViewBinding(BlogReplyListActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public BlogReplyListActivity_ViewBinding(final BlogReplyListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
        target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
        target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
    }

    @Override
    public void unbind() {
        BlogReplyListActivity target = this.target;
        // A second unbind call finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.vTitle = null;
        target.rvLayout = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
