/*
 * Looks up the required rv_layout view under the fragment's root and assigns it to rvLayout,
 * failing with a message naming the field if it is missing; unbind clears it and throws if called
 * twice.
 */
package com.ixravex.qiandian.ui.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class CostcoSearchFragment_ViewBinding implements Unbinder {
  private CostcoSearchFragment target;

  public CostcoSearchFragment_ViewBinding(CostcoSearchFragment target, View source) {
    this.target = target;

    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
  }

  @Override
  public void unbind() {
    CostcoSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLayout = null;
  }
}
