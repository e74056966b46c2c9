/*
 * Wires LogisticsActivity's seven view fields to views under a source view and sends clicks on
 * iv_back to onViewClicked. iv_back is the only view with a listener, so it is the only view kept
 * in a private field. unbind clears the activity's fields, removes that listener and throws on a
 * second call.
 */
package com.ixravex.qiandian.ui.order.shop;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.CollapsingWebView;

public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  private View view7f0902a4;

  /**
   * The decor view is the lookup root, so the activity's content must be set before this runs, or
   * the required lookups throw.
   */
  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    view7f0902a4 = view;
    // Debounced, so a second tap that arrives before the first is handled is dropped.
    // onViewClicked then finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", CollapsingWebView.class);
    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LogisticsActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.vTitle = null;
    target.web = null;
    target.rvLayout = null;

    // The listener captures target, so removing it keeps the back view from referencing the
    // activity after unbinding.
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
  }
}
