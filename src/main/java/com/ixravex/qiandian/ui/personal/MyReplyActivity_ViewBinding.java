/*
 * Binds MyReplyActivity's title text, title container and list layout, and routes back-button
 * clicks to its no-argument onViewClicked. The fields are valid only between construction and
 * unbind. unbind nulls them, detaches the listener and throws if called twice.
 */
package com.ixravex.qiandian.ui.personal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class MyReplyActivity_ViewBinding implements Unbinder {
  private MyReplyActivity target;

  private View view2131296932;

  /**
   * Searches from the window's decor view, so setContentView must already have run.
   */
  public MyReplyActivity_ViewBinding(MyReplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyReplyActivity_ViewBinding(final MyReplyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
    // The back view is not stored on the activity; this binding keeps it only so unbind can clear
    // its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296932 = view;
    // The debouncing listener drops taps that arrive before the previous click is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyReplyActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;
    target.rvLayout = null;

    view2131296932.setOnClickListener(null);
    view2131296932 = null;
  }
}
