/*
 * Binds BlogReplyDialog's text field and add button from the dialog's view tree and routes add
 * clicks to onViewClicked. unbind clears the fields and the listener, and throws if the bindings
 * were already cleared.
 */
package com.ixravex.qiandian.ui.blog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class BlogReplyDialog_ViewBinding implements Unbinder {
    private BlogReplyDialog target;

    private View addView;

    public BlogReplyDialog_ViewBinding(BlogReplyDialog target) {
        // Looks views up from the dialog window's decor view, so the dialog's content must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public BlogReplyDialog_ViewBinding(final BlogReplyDialog target, View source) {
        this.target = target;

        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        View viewAdd = Utils.findRequiredView(source, R.id.add, "field 'add' and method 'onViewClicked'");
        target.add = Utils.castView(viewAdd, R.id.add, "field 'add'", TextView.class);
        addView = viewAdd;
        // Debounced so a quick double tap on the add button does not run onViewClicked twice in a
        // row.
        viewAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BlogReplyDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et = null;
        target.add = null;

        addView.setOnClickListener(null);
        addView = null;
    }
}
