/*
 * Binds FocusActivity's title, tab layout and pager fields to views found by id, and attaches the
 * back-button click handler. unbind clears all of them again. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws when the id is missing from the layout or the view
 * has another type.
 */
package com.ixravex.qiandian.ui.personal;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.PagerTabLayout;
import com.ixravex.qiandian.R;

public class FocusActivity_ViewBinding implements Unbinder {
  private FocusActivity target;

  /**
   * Held only so unbind can remove the back-button listener.
   */
  private View view7f0900c6;

  /**
   * Searches from the decor view, so the activity's content view must already be set.
   */
  public FocusActivity_ViewBinding(FocusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FocusActivity_ViewBinding(final FocusActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PagerTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0900c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because FocusActivity.onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FocusActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;
    target.tab = null;
    target.vp = null;

    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
  }
}
