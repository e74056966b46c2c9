/*
 * Connects LocationPickActivity's annotated fields to views in its layout and routes clicks on the
 * city label, back icon and search area to onViewClicked. The constructor looks up each required
 * view under a source view, assigns the fields and attaches debouncing click listeners. It keeps
 * the three clickable views so unbind can detach their listeners and clear every reference. unbind
 * may run only once per instance.
 */
package com.ixravex.qiandian.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class LocationPickActivity_ViewBinding implements Unbinder {
  private LocationPickActivity target;

  /**
   * Kept only so unbind can remove the listener attached in the constructor; the same holds for
   * the two fields below.
   */
  private View tvCityView;

  private View ivBackView;

  private View vSearchView;

  /**
   * Uses the window's decor view as the lookup root, so every bound id must exist somewhere in the
   * activity's view tree.
   */
  public LocationPickActivity_ViewBinding(LocationPickActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocationPickActivity_ViewBinding(final LocationPickActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    // tv_city is both a bound field and a click target, so it is looked up once as a plain View
    // and then cast.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    // DebouncingOnClickListener ignores clicks arriving in quick succession, so a double tap does
    // not start CityActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_search, "method 'onViewClicked'");
    vSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationPickActivity target = this.target;
    // target is nulled below, so a second call throws here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;
    target.tvCity = null;
    target.et = null;
    target.rvLayout = null;

    // Listeners are removed before the references are dropped, so the views stop pointing back at
    // the activity.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    vSearchView.setOnClickListener(null);
    vSearchView = null;
  }
}
