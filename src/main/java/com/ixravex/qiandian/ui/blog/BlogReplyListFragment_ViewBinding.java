/*
 * Looks up the reply fragment's eight views by id in a root view and casts them into the
 * fragment's fields. Each lookup throws if the id is missing or the view has a different type.
 * There is no click wiring, so unbind only nulls those fields. It must run once, because a second
 * call throws.
 */
package com.ixravex.qiandian.ui.blog;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class BlogReplyListFragment_ViewBinding implements Unbinder {
    private BlogReplyListFragment target;

    /**
     * There is only this two-argument constructor, so the caller must pass the fragment's inflated
     * root view.
     */
    public BlogReplyListFragment_ViewBinding(BlogReplyListFragment target, View source) {
        this.target = target;

        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AppCompatImageView.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", AppCompatTextView.class);
        target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", AppCompatTextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AppCompatTextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", AppCompatTextView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", AppCompatTextView.class);
        target.remove = Utils.findRequiredViewAsType(source, R.id.remove, "field 'remove'", AppCompatTextView.class);
        target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
    }

    @Override
    public void unbind() {
        BlogReplyListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail at the guard above.
        this.target = null;

        target.avatar = null;
        target.nickname = null;
        target.tvGood = null;
        target.content = null;
        target.time = null;
        target.count = null;
        target.remove = null;
        target.rvLayout = null;
    }
}
