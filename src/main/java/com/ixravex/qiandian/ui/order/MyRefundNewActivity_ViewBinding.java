/*
 * Binds MyRefundNewActivity's views from the layout into its fields and routes clicks on the back
 * icon and the search bar to onViewClicked. unbind reverses this by clearing the fields and
 * removing both listeners. A second call to unbind throws.
 */
package com.ixravex.qiandian.ui.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class MyRefundNewActivity_ViewBinding implements Unbinder {
  private MyRefundNewActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View ivBackView;
  private View vSearchView;

  public MyRefundNewActivity_ViewBinding(MyRefundNewActivity target) {
    // With no root view given, lookup starts from the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyRefundNewActivity_ViewBinding(final MyRefundNewActivity target, View source) {
    this.target = target;

    View view;
    // A "required" lookup fails with an exception naming the field if the id is not in the layout.
    // A binding therefore never leaves a field silently null.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been dispatched, so a double tap does not open the search screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_search, "field 'vSearch' and method 'onViewClicked'");
    target.vSearch = Utils.castView(view, R.id.v_search, "field 'vSearch'", LinearLayout.class);
    vSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    MyRefundNewActivity target = this.target;
    // target is cleared first, so any later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.ivBack = null;
    target.vSearch = null;
    target.vTitle = null;
    target.vp = null;
    target.ivTop = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    vSearchView.setOnClickListener(null);
    vSearchView = null;
  }
}
