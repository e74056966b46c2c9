/*
 * Connects OutletsRFragment's rvLayout field to the rv_layout view, failing at bind time with the
 * field name if that view is missing or is not an RvLayout, and clears the field again on unbind.
 */
package com.ixravex.qiandian.ui.costco;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class OutletsRFragment_ViewBinding implements Unbinder {
  private OutletsRFragment target;

  public OutletsRFragment_ViewBinding(OutletsRFragment target, View source) {
    this.target = target;

    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
  }

  @Override
  public void unbind() {
    OutletsRFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLayout = null;
  }
}
