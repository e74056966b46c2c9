/*
 * Connects BlogFragment's annotated fields to views in the given layout and sends clicks on the
 * box and delete views to onViewClicked through a DebouncingOnClickListener. The constructor fails
 * if any required view is absent. unbind clears the fragment's four fields and both click
 * listeners.
 */
package com.ixravex.qiandian.ui.blog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class BlogFragment_ViewBinding implements Unbinder {
  private BlogFragment target;

  /**
   * Kept so that unbind can remove the box's click listener.
   */
  private View view7f0900d4;

  /**
   * Kept so that unbind can remove the delete view's click listener.
   */
  private View view7f090715;

  public BlogFragment_ViewBinding(final BlogFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.box, "field 'box' and method 'onViewClicked'");
    target.box = Utils.castView(view, R.id.box, "field 'box'", CheckBox.class);
    view7f0900d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vBottom = Utils.findRequiredViewAsType(source, R.id.v_bottom, "field 'vBottom'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.v_delete, "field 'vDelete' and method 'onViewClicked'");
    target.vDelete = Utils.castView(view, R.id.v_delete, "field 'vDelete'", TextView.class);
    view7f090715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
  }

  @Override
  public void unbind() {
    BlogFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.box = null;
    target.vBottom = null;
    target.vDelete = null;
    target.rvLayout = null;

    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
    view7f090715.setOnClickListener(null);
    view7f090715 = null;
  }
}
