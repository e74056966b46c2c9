/*
 * Connects CollageHomeActivity's view fields and click handling to its layout. The constructor
 * looks up each view by id under the source view, checks and casts it to the field's type and
 * assigns it to the target. Four views (rule, back, search, share) also get debouncing click
 * listeners that forward to target.onViewClicked and are kept in fields. unbind reverses this by
 * nulling every view field on the target and detaching the four listeners, and it may be called
 * only once.
 */
package com.ixravex.qiandian.ui.collage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.CornerTabLayout;

public class CollageHomeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which also marks the bindings as cleared.
   */
  private CollageHomeActivity target;

  /**
   * Kept so unbind can remove the click listener from the rule view; the next three fields do the
   * same for the back, search and share views.
   */
  private View view7f09079b;

  private View view7f0902a4;

  private View view7f0907a1;

  private View view7f0907a8;

  @UiThread
  public CollageHomeActivity_ViewBinding(CollageHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollageHomeActivity_ViewBinding(final CollageHomeActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", AppCompatImageView.class);
    // For views with click handlers the view is found once, cast for the field and then reused for
    // listener setup.
    view = Utils.findRequiredView(source, R.id.v_rule, "field 'vRule' and method 'onViewClicked'");
    target.vRule = Utils.castView(view, R.id.v_rule, "field 'vRule'", AppCompatTextView.class);
    view7f09079b = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession before forwarding
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vs = Utils.findRequiredViewAsType(source, R.id.vs, "field 'vs'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    view7f0902a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_search, "field 'vSearch' and method 'onViewClicked'");
    target.vSearch = Utils.castView(view, R.id.v_search, "field 'vSearch'", LinearLayout.class);
    view7f0907a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", AppCompatImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_share, "field 'vShare' and method 'onViewClicked'");
    target.vShare = Utils.castView(view, R.id.v_share, "field 'vShare'", LinearLayout.class);
    view7f0907a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", CornerTabLayout.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", AppBarLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollageHomeActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be released; any use of them after unbind sees
    // null.
    target.ivBg = null;
    target.vRule = null;
    target.vs = null;
    target.ivBack = null;
    target.vSearch = null;
    target.ivShare = null;
    target.tvShare = null;
    target.vShare = null;
    target.vTitle = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.tab = null;
    target.bar = null;
    target.vp = null;
    target.srl = null;

    // Listeners are removed from the stored views so those views no longer hold this binding and
    // its target.
    view7f09079b.setOnClickListener(null);
    view7f09079b = null;
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
    view7f0907a1.setOnClickListener(null);
    view7f0907a1 = null;
    view7f0907a8.setOnClickListener(null);
    view7f0907a8 = null;
  }
}
