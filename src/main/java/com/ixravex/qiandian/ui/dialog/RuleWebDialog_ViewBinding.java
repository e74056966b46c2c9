/*
 * Attaches a RuleWebDialog's title, close icon and web view fields and sends close-icon clicks
 * through a debouncing listener to the dialog's onClick. unbind clears them again.
 */
package com.ixravex.qiandian.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.ClientWebView;
import com.ixravex.qiandian.R;

public class RuleWebDialog_ViewBinding implements Unbinder {
  private RuleWebDialog target;

  private View closeView;

  public RuleWebDialog_ViewBinding(RuleWebDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout lacking tv_title, iv_close or web makes this constructor
   * throw before the dialog can be used.
   */
  public RuleWebDialog_ViewBinding(final RuleWebDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", ClientWebView.class);
  }

  @Override
  public void unbind() {
    RuleWebDialog target = this.target;
    // A second unbind finds target already null and throws instead of touching the released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.web = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
