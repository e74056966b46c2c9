/*
 * Looks up the thirteen views of a CouponAdapter coupon holder by id in the item view and assigns
 * them to the holder's fields; unbind sets all of them to null and refuses a second call.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class CouponAdapter$CouponViewHolder_ViewBinding implements Unbinder {
  private CouponAdapter.CouponViewHolder target;

  public CouponAdapter$CouponViewHolder_ViewBinding(CouponAdapter.CouponViewHolder target,
      View source) {
    this.target = target;

    // CouponAdapter inflates either item_coupon_order or item_coupon_center into this same holder,
    // and every lookup here is required, so both layouts must provide each of these ids.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", AppCompatTextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", AppCompatTextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", AppCompatTextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", AppCompatTextView.class);
    target.tvBt = Utils.findRequiredViewAsType(source, R.id.tv_bt, "field 'tvBt'", AppCompatTextView.class);
    // couponBg and btGO must be LinearLayout and vOpen a FrameLayout in both layouts, or the type
    // check in findRequiredViewAsType fails at bind time.
    target.couponBg = Utils.findRequiredViewAsType(source, R.id.coupon_bg, "field 'couponBg'", LinearLayout.class);
    target.btGO = Utils.findRequiredViewAsType(source, R.id.bt_go, "field 'btGO'", LinearLayout.class);
    target.vDes = Utils.findRequiredViewAsType(source, R.id.v_des, "field 'vDes'", AppCompatTextView.class);
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", AppCompatImageView.class);
    target.vOpen = Utils.findRequiredViewAsType(source, R.id.v_open, "field 'vOpen'", FrameLayout.class);
    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    CouponAdapter.CouponViewHolder target = this.target;
    // target is nulled below after the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvMoney = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tvDes = null;
    target.tvBt = null;
    target.couponBg = null;
    target.btGO = null;
    target.vDes = null;
    target.ivOpen = null;
    target.vOpen = null;
    target.box = null;
  }
}
