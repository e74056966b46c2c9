/*
 * Butter Knife binder for ShopManageOrderSkuAdapter.ViewHolder. The constructor finds the five row
 * views in the inflated item view and stores them in the holder's fields, and unbind() undoes
 * that. Each lookup uses findRequiredViewAsType, so a missing id or a view of the wrong class
 * fails when the row is bound, not later as a null field.
 */
package com.ixravex.qiandian.ui.costco.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class ShopManageOrderSkuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopManageOrderSkuAdapter.ViewHolder target;

  public ShopManageOrderSkuAdapter$ViewHolder_ViewBinding(ShopManageOrderSkuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopManageOrderSkuAdapter.ViewHolder target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.name = null;
    target.spec = null;
    target.price = null;
    target.count = null;
  }
}
