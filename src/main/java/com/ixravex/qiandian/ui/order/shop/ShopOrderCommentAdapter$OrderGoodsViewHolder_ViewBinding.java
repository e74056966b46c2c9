/*
 * Fills the four view fields of ShopOrderCommentAdapter.OrderGoodsViewHolder from an item view and
 * sets them back to null in unbind. Every lookup is required, so an item layout lacking pic, name,
 * btn or spec fails at construction with the quoted field description.
 */
package com.ixravex.qiandian.ui.order.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class ShopOrderCommentAdapter$OrderGoodsViewHolder_ViewBinding implements Unbinder {
  private ShopOrderCommentAdapter.OrderGoodsViewHolder target;

  public ShopOrderCommentAdapter$OrderGoodsViewHolder_ViewBinding(
      ShopOrderCommentAdapter.OrderGoodsViewHolder target, View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopOrderCommentAdapter.OrderGoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call throws IllegalStateException at the check
    // above.
    this.target = null;

    target.pic = null;
    target.name = null;
    target.btn = null;
    target.spec = null;
  }
}
