/*
 * Wires the six views of a coupon goods row into the matching fields of
 * CouponGoodsAdapter.CouponViewHolder, and later releases them. The constructor looks each view up
 * by id in source, and unbind clears the same six fields, so both lists must name the same fields.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class CouponGoodsAdapter$CouponViewHolder_ViewBinding implements Unbinder {
  private CouponGoodsAdapter.CouponViewHolder target;

  @UiThread
  public CouponGoodsAdapter$CouponViewHolder_ViewBinding(CouponGoodsAdapter.CouponViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. If the layout lacks the id, or the view has another type,
    // construction fails, and the quoted field name identifies the view.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", CornerImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", AppCompatTextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", AppCompatTextView.class);
    target.tvGoodsVip = Utils.findRequiredViewAsType(source, R.id.tv_goods_vip, "field 'tvGoodsVip'", AppCompatTextView.class);
    target.tvSell = Utils.findRequiredViewAsType(source, R.id.tv_sell, "field 'tvSell'", AppCompatTextView.class);
    target.vAddCart = Utils.findRequiredViewAsType(source, R.id.v_add_cart, "field 'vAddCart'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponGoodsAdapter.CouponViewHolder target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsVip = null;
    target.tvSell = null;
    target.vAddCart = null;
  }
}
