/*
 * Connects a GoodsHolder to the views inside one inflated order-item row, and later lets go of
 * them. The constructor looks up each id in the row view and casts it to the expected widget type;
 * ButterKnife throws if a view is missing. unbind clears the holder's seven view fields and the
 * stored target.
 */
package com.ixravex.qiandian.ui.order.shop;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class ShopOrderDetailActivity$GoodsHolder_ViewBinding implements Unbinder {
  private ShopOrderDetailActivity.GoodsHolder target;

  public ShopOrderDetailActivity$GoodsHolder_ViewBinding(ShopOrderDetailActivity.GoodsHolder target,
      View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", AppCompatTextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", AppCompatTextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", AppCompatTextView.class);
    target.vAddCart = Utils.findRequiredViewAsType(source, R.id.v_add_cart, "field 'vAddCart'", AppCompatTextView.class);
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTip'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ShopOrderDetailActivity.GoodsHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once. target is cleared before the fields, so this binding stops referencing the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.name = null;
    target.count = null;
    target.spec = null;
    target.price = null;
    target.vAddCart = null;
    target.ivTip = null;
  }
}
