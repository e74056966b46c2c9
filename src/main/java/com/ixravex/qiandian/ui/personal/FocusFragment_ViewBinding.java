/*
 * Assigns FocusFragment's rvLayout from the given root view by id and clears it on unbind. A
 * second unbind throws.
 */
package com.ixravex.qiandian.ui.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class FocusFragment_ViewBinding implements Unbinder {
  private FocusFragment target;

  public FocusFragment_ViewBinding(FocusFragment target, View source) {
    this.target = target;

    // Throws when rv_layout is missing from the layout or is not an RvLayout.
    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
  }

  @Override
  public void unbind() {
    FocusFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLayout = null;
  }
}
