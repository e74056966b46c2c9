/*
 * Binds CollageHomeFragment's rvLayout field to the rv_layout view under the given root, throwing
 * if the view is missing or of another type, and clears the field on unbind.
 */
package com.ixravex.qiandian.ui.collage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class CollageHomeFragment_ViewBinding implements Unbinder {
  private CollageHomeFragment target;

  public CollageHomeFragment_ViewBinding(CollageHomeFragment target, View source) {
    this.target = target;

    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
  }

  @Override
  public void unbind() {
    CollageHomeFragment target = this.target;
    // target is cleared first, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLayout = null;
  }
}
