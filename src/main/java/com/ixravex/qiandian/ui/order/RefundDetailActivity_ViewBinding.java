/*
 * Binds RefundDetailActivity's single container field to the layout view with id container, the
 * view that receives the refund fragments. unbind clears that field again and throws if it is
 * called a second time.
 */
package com.ixravex.qiandian.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class RefundDetailActivity_ViewBinding implements Unbinder {
  private RefundDetailActivity target;

  @UiThread
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks a container view or it is not a FrameLayout, so the fragments
    // always have a host.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
  }
}
