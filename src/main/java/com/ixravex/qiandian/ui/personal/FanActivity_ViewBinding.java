/*
 * Binds FanActivity's title text and title frame fields and wires the iv_back view to
 * onViewClicked, which takes no arguments. The one-argument constructor uses the activity window's
 * decor view as the lookup root. The back view is kept only so unbind can detach its listener.
 * unbind clears both fields and that listener, and throws if called again.
 */
package com.ixravex.qiandian.ui.personal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class FanActivity_ViewBinding implements Unbinder {
  private FanActivity target;

  private View view7f0902a4;

  public FanActivity_ViewBinding(FanActivity target) {
    // Lookups run against the decor view, so the content layout must already be set when this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public FanActivity_ViewBinding(final FanActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0902a4 = view;
    // DebouncingOnClickListener drops a click that follows another one too closely, so rapid taps
    // on back do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;

    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
  }
}
