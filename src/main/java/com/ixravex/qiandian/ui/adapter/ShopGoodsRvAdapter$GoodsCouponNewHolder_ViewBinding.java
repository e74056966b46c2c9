/*
 * Butter Knife binding for ShopGoodsRvAdapter.GoodsCouponNewHolder. The constructor finds each of
 * the eight required views in the item view by id and writes it into the matching holder field,
 * and unbind later nulls the same fields. The constructor must run before the holder reads any of
 * these fields, and unbind may run only once.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class ShopGoodsRvAdapter$GoodsCouponNewHolder_ViewBinding implements Unbinder {
  private ShopGoodsRvAdapter.GoodsCouponNewHolder target;

  public ShopGoodsRvAdapter$GoodsCouponNewHolder_ViewBinding(ShopGoodsRvAdapter.GoodsCouponNewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", CornerImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", AppCompatTextView.class);
    target.ivDiscount = Utils.findRequiredViewAsType(source, R.id.iv_discount, "field 'ivDiscount'", AppCompatImageView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", AppCompatTextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", AppCompatTextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ShopGoodsRvAdapter.GoodsCouponNewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call fails the check above.
    this.target = null;

    target.goodsImg = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvPrice1 = null;
    target.ivDiscount = null;
    target.tvDiscount = null;
    target.tvTip = null;
    target.tvCount = null;
  }
}
