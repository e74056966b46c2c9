/*
 * Binds CardVipActivity's twelve annotated view fields under a source view. Clicks on vip_bt,
 * vip_bt2 and iv_back go to onViewClicked, which opens the pay dialog for the two buttons and
 * finishes on back. unbind clears the fields and detaches all three listeners, and it works only
 * once.
 */
package com.ixravex.qiandian.ui.personal;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class CardVipActivity_ViewBinding implements Unbinder {
  private CardVipActivity target;

  /**
   * The three clickable views are held here, apart from the activity's fields, so unbind can still
   * remove their listeners after nulling those fields.
   */
  private View vipBtClickView;
  private View vipBt2ClickView;
  private View ivBackClickView;

  public CardVipActivity_ViewBinding(CardVipActivity target) {
    // Searches from the window's decor view; each required lookup throws when its id is absent
    // from the layout.
    this(target, target.getWindow().getDecorView());
  }

  public CardVipActivity_ViewBinding(final CardVipActivity target, View source) {
    this.target = target;

    View view;
    target.vipMoney = Utils.findRequiredViewAsType(source, R.id.vip_money, "field 'vipMoney'", AppCompatTextView.class);
    // vip_bt is looked up once and serves both the vipBt field and its click listener. castView
    // fails with an exception if the view is not an AppCompatImageView.
    view = Utils.findRequiredView(source, R.id.vip_bt, "field 'vipBt' and method 'onViewClicked'");
    target.vipBt = Utils.castView(view, R.id.vip_bt, "field 'vipBt'", AppCompatImageView.class);
    vipBtClickView = view;
    // Debouncing ignores taps arriving too soon after a handled one, so a fast double tap does not
    // call showDialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vipBgN = Utils.findRequiredViewAsType(source, R.id.vip_bg_n, "field 'vipBgN'", ConstraintLayout.class);
    target.vipLogo = Utils.findRequiredViewAsType(source, R.id.vip_logo, "field 'vipLogo'", AppCompatImageView.class);
    target.vipTitle = Utils.findRequiredViewAsType(source, R.id.vip_title, "field 'vipTitle'", AppCompatTextView.class);
    target.vipTime = Utils.findRequiredViewAsType(source, R.id.vip_time, "field 'vipTime'", AppCompatTextView.class);
    // vip_bt2 gets the same routing as vip_bt, and onViewClicked treats both ids alike.
    view = Utils.findRequiredView(source, R.id.vip_bt2, "field 'vipBt2' and method 'onViewClicked'");
    target.vipBt2 = Utils.castView(view, R.id.vip_bt2, "field 'vipBt2'", AppCompatTextView.class);
    vipBt2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vipBgS = Utils.findRequiredViewAsType(source, R.id.vip_bg_s, "field 'vipBgS'", ConstraintLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", AppCompatTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    // iv_back is bound to a field here as well as to the click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    CardVipActivity target = this.target;
    // target is copied to a local before being nulled, so its fields can still be cleared. A
    // second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vipMoney = null;
    target.vipBt = null;
    target.vipBgN = null;
    target.vipLogo = null;
    target.vipTitle = null;
    target.vipTime = null;
    target.vipBt2 = null;
    target.vipBgS = null;
    target.tv1 = null;
    target.tvContent = null;
    target.ivBack = null;
    target.vTitle = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from keeping
    // it reachable.
    vipBtClickView.setOnClickListener(null);
    vipBtClickView = null;
    vipBt2ClickView.setOnClickListener(null);
    vipBt2ClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
