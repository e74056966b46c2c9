/*
 * Looks up rv_layout in the given root view and assigns it to ShopRefundListFragment.rvLayout,
 * failing if it is missing or of the wrong type. unbind clears that field and the target
 * reference, so a second unbind throws IllegalStateException.
 */
package com.ixravex.qiandian.ui.order.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class ShopRefundListFragment_ViewBinding implements Unbinder {
  private ShopRefundListFragment target;

  public ShopRefundListFragment_ViewBinding(ShopRefundListFragment target, View source) {
    this.target = target;

    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
  }

  @Override
  public void unbind() {
    ShopRefundListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLayout = null;
  }
}
