/*
 * Looks up the tab and vp views in the given root and assigns them to ShopRefundMainFragment's
 * fields, failing if either is missing or of the wrong type. unbind clears both fields and the
 * target reference, and throws IllegalStateException if called a second time.
 */
package com.ixravex.qiandian.ui.order.shop;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.PagerTabLayout;
import com.ixravex.qiandian.R;

public class ShopRefundMainFragment_ViewBinding implements Unbinder {
  private ShopRefundMainFragment target;

  public ShopRefundMainFragment_ViewBinding(ShopRefundMainFragment target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PagerTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShopRefundMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;
  }
}
