/*
 * Connects ServiceManageOrderActivity's title, tab strip and pager fields to its layout and sends
 * back-button taps to onViewClicked. unbind nulls those fields, removes the back listener and
 * throws IllegalStateException if called a second time.
 */
package com.ixravex.qiandian.ui.costco.service;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.PagerTabLayout;
import com.ixravex.qiandian.R;

public class ServiceManageOrderActivity_ViewBinding implements Unbinder {
  private ServiceManageOrderActivity target;

  private View viewIvBack;

  public ServiceManageOrderActivity_ViewBinding(ServiceManageOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ServiceManageOrderActivity_ViewBinding(final ServiceManageOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PagerTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // iv_back has no field on the activity, only a click method, so the view is kept here in
    // viewIvBack just so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Because the listener is debounced, a quick second tap does not call onViewClicked, and
        // therefore finish, a second time.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceManageOrderActivity target = this.target;
    // target doubles as the bound flag; once unbind has nulled it, any further call throws instead
    // of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;
    target.tab = null;
    target.vp = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
