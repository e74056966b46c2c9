/*
 * Connects a HomeFragment to the views of its layout and sends taps on eight of those views to the
 * fragment's single onViewClicked method. The constructor looks up each id in source, casts the
 * view to the field's type, and stores it in the fragment. For each clickable view it also keeps
 * the raw View in a private field so the listener can be removed later. unbind reverses all of
 * this and may be called only once.
 */
package com.ixravex.qiandian.ui.login;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixravex.baseui.widget.WrapViewPager;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.BannerView;
import com.ixravex.qiandian.view.TextSwitcherView;
import com.ixravex.qiandian.view.VerticalScrollView;

/**
 * Holds the link between one fragment and its views from construction until unbind. Once unbind
 * has run, the instance cannot be reused.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value here is how a second
   * unbind call is detected.
   */
  private HomeFragment target;

  /**
   * Each of the eight View fields below is set only in the constructor, to a view that was given a
   * click listener. unbind uses them to detach those listeners, because the fragment fields alone
   * are nulled without touching the views.
   */
  private View view7f0902bd;

  private View view7f09070e;

  private View view7f090763;

  private View view7f0902eb;

  private View view7f090315;

  private View view7f0907a1;

  private View view7f0902a5;

  private View view7f090700;

  /**
   * source must contain every id requested below with a compatible type, or the Utils lookup fails
   * and binding stops. The quoted string passed to each lookup only describes the field for that
   * failure message. target is final because the anonymous listeners capture it.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view so the same object can be cast into the fragment field,
    // remembered for unbind and given a listener.
    View view;
    target.topBg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'topBg'", AppCompatImageView.class);
    target.vvBanner = Utils.findRequiredViewAsType(source, R.id.vv_banner, "field 'vvBanner'", BannerView.class);
    target.vBanner = Utils.findRequiredViewAsType(source, R.id.v_banner, "field 'vBanner'", FrameLayout.class);
    target.vService = Utils.findRequiredViewAsType(source, R.id.v_service, "field 'vService'", LinearLayout.class);
    target.vClass = Utils.findRequiredViewAsType(source, R.id.v_class, "field 'vClass'", WrapViewPager.class);
    target.rgClass = Utils.findRequiredViewAsType(source, R.id.rg_class, "field 'rgClass'", RadioGroup.class);
    // Clickable views are looked up in two steps, findRequiredView then castView, so the raw View
    // is still at hand for the listener; plain fields use the one-step findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.iv_coupon, "field 'ivCoupon' and method 'onViewClicked'");
    target.ivCoupon = Utils.castView(view, R.id.iv_coupon, "field 'ivCoupon'", AppCompatImageView.class);
    view7f0902bd = view;
    // The debouncing listener drops a repeated click that follows too quickly. Every clickable
    // view forwards to the same onViewClicked with itself as the argument, so the fragment must
    // branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A plain field binding with no listener, placed between two clickable views; its order has no
    // effect on the result.
    target.vCouponGoods = Utils.findRequiredViewAsType(source, R.id.v_coupon_goods, "field 'vCouponGoods'", VerticalScrollView.class);
    view = Utils.findRequiredView(source, R.id.v_coupon, "field 'vCoupon' and method 'onViewClicked'");
    target.vCoupon = Utils.castView(view, R.id.v_coupon, "field 'vCoupon'", ConstraintLayout.class);
    view7f09070e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_newcomer, "field 'vNewcomer' and method 'onViewClicked'");
    target.vNewcomer = Utils.castView(view, R.id.v_newcomer, "field 'vNewcomer'", AppCompatImageView.class);
    view7f090763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDes = Utils.findRequiredViewAsType(source, R.id.iv_des, "field 'ivDes'", AppCompatImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_msg, "field 'ivMsg' and method 'onViewClicked'");
    target.ivMsg = Utils.castView(view, R.id.iv_msg, "field 'ivMsg'", AppCompatImageView.class);
    view7f0902eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign, "field 'ivSign' and method 'onViewClicked'");
    target.ivSign = Utils.castView(view, R.id.iv_sign, "field 'ivSign'", AppCompatImageView.class);
    view7f090315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This block binds the search bar pieces; only the enclosing vSearch container receives
    // clicks, the icon, text and button inside it do not.
    target.vTopBar = Utils.findRequiredViewAsType(source, R.id.v_top_bar, "field 'vTopBar'", ConstraintLayout.class);
    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearchIcon'", AppCompatImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextSwitcherView.class);
    target.ivSearchBt = Utils.findRequiredViewAsType(source, R.id.iv_search_bt, "field 'ivSearchBt'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.v_search, "field 'vSearch' and method 'onViewClicked'");
    target.vSearch = Utils.castView(view, R.id.v_search, "field 'vSearch'", LinearLayout.class);
    view7f0907a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These layout containers (tabs, app bar, pager, coordinator and refresh layout) are bound for
    // the fragment's own use and get no listeners here.
    target.vTop = Utils.findRequiredViewAsType(source, R.id.v_top, "field 'vTop'", FrameLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", AppBarLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.vBall = Utils.findRequiredViewAsType(source, R.id.v_ball, "field 'vBall'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ball, "field 'ivBall' and method 'onViewClicked'");
    target.ivBall = Utils.castView(view, R.id.iv_ball, "field 'ivBall'", AppCompatImageView.class);
    view7f0902a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vClose is the last of the eight clickable views, giving the eight stored listener fields in
    // all.
    view = Utils.findRequiredView(source, R.id.v_close, "field 'vClose' and method 'onViewClicked'");
    target.vClose = Utils.castView(view, R.id.v_close, "field 'vClose'", FrameLayout.class);
    view7f090700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The final three bindings are plain fields. They must still exist in source, because each
    // lookup is required.
    target.vMarket = Utils.findRequiredViewAsType(source, R.id.v_market, "field 'vMarket'", FrameLayout.class);
    target.vTopBg = Utils.findRequiredViewAsType(source, R.id.v_top_bg, "field 'vTopBg'", RelativeLayout.class);
    target.vClassBg = Utils.findRequiredViewAsType(source, R.id.v_class_bg, "field 'vClassBg'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the fragment can still be cleared after the field is nulled.
    HomeFragment target = this.target;
    // A second unbind call throws instead of acting on a null fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so any later unbind fails fast at the check above.
    this.target = null;

    // Releases every bound field, so the fragment no longer holds views of a layout that may be
    // gone. This list must match the fields bound in the constructor.
    target.topBg = null;
    target.vvBanner = null;
    target.vBanner = null;
    target.vService = null;
    target.vClass = null;
    target.rgClass = null;
    target.ivCoupon = null;
    target.vCouponGoods = null;
    target.vCoupon = null;
    target.vNewcomer = null;
    target.ivDes = null;
    target.ivLogo = null;
    target.ivMsg = null;
    target.ivSign = null;
    target.vTopBar = null;
    target.ivSearchIcon = null;
    target.tvSearch = null;
    target.ivSearchBt = null;
    target.vSearch = null;
    target.vTop = null;
    target.tab = null;
    target.bar = null;
    target.vp = null;
    target.coordinator = null;
    target.srl = null;
    target.vBall = null;
    target.ivBall = null;
    target.vClose = null;
    target.vMarket = null;
    target.vTopBg = null;
    target.vClassBg = null;

    // Each listener captured target, so removing it stops the view from keeping the fragment
    // reachable. Nulling the field then releases the view from this binding.
    view7f0902bd.setOnClickListener(null);
    view7f0902bd = null;
    view7f09070e.setOnClickListener(null);
    view7f09070e = null;
    view7f090763.setOnClickListener(null);
    view7f090763 = null;
    view7f0902eb.setOnClickListener(null);
    view7f0902eb = null;
    view7f090315.setOnClickListener(null);
    view7f090315 = null;
    view7f0907a1.setOnClickListener(null);
    view7f0907a1 = null;
    view7f0902a5.setOnClickListener(null);
    view7f0902a5 = null;
    view7f090700.setOnClickListener(null);
    view7f090700 = null;
  }
}
