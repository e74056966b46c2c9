/*
 * Wires CircleFragment's views and click handling to the layout under a given root view, and
 * undoes that wiring on unbind. The constructor looks up each required id in source, casts it to
 * the field's declared type and stores it on the fragment. Five of the views also get a debouncing
 * click listener that forwards to the fragment's single onViewClicked. The click views are kept in
 * this object's own fields so unbind can detach their listeners after the fragment's references
 * are cleared. unbind may run only once per binding, and a second call throws.
 */
package com.ixravex.qiandian.ui.circle;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixravex.baseui.widget.WrapViewPager;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.BannerView;

public class CircleFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private CircleFragment target;

  /**
   * Clickable views are kept here rather than read back from the fragment, because v_send has no
   * fragment field at all and unbind still has to remove its listener.
   */
  private View ivServiceClickView;

  private View vCityClickView;

  private View vSearchClickView;

  private View vMsgClickView;

  private View sendClickView;

  public CircleFragment_ViewBinding(final CircleFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class. The quoted text names the field in that error message.
    target.bv = Utils.findRequiredViewAsType(source, R.id.bv, "field 'bv'", BannerView.class);
    target.vType = Utils.findRequiredViewAsType(source, R.id.v_type, "field 'vType'", WrapViewPager.class);
    View view;
    // findRequiredView followed by castView is used instead of one call because the uncast View is
    // also needed to attach the click listener and to remember it for unbind.
    view = Utils.findRequiredView(source, R.id.iv_service, "field 'ivService' and method 'onViewClicked'");
    target.ivService = Utils.castView(view, R.id.iv_service, "field 'ivService'", AppCompatImageView.class);
    ivServiceClickView = view;
    // The debouncing base class drops a click that arrives before the previous one has been
    // dispatched, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click listeners call the same method with the clicked view, so the fragment has
        // to tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", LinearLayout.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", AppBarLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.ivCity = Utils.findRequiredViewAsType(source, R.id.iv_city, "field 'ivCity'", AppCompatImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", AppCompatTextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.v_city, "field 'vCity' and method 'onViewClicked'");
    target.vCity = Utils.castView(view, R.id.v_city, "field 'vCity'", LinearLayout.class);
    vCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgBanner = Utils.findRequiredViewAsType(source, R.id.rg_banner, "field 'rgBanner'", RadioGroup.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.v_search, "field 'vSearch' and method 'onViewClicked'");
    target.vSearch = Utils.castView(view, R.id.v_search, "field 'vSearch'", AppCompatImageView.class);
    vSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_msg, "field 'vMsg' and method 'onViewClicked'");
    target.vMsg = Utils.castView(view, R.id.v_msg, "field 'vMsg'", AppCompatImageView.class);
    vMsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // v_send is bound for its click only. The fragment receives the event but holds no reference
    // to the view.
    view = Utils.findRequiredView(source, R.id.v_send, "method 'onViewClicked'");
    sendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CircleFragment target = this.target;
    // this.target is cleared before anything else, so a second unbind stops at this check instead
    // of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view references means the fragment no longer keeps the old view tree
    // reachable after unbind.
    target.bv = null;
    target.vType = null;
    target.ivService = null;
    target.iv = null;
    target.top = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.tab = null;
    target.bar = null;
    target.vp = null;
    target.coordinator = null;
    target.srl = null;
    target.ivCity = null;
    target.tvCity = null;
    target.ivArrow = null;
    target.vCity = null;
    target.rgBanner = null;
    target.rgType = null;
    target.vSearch = null;
    target.vMsg = null;

    // The listeners are removed because each anonymous listener holds the fragment. Left on the
    // views, they would keep the fragment reachable from them.
    ivServiceClickView.setOnClickListener(null);
    ivServiceClickView = null;
    vCityClickView.setOnClickListener(null);
    vCityClickView = null;
    vSearchClickView.setOnClickListener(null);
    vSearchClickView = null;
    vMsgClickView.setOnClickListener(null);
    vMsgClickView = null;
    sendClickView.setOnClickListener(null);
    sendClickView = null;
  }
}
