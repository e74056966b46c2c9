/*
 * Connects the seckill goods row holder to its layout views with ButterKnife. The constructor
 * looks up seven views in the row's root view and stores them in the holder's fields, and unbind
 * clears those fields again. The constructor must run before the holder reads any of these fields,
 * and unbind may be called only once per binding.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class GoodsSecKillRvAdapter$GoodsSecKillRvHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; null afterwards marks this binding as cleared.
   */
  private GoodsSecKillRvAdapter.GoodsSecKillRvHolder target;

  public GoodsSecKillRvAdapter$GoodsSecKillRvHolder_ViewBinding(
      GoodsSecKillRvAdapter.GoodsSecKillRvHolder target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException, naming the field, when its id is missing
    // from the inflated row.
    target.goodsIv = Utils.findRequiredViewAsType(source, R.id.goods_iv, "field 'goodsIv'", CornerImageView.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", AppCompatTextView.class);
    target.goodsPro = Utils.findRequiredViewAsType(source, R.id.goods_pro, "field 'goodsPro'", ProgressBar.class);
    target.goodsSell = Utils.findRequiredViewAsType(source, R.id.goods_sell, "field 'goodsSell'", AppCompatTextView.class);
    target.goodsStock = Utils.findRequiredViewAsType(source, R.id.goods_stock, "field 'goodsStock'", AppCompatTextView.class);
    target.goodsKillPrice = Utils.findRequiredViewAsType(source, R.id.goods_kill_price, "field 'goodsKillPrice'", AppCompatTextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.goods_price, "field 'goodsPrice'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    GoodsSecKillRvAdapter.GoodsSecKillRvHolder target = this.target;
    // A second unbind fails here because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsIv = null;
    target.goodsName = null;
    target.goodsPro = null;
    target.goodsSell = null;
    target.goodsStock = null;
    target.goodsKillPrice = null;
    target.goodsPrice = null;
  }
}
