/*
 * Butter Knife binding for ShopGoodsRvAdapter.GoodsSearchHolder. The constructor finds eleven
 * required views by id and assigns them to the holder's fields; these include the FlowLayout that
 * holds the goods labels and the FrameLayout that wraps the commission text. unbind nulls every
 * one of them. The holder's constructor uses tvCount and goodsImg right after its super call, so
 * these assignments must already be done by then.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.baseui.widget.FlowLayout;
import com.ixravex.qiandian.R;

public class ShopGoodsRvAdapter$GoodsSearchHolder_ViewBinding implements Unbinder {
  private ShopGoodsRvAdapter.GoodsSearchHolder target;

  public ShopGoodsRvAdapter$GoodsSearchHolder_ViewBinding(ShopGoodsRvAdapter.GoodsSearchHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the inflated layout or the view is not of the
    // given class, so the layout has to supply all eleven.
    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", CornerImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.vF = Utils.findRequiredViewAsType(source, R.id.v_f, "field 'vF'", FlowLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", AppCompatTextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", AppCompatImageView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", AppCompatTextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", AppCompatTextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", AppCompatTextView.class);
    target.vCommission = Utils.findRequiredViewAsType(source, R.id.v_commission, "field 'vCommission'", FrameLayout.class);
    target.tvCollage = Utils.findRequiredViewAsType(source, R.id.tv_collage, "field 'tvCollage'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ShopGoodsRvAdapter.GoodsSearchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled first, any later unbind call throws at the check above instead of
    // clearing a holder that was already released.
    this.target = null;

    target.goodsImg = null;
    target.tvName = null;
    target.vF = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.ivVip = null;
    target.tvVip = null;
    target.tvDiscount = null;
    target.tvCommission = null;
    target.vCommission = null;
    target.tvCollage = null;
  }
}
