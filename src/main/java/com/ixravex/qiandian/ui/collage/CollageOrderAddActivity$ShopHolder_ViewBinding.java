/*
 * Copies thirteen views from one inflated shop row into the matching fields of a
 * CollageOrderAddActivity.ShopHolder, and clears them again on unbind. The constructor does every
 * lookup at once against the given source view. The row layout must therefore contain each listed
 * id with the listed widget type, and unbind can run only once per binding.
 */
package com.ixravex.qiandian.ui.collage;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class CollageOrderAddActivity$ShopHolder_ViewBinding implements Unbinder {
  private CollageOrderAddActivity.ShopHolder target;

  public CollageOrderAddActivity$ShopHolder_ViewBinding(CollageOrderAddActivity.ShopHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent or the view has
    // another class, so a layout mismatch fails while the row is being built rather than on first
    // use.
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", AppCompatImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", AppCompatTextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.rbSend = Utils.findRequiredViewAsType(source, R.id.rb_send, "field 'rbSend'", RadioButton.class);
    target.rbGet = Utils.findRequiredViewAsType(source, R.id.rb_get, "field 'rbGet'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", LinearLayout.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", AppCompatTextView.class);
    target.shipFee = Utils.findRequiredViewAsType(source, R.id.ship_fee, "field 'shipFee'", AppCompatTextView.class);
    target.couponFee = Utils.findRequiredViewAsType(source, R.id.coupon_fee, "field 'couponFee'", AppCompatTextView.class);
    target.vCoupon = Utils.findRequiredViewAsType(source, R.id.v_coupon, "field 'vCoupon'", LinearLayout.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", AppCompatEditText.class);
    target.totalFee = Utils.findRequiredViewAsType(source, R.id.total_fee, "field 'totalFee'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CollageOrderAddActivity.ShopHolder target = this.target;
    // A second unbind finds target already null and throws, so a binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are nulled, so this binding no longer
    // keeps the holder alive.
    this.target = null;

    target.logo = null;
    target.name = null;
    target.ll = null;
    target.rbSend = null;
    target.rbGet = null;
    target.rg = null;
    target.type = null;
    target.remark = null;
    target.shipFee = null;
    target.couponFee = null;
    target.vCoupon = null;
    target.et = null;
    target.totalFee = null;
  }
}
