/*
 * Links CouponListFragment's rvLayout field to the view with id rv_layout inside the fragment's
 * view, and clears it again in unbind, which may run only once.
 */
package com.ixravex.qiandian.ui.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class CouponListFragment_ViewBinding implements Unbinder {
  private CouponListFragment target;

  @UiThread
  public CouponListFragment_ViewBinding(CouponListFragment target, View source) {
    this.target = target;

    // Fails with an error naming rvLayout if the layout has no RvLayout with this id.
    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponListFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLayout = null;
  }
}
