/*
 * Fills the six view fields of a ServiceMineGoodsHolder from its row layout by resource id,
 * including the edit button that the adapter later gives a click listener. unbind nulls the same
 * fields and refuses a second call.
 */
package com.ixravex.qiandian.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class ServiceGoodsAdapter$ServiceMineGoodsHolder_ViewBinding implements Unbinder {
  private ServiceGoodsAdapter.ServiceMineGoodsHolder target;

  public ServiceGoodsAdapter$ServiceMineGoodsHolder_ViewBinding(
      ServiceGoodsAdapter.ServiceMineGoodsHolder target, View source) {
    this.target = target;

    // Any id that is missing from source, or that belongs to a view of another class, throws
    // IllegalStateException naming the quoted field.
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", CornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.btEdit = Utils.findRequiredViewAsType(source, R.id.bt_edit, "field 'btEdit'", TextView.class);
    target.sellPrice = Utils.findRequiredViewAsType(source, R.id.sell_price, "field 'sellPrice'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.vipPrice = Utils.findRequiredViewAsType(source, R.id.vip_price, "field 'vipPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceGoodsAdapter.ServiceMineGoodsHolder target = this.target;
    // Only the first unbind gets past this check, because the line after it clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.name = null;
    target.btEdit = null;
    target.sellPrice = null;
    target.count = null;
    target.vipPrice = null;
  }
}
