/*
 * Connects GiftActivity's title bar views and list container to fields, and sends back icon taps
 * to onViewClicked. It mirrors the friend screen's binding, but both image views are cast to
 * AppCompatImageView. The one-argument constructor searches the window decor view. unbind nulls
 * every field, clears the back icon's click listener, and throws if the bindings were already
 * cleared.
 */
package com.ixravex.qiandian.ui.personal;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class GiftActivity_ViewBinding implements Unbinder {

  private GiftActivity target;

  /**
   * Keeps the back icon view so unbind can remove its click listener.
   */
  private View view2131296932;

  public GiftActivity_ViewBinding(GiftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GiftActivity_ViewBinding(final GiftActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    view2131296932 = view;
    // The debouncing listener ignores a tap that follows another too closely, so one gesture
    // finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // A view under iv_right that is not an AppCompatImageView makes this cast fail at binding
    // time.
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
  }

  @Override
  public void unbind() {
    GiftActivity target = this.target;
    // Stops a second unbind call; the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.vTitle = null;
    target.rvLayout = null;

    view2131296932.setOnClickListener(null);
    view2131296932 = null;
  }
}
