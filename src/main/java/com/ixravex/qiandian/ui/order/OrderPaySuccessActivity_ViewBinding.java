/*
 * Connects OrderPaySuccessActivity's fields to the views in its layout and routes clicks on four
 * of them to onViewClicked. The constructor looks up each required view by id and casts it to the
 * field's type. For the clickable views it also keeps its own reference so that unbind can later
 * detach the listener. unbind clears the activity's fields and those listeners, and it may be
 * called only once.
 */
package com.ixravex.qiandian.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.TimerCustomView;

public class OrderPaySuccessActivity_ViewBinding implements Unbinder {
  private OrderPaySuccessActivity target;

  /**
   * These four fields hold the clickable views apart from the activity's fields, so unbind can
   * remove their listeners after the activity's references are nulled.
   */
  private View view7f0902a4;

  private View view7f090748;

  private View view7f090743;

  private View view7f090768;

  @UiThread
  public OrderPaySuccessActivity_ViewBinding(OrderPaySuccessActivity target) {
    // Without an explicit source view, lookups run against the window's decor view, which covers
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPaySuccessActivity_ViewBinding(final OrderPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, so a layout without iv_back
    // fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    view7f0902a4 = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks that arrive immediately after
    // one is handled, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views only receive field assignments; no listener is attached to them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.ivInvitation = Utils.findRequiredViewAsType(source, R.id.iv_invitation, "field 'ivInvitation'", AppCompatImageView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TimerCustomView.class);
    // The invitation panel is bound as a ConstraintLayout; the cast fails if the layout declares a
    // different type for v_invitation.
    view = Utils.findRequiredView(source, R.id.v_invitation, "field 'vInvitation' and method 'onViewClicked'");
    target.vInvitation = Utils.castView(view, R.id.v_invitation, "field 'vInvitation'", ConstraintLayout.class);
    view7f090748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_home, "field 'vHome' and method 'onViewClicked'");
    target.vHome = Utils.castView(view, R.id.v_home, "field 'vHome'", AppCompatTextView.class);
    view7f090743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_order, "field 'vOrder' and method 'onViewClicked'");
    target.vOrder = Utils.castView(view, R.id.v_order, "field 'vOrder'", AppCompatTextView.class);
    view7f090768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPaySuccessActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.vTitle = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.ivInvitation = null;
    target.timer = null;
    target.vInvitation = null;
    target.vHome = null;
    target.vOrder = null;

    // Listeners are removed so the views no longer reference the anonymous listeners, which hold
    // the activity.
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
    view7f090748.setOnClickListener(null);
    view7f090748 = null;
    view7f090743.setOnClickListener(null);
    view7f090743 = null;
    view7f090768.setOnClickListener(null);
    view7f090768 = null;
  }
}
