/*
 * Butter Knife binding for ShopGoodsRvAdapter.ActHolder. The constructor finds the required
 * BannerView by id and stores it in the holder's vAct field, and unbind clears that field; unbind
 * may run only once per binding.
 */
package com.ixravex.qiandian.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.BannerView;

public class ShopGoodsRvAdapter$ActHolder_ViewBinding implements Unbinder {
  private ShopGoodsRvAdapter.ActHolder target;

  public ShopGoodsRvAdapter$ActHolder_ViewBinding(ShopGoodsRvAdapter.ActHolder target, View source) {
    this.target = target;

    target.vAct = Utils.findRequiredViewAsType(source, R.id.v_act, "field 'vAct'", BannerView.class);
  }

  @Override
  public void unbind() {
    ShopGoodsRvAdapter.ActHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vAct = null;
  }
}
