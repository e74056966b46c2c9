/*
 * Looks up the settings screen's views in the activity's window and stores them in the activity's
 * fields. Routes taps on the back button to onViewClicked. unbind clears every stored reference
 * and detaches the one click listener, so the activity can be bound at most once per instance of
 * this class.
 */
package com.ixravex.qiandian.ui.personal;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class SetDeviceActivity_ViewBinding implements Unbinder {
  private SetDeviceActivity target;

  /**
   * Keeps the back-button view so that unbind can remove its click listener.
   */
  private View view7f0902a4;

  /**
   * Binds against the window's decor view, so the activity's layout must already be inflated when
   * this runs.
   */
  public SetDeviceActivity_ViewBinding(SetDeviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetDeviceActivity_ViewBinding(final SetDeviceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the layout has no view with this id. The
    // description string is used only to word that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    view7f0902a4 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being delivered. A fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
  }

  @Override
  public void unbind() {
    SetDeviceActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.vTitle = null;
    target.rvLayout = null;

    // Clearing the listener drops the anonymous listener's captured reference to target, so the
    // view no longer holds the activity.
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
  }
}
