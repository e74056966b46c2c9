/*
 * Fills the view fields of GoodsHHolder from its item layout and clears them again. The
 * constructor looks up each view by id inside source with Utils.findRequiredViewAsType and assigns
 * it to the matching holder field. That lookup throws if the view is absent or of a different
 * type. unbind sets the same eleven fields and the stored target to null. It works once per
 * binding: a second call throws IllegalStateException.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class ShopGoodsActRvAdapter$GoodsHHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder only until unbind; null here means the bindings are already cleared.
   */
  private ShopGoodsActRvAdapter.GoodsHHolder target;

  public ShopGoodsActRvAdapter$GoodsHHolder_ViewBinding(ShopGoodsActRvAdapter.GoodsHHolder target,
      View source) {
    this.target = target;

    // The quoted field name only feeds the exception message when this id is missing or has the
    // wrong view type.
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", CornerImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", AppCompatTextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", AppCompatTextView.class);
    target.vCommission = Utils.findRequiredViewAsType(source, R.id.v_commission, "field 'vCommission'", FrameLayout.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", AppCompatImageView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", AppCompatTextView.class);
    target.vLine = Utils.findRequiredViewAsType(source, R.id.v_line, "field 'vLine'", LinearLayout.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", AppCompatTextView.class);
    target.vCoupon = Utils.findRequiredViewAsType(source, R.id.v_coupon, "field 'vCoupon'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ShopGoodsActRvAdapter.GoodsHHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call fails at the check above instead
    // of nulling again.
    this.target = null;

    target.goodsImg = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvCommission = null;
    target.vCommission = null;
    target.ivVip = null;
    target.tvVip = null;
    target.vLine = null;
    target.tvCoupon = null;
    target.vCoupon = null;
  }
}
