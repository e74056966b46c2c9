/*
 * Attaches a ServiceGoodsCityHolder to its row views: the constructor finds seven views by
 * resource id inside source and stores each one in the matching holder field. unbind later sets
 * those same fields back to null so the holder no longer refers to the views. Each binding object
 * can be unbound only once.
 */
package com.ixravex.qiandian.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class ServiceGoodsAdapter$ServiceGoodsCityHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets it to null, and that null is how a second unbind
   * call is detected.
   */
  private ServiceGoodsAdapter.ServiceGoodsCityHolder target;

  public ServiceGoodsAdapter$ServiceGoodsCityHolder_ViewBinding(
      ServiceGoodsAdapter.ServiceGoodsCityHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if source has
    // no view with this id or the view is not of the given class. A layout missing any of these
    // ids therefore fails as soon as the binding is built.
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", CornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.sellPrice = Utils.findRequiredViewAsType(source, R.id.sell_price, "field 'sellPrice'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.service = Utils.findRequiredViewAsType(source, R.id.service, "field 'service'", TextView.class);
    target.shop = Utils.findRequiredViewAsType(source, R.id.shop, "field 'shop'", FrameLayout.class);
    target.father = Utils.findRequiredViewAsType(source, R.id.father, "field 'father'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServiceGoodsAdapter.ServiceGoodsCityHolder target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.name = null;
    target.sellPrice = null;
    target.distance = null;
    target.service = null;
    target.shop = null;
    target.father = null;
  }
}
