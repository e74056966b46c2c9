/*
 * Binds the two header views of GoodsTOPHolder by id from source and nulls them on unbind. unbind
 * also clears target, so a second call throws IllegalStateException.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class ShopGoodsActRvAdapter$GoodsTOPHolder_ViewBinding implements Unbinder {
  private ShopGoodsActRvAdapter.GoodsTOPHolder target;

  public ShopGoodsActRvAdapter$GoodsTOPHolder_ViewBinding(ShopGoodsActRvAdapter.GoodsTOPHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks iv_act or it is not an AppCompatImageView.
    target.ivAct = Utils.findRequiredViewAsType(source, R.id.iv_act, "field 'ivAct'", AppCompatImageView.class);
    target.vAct = Utils.findRequiredViewAsType(source, R.id.v_act, "field 'vAct'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ShopGoodsActRvAdapter.GoodsTOPHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAct = null;
    target.vAct = null;
  }
}
