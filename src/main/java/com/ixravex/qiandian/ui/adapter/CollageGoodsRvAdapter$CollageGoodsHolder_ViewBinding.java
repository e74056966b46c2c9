/*
 * Wires the views of one collage goods row into its holder's fields, then later releases them. The
 * constructor runs once per holder, with the inflated row as the source. unbind clears the same
 * nine fields and may be called only once.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class CollageGoodsRvAdapter$CollageGoodsHolder_ViewBinding implements Unbinder {
  private CollageGoodsRvAdapter.CollageGoodsHolder target;

  /**
   * Each lookup throws an exception naming the field if the id is absent from source or the view
   * has another type. A layout missing any of these nine ids therefore cannot be bound.
   */
  public CollageGoodsRvAdapter$CollageGoodsHolder_ViewBinding(CollageGoodsRvAdapter.CollageGoodsHolder target,
      View source) {
    this.target = target;

    target.goodsImg = Utils.findRequiredViewAsType(source, R.id.goods_img, "field 'goodsImg'", CornerImageView.class);
    target.ivTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'ivTip'", AppCompatImageView.class);
    target.ivSellOut = Utils.findRequiredViewAsType(source, R.id.iv_sell_out, "field 'ivSellOut'", CornerImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", AppCompatTextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", AppCompatTextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    target.tvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'tvPriceOld'", AppCompatTextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CollageGoodsRvAdapter.CollageGoodsHolder target = this.target;
    // The target field doubles as the bound flag: after the first unbind it is null, so a second
    // call throws here rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImg = null;
    target.ivTip = null;
    target.ivSellOut = null;
    target.tvGoodsName = null;
    target.tvPeople = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.tvPriceOld = null;
    target.tvOpen = null;
  }
}
