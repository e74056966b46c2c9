/*
 * Looks up the wallet screen's views in the activity's window and stores them in the activity's
 * fields. Attaches debounced click listeners to six of those views, all of which forward to the
 * activity's single onViewClicked, which dispatches on the view id. unbind nulls every field and
 * detaches all six listeners, and refuses to run twice.
 */
package com.ixravex.qiandian.ui.personal;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixravex.qiandian.R;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * Each of these six fields keeps one clickable view, so that unbind can detach its listener.
   * They are the back button, v_recharge, v_exchange, v_over, v_withdraw_record and
   * v_recharge_record, in the order they are assigned below.
   */
  private View view7f0902a4;

  private View view7f09078b;

  private View view7f090722;

  private View view7f09076e;

  private View view7f0907d5;

  private View view7f09078c;

  /**
   * Binds against the decor view, so the activity's layout must be inflated before this
   * constructor is called.
   */
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, worded with the description string, if the id
    // is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    view7f0902a4 = view;
    // Each listener forwards to the same onViewClicked. The view that was clicked is passed in, so
    // the method can tell the six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    // findRequiredViewAsType also throws if the view exists but is not the requested class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'tip'", AppCompatTextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_recharge, "field 'vRecharge' and method 'onViewClicked'");
    target.vRecharge = Utils.castView(view, R.id.v_recharge, "field 'vRecharge'", AppCompatTextView.class);
    view7f09078b = view;
    // This listener is attached even though onViewClicked has no branch for v_recharge, so the tap
    // reaches default.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_exchange, "field 'vExchange' and method 'onViewClicked'");
    target.vExchange = Utils.castView(view, R.id.v_exchange, "field 'vExchange'", AppCompatTextView.class);
    view7f090722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tvOver is only stored. The clickable view is the surrounding vOver layout bound next.
    target.tvOver = Utils.findRequiredViewAsType(source, R.id.tv_over, "field 'tvOver'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_over, "field 'vOver' and method 'onViewClicked'");
    target.vOver = Utils.castView(view, R.id.v_over, "field 'vOver'", LinearLayout.class);
    view7f09076e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_withdraw_record, "field 'vWithdrawRecord' and method 'onViewClicked'");
    target.vWithdrawRecord = Utils.castView(view, R.id.v_withdraw_record, "field 'vWithdrawRecord'", AppCompatTextView.class);
    view7f0907d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_recharge_record, "field 'vRechargeRecord' and method 'onViewClicked'");
    target.vRechargeRecord = Utils.castView(view, R.id.v_recharge_record, "field 'vRechargeRecord'", AppCompatTextView.class);
    view7f09078c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // Calling unbind a second time throws instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.vTitle = null;
    target.refreshLayout = null;
    target.tip = null;
    target.tvCoin = null;
    target.vRecharge = null;
    target.vExchange = null;
    target.tvOver = null;
    target.vOver = null;
    target.vWithdrawRecord = null;
    target.vRechargeRecord = null;

    // Detaching each listener drops the reference it captured to the activity, so the views no
    // longer hold it.
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
    view7f09078b.setOnClickListener(null);
    view7f09078b = null;
    view7f090722.setOnClickListener(null);
    view7f090722 = null;
    view7f09076e.setOnClickListener(null);
    view7f09076e = null;
    view7f0907d5.setOnClickListener(null);
    view7f0907d5 = null;
    view7f09078c.setOnClickListener(null);
    view7f09078c = null;
  }
}
