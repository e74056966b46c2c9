/*
 * Fills the five view fields of a ServiceGoodsHomeHolder from source by resource id, and clears
 * them again in unbind. The adapter creates this holder from two different layouts, so both
 * layouts must contain all five ids.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class ServiceGoodsAdapter$ServiceGoodsHomeHolder_ViewBinding implements Unbinder {
  private ServiceGoodsAdapter.ServiceGoodsHomeHolder target;

  public ServiceGoodsAdapter$ServiceGoodsHomeHolder_ViewBinding(
      ServiceGoodsAdapter.ServiceGoodsHomeHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the quoted field, if the id is absent or
    // the view has the wrong class.
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", CornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    target.sellPrice = Utils.findRequiredViewAsType(source, R.id.sell_price, "field 'sellPrice'", AppCompatTextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", AppCompatTextView.class);
    target.vipPrice = Utils.findRequiredViewAsType(source, R.id.vip_price, "field 'vipPrice'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ServiceGoodsAdapter.ServiceGoodsHomeHolder target = this.target;
    // After the first unbind the target is null, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.name = null;
    target.sellPrice = null;
    target.count = null;
    target.vipPrice = null;
  }
}
