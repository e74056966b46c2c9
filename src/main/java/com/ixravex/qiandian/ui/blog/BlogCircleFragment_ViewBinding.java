/*
 * Binds the fragment's rvLayout field to the view with id rv_layout, failing if that view is
 * missing, and nulls it again on unbind.
 */
package com.ixravex.qiandian.ui.blog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class BlogCircleFragment_ViewBinding implements Unbinder {
    private BlogCircleFragment target;

    public BlogCircleFragment_ViewBinding(BlogCircleFragment target, View source) {
        this.target = target;

        target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
    }

    @Override
    public void unbind() {
        BlogCircleFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLayout = null;
    }
}
