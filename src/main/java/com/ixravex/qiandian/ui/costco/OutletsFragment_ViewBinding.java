/*
 * Connects OutletsFragment's tab, vp and load fields to views of its layout, looking each up by id
 * and type so a missing or wrongly typed view fails at bind time with the field name in the error.
 * unbind later sets those fields back to null.
 */
package com.ixravex.qiandian.ui.costco;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvEmptyLayout;

public class OutletsFragment_ViewBinding implements Unbinder {
  private OutletsFragment target;

  public OutletsFragment_ViewBinding(OutletsFragment target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", RecyclerView.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", FrameLayout.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", RvEmptyLayout.class);
  }

  @Override
  public void unbind() {
    OutletsFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;
    target.load = null;
  }
}
