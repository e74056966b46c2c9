/*
 * Binds the fragment's rvLayout field to the required rv_layout view on construction and sets it
 * back to null on unbind.
 */
package com.ixravex.qiandian.ui.order.service;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class ServiceOrderListNewFragment_ViewBinding implements Unbinder {
  private ServiceOrderListNewFragment target;

  public ServiceOrderListNewFragment_ViewBinding(ServiceOrderListNewFragment target, View source) {
    this.target = target;

    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
  }

  @Override
  public void unbind() {
    ServiceOrderListNewFragment target = this.target;
    // A second unbind throws because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLayout = null;
  }
}
