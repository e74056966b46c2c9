/*
 * Fills the six view fields of a ServiceGoodsSearchHolder, including commission, from the row view
 * by resource id, and nulls them in unbind. The lookups run in the constructor, so the search row
 * layout must contain every one of these ids.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class ServiceGoodsAdapter$ServiceGoodsSearchHolder_ViewBinding implements Unbinder {
  private ServiceGoodsAdapter.ServiceGoodsSearchHolder target;

  public ServiceGoodsAdapter$ServiceGoodsSearchHolder_ViewBinding(
      ServiceGoodsAdapter.ServiceGoodsSearchHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class makes findRequiredViewAsType throw
    // IllegalStateException, naming the quoted field.
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", CornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    target.sellPrice = Utils.findRequiredViewAsType(source, R.id.sell_price, "field 'sellPrice'", AppCompatTextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", AppCompatTextView.class);
    target.vipPrice = Utils.findRequiredViewAsType(source, R.id.vip_price, "field 'vipPrice'", AppCompatTextView.class);
    target.commission = Utils.findRequiredViewAsType(source, R.id.commission, "field 'commission'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ServiceGoodsAdapter.ServiceGoodsSearchHolder target = this.target;
    // target is cleared on the first unbind, so repeating the call throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.name = null;
    target.sellPrice = null;
    target.count = null;
    target.vipPrice = null;
    target.commission = null;
  }
}
