/*
 * Binds MyReportActivity's title, flow layout and input views to the layout, routes taps on the
 * back icon and the right title button to its onClick, and undoes both on unbind. The one-argument
 * constructor uses the window's decor view as the search root. The two-argument form looks up each
 * required id and fails if it is missing or of the wrong type. unbind clears the activity's fields
 * and listeners, and throws if called a second time.
 */
package com.ixravex.qiandian.ui.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.FlowLayout1;
import com.ixravex.qiandian.R;

public class MyReportActivity_ViewBinding implements Unbinder {
  private MyReportActivity target;

  private View tvRightClickView;

  private View ivBackClickView;

  public MyReportActivity_ViewBinding(MyReportActivity target) {
    // Searching from the decor view covers the whole window, not only the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyReportActivity_ViewBinding(final MyReportActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FlowLayout1.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    // The back icon has no activity field. Its view is kept only so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.vTitle = null;
    target.fl = null;
    target.content = null;

    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
