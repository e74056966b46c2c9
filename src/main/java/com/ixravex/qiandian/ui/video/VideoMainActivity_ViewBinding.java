/*
 * Finds VideoMainActivity's city label, title bar, tab strip and pager, and assigns them to its
 * fields. Clicks on the city, back and search views go to onViewClicked through debouncing
 * listeners. unbind clears the fields and removes those listeners.
 */
package com.ixravex.qiandian.ui.video;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.PagerTabLayout;
import com.ixravex.qiandian.R;

public class VideoMainActivity_ViewBinding implements Unbinder {
  private VideoMainActivity target;

  private View tvCityView;

  private View ivBackView;

  private View ivSearchView;

  /**
   * Uses the window's decor view as the root for all the lookups.
   */
  public VideoMainActivity_ViewBinding(VideoMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoMainActivity_ViewBinding(final VideoMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a fast double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", LinearLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PagerTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    // The back and search views have no fields in the activity, so they are kept here only so that
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    VideoMainActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCity = null;
    target.vTitle = null;
    target.tab = null;
    target.vp = null;

    tvCityView.setOnClickListener(null);
    tvCityView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
