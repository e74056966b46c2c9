/*
 * Binds ProjectRvActivity's title views and list layout to the layout, sends taps on the back icon
 * and the right title text to its onViewClicked, and reverses this on unbind. With only the
 * activity given, lookups start at the window's decor view. Each required id must exist with the
 * declared type or binding fails. unbind nulls the activity's fields, removes both click
 * listeners, and throws if run again.
 */
package com.ixravex.qiandian.ui.circle;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class ProjectRvActivity_ViewBinding implements Unbinder {
  private ProjectRvActivity target;

  private View tvRightClickView;

  private View ivBackClickView;

  public ProjectRvActivity_ViewBinding(ProjectRvActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectRvActivity_ViewBinding(final ProjectRvActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // tvRight is both a field and a click source, so the uncast view is kept for the listener and
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
    // The back icon is bound for its click only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectRvActivity target = this.target;
    // A cleared target means the binding has already been undone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.vTitle = null;
    target.rvLayout = null;

    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
