/*
 * Links CouponHomeActivity to its layout: looks up each view by id, stores the views in the
 * activity's fields, and sends taps on iv_back and v_go to the activity's onClick. unbind undoes
 * this, clearing the fields and click listeners, and may run only once.
 */
package com.ixravex.qiandian.ui.coupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.PagerTabLayout;
import com.ixravex.qiandian.R;

public class CouponHomeActivity_ViewBinding implements Unbinder {
  private CouponHomeActivity target;

  private View viewVGo;
  private View viewIvBack;

  @UiThread
  public CouponHomeActivity_ViewBinding(CouponHomeActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponHomeActivity_ViewBinding(final CouponHomeActivity target, View source) {
    this.target = target;

    View view;
    // A view that is missing or of another type fails right here, with an error naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PagerTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // v_go is both a field and a click target, so it is looked up once, cast for the field, and
    // kept in viewVGo so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.v_go, "field 'vGo' and method 'onClick'");
    target.vGo = Utils.castView(view, R.id.v_go, "field 'vGo'", LinearLayout.class);
    viewVGo = view;
    // The debouncing listener drops taps that come right after one already being handled, so a
    // double tap cannot open CouponCenterActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back has no field; it is kept only so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponHomeActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;
    target.tab = null;
    target.vp = null;
    target.vGo = null;

    // Removing the listeners stops the views from calling into an activity whose fields are now
    // null.
    viewVGo.setOnClickListener(null);
    viewVGo = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
