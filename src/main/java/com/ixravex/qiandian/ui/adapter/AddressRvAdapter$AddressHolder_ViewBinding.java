/*
 * Connects the views of one inflated address row to the fields of an
 * AddressRvAdapter.AddressHolder, and later lets them go. The constructor looks up each view by id
 * under source and stores it in the matching holder field. unbind sets those same fields to null,
 * so the holder stops holding the views. Each binding object can be unbound once.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class AddressRvAdapter$AddressHolder_ViewBinding implements Unbinder {
  private AddressRvAdapter.AddressHolder target;

  @UiThread
  public AddressRvAdapter$AddressHolder_ViewBinding(AddressRvAdapter.AddressHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class.
    // The quoted field name appears in that message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", AppCompatTextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", FrameLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    target.vEdit = Utils.findRequiredViewAsType(source, R.id.v_edit, "field 'vEdit'", FrameLayout.class);
    target.imgDefault = Utils.findRequiredViewAsType(source, R.id.img_default, "field 'imgDefault'", AppCompatImageView.class);
    target.vDefault = Utils.findRequiredViewAsType(source, R.id.v_default, "field 'vDefault'", LinearLayout.class);
    target.vDelete = Utils.findRequiredViewAsType(source, R.id.v_delete, "field 'vDelete'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressRvAdapter.AddressHolder target = this.target;
    // A null target marks a binding that was already cleared, so a second unbind throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvDefault = null;
    target.tvAddress = null;
    target.vEdit = null;
    target.imgDefault = null;
    target.vDefault = null;
    target.vDelete = null;
  }
}
