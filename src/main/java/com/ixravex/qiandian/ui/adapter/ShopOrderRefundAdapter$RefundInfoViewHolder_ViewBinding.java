/*
 * Binds the seven views of a refund row holder from its inflated layout and later clears them. The
 * constructor looks up each id under the source view and casts it to the declared type, which
 * ButterKnife's required lookup rejects with an exception if a view is missing. unbind drops the
 * target link first and then nulls every field, so the holder must not be used after unbinding.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class ShopOrderRefundAdapter$RefundInfoViewHolder_ViewBinding implements Unbinder {
  private ShopOrderRefundAdapter.RefundInfoViewHolder target;

  /**
   * Runs once per holder, right after its row layout is inflated; every field below is filled
   * before the holder's setData can safely run.
   */
  public ShopOrderRefundAdapter$RefundInfoViewHolder_ViewBinding(ShopOrderRefundAdapter.RefundInfoViewHolder target,
      View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", AppCompatTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", AppCompatTextView.class);
    target.vGoods = Utils.findRequiredViewAsType(source, R.id.v_goods, "field 'vGoods'", LinearLayout.class);
    target.ivRefund = Utils.findRequiredViewAsType(source, R.id.iv_refund, "field 'ivRefund'", AppCompatImageView.class);
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", AppCompatTextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", AppCompatTextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ShopOrderRefundAdapter.RefundInfoViewHolder target = this.target;
    // Guards against a second unbind: after the first call the target is already null, so a repeat
    // call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvStatus = null;
    target.vGoods = null;
    target.ivRefund = null;
    target.tvRefund = null;
    target.tvCount = null;
    target.tvTotal = null;
  }
}
