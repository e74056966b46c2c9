/*
 * Wires CartGoodsHolder's eleven view fields to the views inside a row and later releases them.
 * The constructor looks up each id in source and assigns the view to the matching holder field.
 * unbind nulls the same fields and can succeed only once for each binding object.
 */
package com.ixravex.qiandian.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

/** @noinspection ALL*/
public class CartGoodsHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being bound. unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private CartGoodsHolder target;

  @UiThread
  public CartGoodsHolder_ViewBinding(CartGoodsHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws, naming the quoted field, if the id is absent from
    // source or the view is not of the given class. A layout that lacks any of these ids therefore
    // fails here at bind time instead of later inside setData.
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", CornerImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", AppCompatImageView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", AppCompatTextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", AppCompatTextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", AppCompatTextView.class);
    target.vCommission = Utils.findRequiredViewAsType(source, R.id.v_commission, "field 'vCommission'", FrameLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", AppCompatTextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", AppCompatTextView.class);
    target.l1 = Utils.findRequiredViewAsType(source, R.id.l1, "field 'l1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartGoodsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the holder no longer holds references to the row's views.
    target.goodsImg = null;
    target.tvName = null;
    target.tvPrice = null;
    target.ivVip = null;
    target.tvVip = null;
    target.tvDiscount = null;
    target.tvCommission = null;
    target.vCommission = null;
    target.tvTip = null;
    target.tvCount = null;
    target.l1 = null;
  }
}
