/*
 * Binds the six view fields of one SkuHolder product row in the same way as the shop row. Each id
 * is looked up under source and cast to the field's type, and unbind nulls the fields after
 * clearing target, throwing if it is called twice.
 */
package com.ixravex.qiandian.ui.consume.shop;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class ShopOrderAddActivity$SkuHolder_ViewBinding implements Unbinder {
  private ShopOrderAddActivity.SkuHolder target;

  public ShopOrderAddActivity$SkuHolder_ViewBinding(ShopOrderAddActivity.SkuHolder target,
      View source) {
    this.target = target;

    // pic is bound as CornerImageView, so the SkuHolder constructor can call setRadius on it once
    // binding returns.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CornerImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", AppCompatTextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ShopOrderAddActivity.SkuHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.tvName = null;
    target.tvSku = null;
    target.tvPrice = null;
    target.tvFreight = null;
    target.tvCount = null;
  }
}
