/*
 * Binds a GoodsDetailFragment's fields to the views of its layout and sends clicks on the share
 * container to the fragment's onViewClicked. The constructor looks up each view in the given
 * source view. ButterKnife's Utils throw if an id is missing or the view has the wrong type.
 * unbind clears the fields and the listener, and it may run only once per binding.
 */
package com.ixravex.qiandian.ui.consume.shop;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class GoodsDetailFragment_ViewBinding implements Unbinder {
  private GoodsDetailFragment target;

  /**
   * Holds the share view so unbind can still detach its click listener after the target's vShare
   * field has been cleared.
   */
  private View view7f0907a8;

  public GoodsDetailFragment_ViewBinding(final GoodsDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", AppCompatTextView.class);
    target.tvCommission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tvCommission'", AppCompatTextView.class);
    target.vCommission = Utils.findRequiredViewAsType(source, R.id.v_commission, "field 'vCommission'", FrameLayout.class);
    // v_share is first looked up as a plain View so that the same reference can be cast into the
    // field and also given the click listener.
    view = Utils.findRequiredView(source, R.id.v_share, "field 'vShare' and method 'onViewClicked'");
    target.vShare = Utils.castView(view, R.id.v_share, "field 'vShare'", LinearLayout.class);
    view7f0907a8 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous one
    // has been handled, then forwards it to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", AppCompatTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    target.ivWarehouse = Utils.findRequiredViewAsType(source, R.id.iv_warehouse, "field 'ivWarehouse'", AppCompatImageView.class);
    target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
    target.vWarehouse = Utils.findRequiredViewAsType(source, R.id.v_warehouse, "field 'vWarehouse'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsDetailFragment target = this.target;
    // target is nulled just below on the first call, so a second unbind throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvVip = null;
    target.tvCommission = null;
    target.vCommission = null;
    target.vShare = null;
    target.tvName = null;
    target.tvDiscount = null;
    target.tvContent = null;
    target.ivWarehouse = null;
    target.tvWarehouse = null;
    target.vWarehouse = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    view7f0907a8.setOnClickListener(null);
    view7f0907a8 = null;
  }
}
