/*
 * Binds the goods image, name, price and radio icon of a related-goods row into the holder by id.
 * unbind nulls them so the holder stops referencing the views.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class GoodsRelationAdapter$GoodsRelationViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which is how a repeated unbind is detected.
   */
  private GoodsRelationAdapter.GoodsRelationViewHolder target;

  @UiThread
  public GoodsRelationAdapter$GoodsRelationViewHolder_ViewBinding(
      GoodsRelationAdapter.GoodsRelationViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes this throw, with the quoted field name in the
    // message.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", CornerImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", AppCompatTextView.class);
    target.ivRadio = Utils.findRequiredViewAsType(source, R.id.iv_radio, "field 'ivRadio'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsRelationAdapter.GoodsRelationViewHolder target = this.target;
    // Once target is cleared, any further unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.ivRadio = null;
  }
}
