/*
 * Connects CollageMoreActivity's bound fields to views found under a root view and sends clicks on
 * the back and search views to onViewClicked. The one-argument constructor uses the window's decor
 * view as that root. Each lookup throws, naming the field, if the view is missing or of another
 * type. view7f0902a4 and view7f0907a1 keep the two clickable views so unbind can detach their
 * listeners. unbind clears every field and listener and may be called only once.
 */
package com.ixravex.qiandian.ui.collage;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.ObservableScrollView;

public class CollageMoreActivity_ViewBinding implements Unbinder {
  private CollageMoreActivity target;

  private View view7f0902a4;

  private View view7f0907a1;

  public CollageMoreActivity_ViewBinding(CollageMoreActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  public CollageMoreActivity_ViewBinding(CollageMoreActivity target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", AppCompatImageView.class);
    target.vGoods = Utils.findRequiredViewAsType(source, R.id.v_goods, "field 'vGoods'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ObservableScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // One lookup serves both the typed field and the stored reference used for the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    view7f0902a4 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on back or search
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_search, "field 'vSearch' and method 'onViewClicked'");
    target.vSearch = Utils.castView(view, R.id.v_search, "field 'vSearch'", LinearLayout.class);
    view7f0907a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CollageMoreActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.vGoods = null;
    target.scrollView = null;
    target.refreshLayout = null;
    target.ivBack = null;
    target.vSearch = null;
    target.vTitle = null;
    target.toolbar = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // handlers.
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
    view7f0907a1.setOnClickListener(null);
    view7f0907a1 = null;
  }
}
