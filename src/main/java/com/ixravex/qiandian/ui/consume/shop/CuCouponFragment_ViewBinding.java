/*
 * Connects CuCouponFragment's rvLayout field to the R.id.rv_layout view of an inflated layout and
 * clears it again on unbind.
 */
package com.ixravex.qiandian.ui.consume.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class CuCouponFragment_ViewBinding implements Unbinder {
  private CuCouponFragment target;

  public CuCouponFragment_ViewBinding(CuCouponFragment target, View source) {
    this.target = target;

    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
  }

  @Override
  public void unbind() {
    CuCouponFragment target = this.target;
    // A second unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLayout = null;
  }
}
