/*
 * Binds GoodsListActActivity's fields to the views of its window. It routes clicks on back, share
 * and search to the activity's single onViewClicked handler, which branches on the view id. unbind
 * clears every field and listener, and it may run only once per binding.
 */
package com.ixravex.qiandian.ui.consume.shop;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class GoodsListActActivity_ViewBinding implements Unbinder {
  private GoodsListActActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can remove its listener. view7f0902a4
   * holds the back button, view7f0907a8 the share button and view7f0907a1 the search button.
   */
  private View view7f0902a4;

  private View view7f0907a8;

  private View view7f0907a1;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window.
   */
  public GoodsListActActivity_ViewBinding(GoodsListActActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsListActActivity_ViewBinding(final GoodsListActActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found as a plain View, cast into its field, stored for unbind and
    // given a debounced listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    view7f0902a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_share, "field 'vShare' and method 'onViewClicked'");
    target.vShare = Utils.castView(view, R.id.v_share, "field 'vShare'", AppCompatImageView.class);
    view7f0907a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_search, "field 'vSearch' and method 'onViewClicked'");
    target.vSearch = Utils.castView(view, R.id.v_search, "field 'vSearch'", AppCompatImageView.class);
    view7f0907a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup below throws if its id is missing from the source view or the view is not of the
    // stated type.
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.vBg = Utils.findRequiredViewAsType(source, R.id.v_bg, "field 'vBg'", LinearLayout.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    GoodsListActActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.vShare = null;
    target.vSearch = null;
    target.vTitle = null;
    target.tab = null;
    target.vp = null;
    target.vBg = null;
    target.ivTitle = null;

    // Detaching the three listeners drops their references to the activity, so a view that
    // outlives the binding no longer holds the activity.
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
    view7f0907a8.setOnClickListener(null);
    view7f0907a8 = null;
    view7f0907a1.setOnClickListener(null);
    view7f0907a1 = null;
  }
}
