/*
 * Binds CommentListFragment's rvLayout field to the RvLayout with id rv_layout inside the given
 * source view, and throws if that view is absent. unbind clears the field; a second unbind throws
 * because the stored target is nulled on the first call.
 */
package com.ixravex.qiandian.ui.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class CommentListFragment_ViewBinding implements Unbinder {
  private CommentListFragment target;

  public CommentListFragment_ViewBinding(CommentListFragment target, View source) {
    this.target = target;

    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
  }

  @Override
  public void unbind() {
    CommentListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLayout = null;
  }
}
