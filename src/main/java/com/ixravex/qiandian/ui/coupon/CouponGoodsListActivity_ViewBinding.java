/*
 * Butter Knife binder for CouponGoodsListActivity. It fills the thirteen view fields from the
 * window or a given root view, and it sends clicks on the back arrow and the cart button to the
 * activity's onClick. Those two views are kept so that unbind() can remove their listeners after
 * clearing every field.
 */
package com.ixravex.qiandian.ui.coupon;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.TimerCustomView;
import com.ixravex.qiandian.view.rv.RvLayout;

public class CouponGoodsListActivity_ViewBinding implements Unbinder {
  private CouponGoodsListActivity target;

  private View ivBackView;

  private View btCartView;

  public CouponGoodsListActivity_ViewBinding(CouponGoodsListActivity target) {
    // With only the activity given, lookups start at its decor view and so cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public CouponGoodsListActivity_ViewBinding(final CouponGoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", AppCompatImageView.class);
    // The back arrow is both a field and a click target. It is found once as a plain View and cast
    // to AppCompatImageView for the field, while the uncast view keeps the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // Debouncing delivers a burst of taps to onClick once, so the back and cart handlers do not
    // run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.vTop = Utils.findRequiredViewAsType(source, R.id.v_top, "field 'vTop'", FrameLayout.class);
    target.couponName = Utils.findRequiredViewAsType(source, R.id.coupon_name, "field 'couponName'", AppCompatTextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.vTimer = Utils.findRequiredViewAsType(source, R.id.v_timer, "field 'vTimer'", TimerCustomView.class);
    target.vCoupon = Utils.findRequiredViewAsType(source, R.id.v_coupon, "field 'vCoupon'", FrameLayout.class);
    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
    // The cart button goes through the same find, cast and listener steps as the back arrow.
    view = Utils.findRequiredView(source, R.id.bt_cart, "field 'btCart' and method 'onClick'");
    target.btCart = Utils.castView(view, R.id.bt_cart, "field 'btCart'", AppCompatTextView.class);
    btCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponGoodsListActivity target = this.target;
    // Clearing target first makes a second unbind() throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.vTitle = null;
    target.vTop = null;
    target.couponName = null;
    target.tvTip = null;
    target.vTimer = null;
    target.vCoupon = null;
    target.rvLayout = null;
    target.btCart = null;

    // Removing the listeners means the kept views no longer hold anonymous listeners that
    // reference the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btCartView.setOnClickListener(null);
    btCartView = null;
  }
}
