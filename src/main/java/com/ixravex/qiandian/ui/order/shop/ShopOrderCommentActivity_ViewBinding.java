/*
 * Connects ShopOrderCommentActivity's @BindView fields to views under a root view, wires the back
 * button to onViewClicked, and unbind clears all of this again. The one-argument constructor uses
 * the activity window's decor view as the root. The two-argument constructor does the lookups and
 * fails with the quoted field description when the layout lacks a required id.
 */
package com.ixravex.qiandian.ui.order.shop;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class ShopOrderCommentActivity_ViewBinding implements Unbinder {
  private ShopOrderCommentActivity target;

  /**
   * Holds the back button so that unbind can detach the listener set on it.
   */
  private View view7f0902a4;

  public ShopOrderCommentActivity_ViewBinding(ShopOrderCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopOrderCommentActivity_ViewBinding(final ShopOrderCommentActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'"), R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    view7f0902a4 = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
  }

  @Override
  public void unbind() {
    ShopOrderCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call throws at the null check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.vTitle = null;
    target.rvLayout = null;

    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
  }
}
