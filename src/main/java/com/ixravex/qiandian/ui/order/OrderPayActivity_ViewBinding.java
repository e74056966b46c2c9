/*
 * Connects OrderPayActivity's thirteen view fields to views looked up by id under a source view.
 * Clicks on seven of them go to the activity's onViewClicked, which tells them apart by id: the
 * back and close buttons, the icon and the row of each payment channel, and the next button.
 * unbind clears the fields and detaches every listener, and it may run only once. After it runs
 * the activity's view fields are null, which is why the countdown checks tvTime before writing.
 */
package com.ixravex.qiandian.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbound; a second unbind throws.
   */
  private OrderPayActivity target;

  /**
   * Each clickable view is held here as well as in the activity, so unbind can remove its listener
   * after the activity's field is cleared.
   */
  private View ivBackView;

  private View ivCloseView;

  private View ivAliView;

  private View vAliView;

  private View ivWxView;

  private View vWxView;

  private View vNextView;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Uses the decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup fails when the id is missing, and castView then fails when the view is
    // not of the stated type; the description strings appear only in those failure messages.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // The debounced listener ignores further clicks until the main thread has handled the current
    // one, then forwards to onViewClicked; each clickable view gets the same kind of listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are looked up and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", FrameLayout.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_ali, "field 'ivAli' and method 'onViewClicked'");
    target.ivAli = Utils.castView(view, R.id.iv_ali, "field 'ivAli'", AppCompatImageView.class);
    ivAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_ali, "field 'vAli' and method 'onViewClicked'");
    target.vAli = Utils.castView(view, R.id.v_ali, "field 'vAli'", LinearLayout.class);
    vAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'ivWx' and method 'onViewClicked'");
    target.ivWx = Utils.castView(view, R.id.iv_wx, "field 'ivWx'", AppCompatImageView.class);
    ivWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_wx, "field 'vWx' and method 'onViewClicked'");
    target.vWx = Utils.castView(view, R.id.v_wx, "field 'vWx'", LinearLayout.class);
    vWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_next, "field 'vNext' and method 'onViewClicked'");
    target.vNext = Utils.castView(view, R.id.v_next, "field 'vNext'", AppCompatTextView.class);
    vNextView = view;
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
    OrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared through the saved local target, because this.target is already null at
    // this point.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.vTitle = null;
    target.ivClose = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.ivAli = null;
    target.vAli = null;
    target.ivWx = null;
    target.vWx = null;
    target.vNext = null;

    // Listeners are removed through the views kept here, since the activity's fields were just set
    // to null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivAliView.setOnClickListener(null);
    ivAliView = null;
    vAliView.setOnClickListener(null);
    vAliView = null;
    ivWxView.setOnClickListener(null);
    ivWxView = null;
    vWxView.setOnClickListener(null);
    vWxView = null;
    vNextView.setOnClickListener(null);
    vNextView = null;
  }
}
