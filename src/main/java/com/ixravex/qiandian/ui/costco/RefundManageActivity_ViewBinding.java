/*
 * Binds a refund management activity's title, tab, pager and title bar onto its fields, and sends
 * clicks on outlets_finish to its no-argument onViewClicked. unbind undoes this, once.
 */
package com.ixravex.qiandian.ui.costco;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.PagerTabLayout;
import com.ixravex.qiandian.R;

public class RefundManageActivity_ViewBinding implements Unbinder {
  private RefundManageActivity target;

  private View outletsFinishView;

  /**
   * The one-argument form searches the window's decor view, so the activity's content must be set
   * before binding.
   */
  public RefundManageActivity_ViewBinding(RefundManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RefundManageActivity_ViewBinding(final RefundManageActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PagerTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    // outlets_finish has no field. Only its view is kept, in outletsFinishView, so unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.outlets_finish, "method 'onViewClicked'");
    outletsFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RefundManageActivity target = this.target;
    // Calling unbind a second time throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tab = null;
    target.vp = null;
    target.vTitle = null;

    // The listener, which holds the activity, is removed before the view reference is dropped.
    outletsFinishView.setOnClickListener(null);
    outletsFinishView = null;
  }
}
