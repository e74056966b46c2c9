/*
 * Butter Knife binder for CouponCenterActivity. It fills the two title views and sends clicks on
 * the back arrow to the activity's onClick, keeping the arrow view so unbind() can detach its
 * listener.
 */
package com.ixravex.qiandian.ui.coupon;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class CouponCenterActivity_ViewBinding implements Unbinder {
  private CouponCenterActivity target;

  private View ivBackView;

  public CouponCenterActivity_ViewBinding(CouponCenterActivity target) {
    // Binding straight from an activity searches its whole window, starting at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CouponCenterActivity_ViewBinding(final CouponCenterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;

    // Detaching the listener stops later taps from calling into an activity whose bindings are
    // cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
