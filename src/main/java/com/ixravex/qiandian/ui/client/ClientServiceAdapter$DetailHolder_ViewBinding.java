/*
 * Wires the nine view fields of ClientServiceAdapter.DetailHolder to views looked up by id under a
 * source view, and clears them again on unbind. The constructor does every lookup at once, so a
 * layout missing any of these ids, or holding one with a different view type, fails there with an
 * error that names the field. unbind may then be called once.
 */
package com.ixravex.qiandian.ui.client;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.BannerView;

public class ClientServiceAdapter$DetailHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private ClientServiceAdapter.DetailHolder target;

  public ClientServiceAdapter$DetailHolder_ViewBinding(ClientServiceAdapter.DetailHolder target,
      View source) {
    this.target = target;

    target.bv = Utils.findRequiredViewAsType(source, R.id.bv, "field 'bv'", BannerView.class);
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", CornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    target.barPoint = Utils.findRequiredViewAsType(source, R.id.bar_point, "field 'barPoint'", RatingBar.class);
    target.vPoint = Utils.findRequiredViewAsType(source, R.id.v_point, "field 'vPoint'", FrameLayout.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", AppCompatTextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", AppCompatTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    target.vPay = Utils.findRequiredViewAsType(source, R.id.v_pay, "field 'vPay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClientServiceAdapter.DetailHolder target = this.target;
    // A second unbind throws instead of silently doing nothing, so a double cleanup shows up at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the view tree.
    target.bv = null;
    target.cover = null;
    target.name = null;
    target.barPoint = null;
    target.vPoint = null;
    target.tvPoint = null;
    target.tvDistance = null;
    target.tvAddress = null;
    target.vPay = null;
  }
}
