/*
 * Binds the application activity's title views and its back-button listener, and clears them on
 * unbind. The back button has no field and only routes clicks to onViewClicked.
 */
package com.ixravex.qiandian.ui.personal.v104;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class AgentApplyEditActivity_ViewBinding implements Unbinder {
  private AgentApplyEditActivity target;

  private View viewIvBack;

  /**
   * With no explicit root, lookups search the activity's whole window decor view.
   */
  public AgentApplyEditActivity_ViewBinding(AgentApplyEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentApplyEditActivity_ViewBinding(final AgentApplyEditActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    View view;
    // iv_back is bound for its click method only, so the view is kept in viewIvBack and no field
    // is set.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AgentApplyEditActivity target = this.target;
    // A second unbind throws instead of clearing bindings that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
