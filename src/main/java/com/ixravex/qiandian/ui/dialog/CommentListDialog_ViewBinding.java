/*
 * Connects CommentListDialog's annotated fields to views in its layout and forwards taps on the
 * close and input views to its onClick. The one-argument constructor searches the dialog window's
 * decor view. unbind clears the field references and the click listeners, and may be called only
 * once.
 */
package com.ixravex.qiandian.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class CommentListDialog_ViewBinding implements Unbinder {
  private CommentListDialog target;

  /**
   * Kept so that unbind can detach the close view's click listener.
   */
  private View view7f090130;

  /**
   * Kept so that unbind can detach the input view's click listener.
   */
  private View view7f09028e;

  public CommentListDialog_ViewBinding(CommentListDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentListDialog_ViewBinding(final CommentListDialog target, View source) {
    this.target = target;

    // The lookup throws if the view is missing or has another type, and names the field in the
    // message.
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view7f090130 = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.input, "field 'input' and method 'onClick'");
    target.input = Utils.castView(view, R.id.input, "field 'input'", TextView.class);
    view7f09028e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
  }

  @Override
  public void unbind() {
    CommentListDialog target = this.target;
    // A second call throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.count = null;
    target.close = null;
    target.vTitle = null;
    target.input = null;
    target.rvLayout = null;

    view7f090130.setOnClickListener(null);
    view7f090130 = null;
    view7f09028e.setOnClickListener(null);
    view7f09028e = null;
  }
}
