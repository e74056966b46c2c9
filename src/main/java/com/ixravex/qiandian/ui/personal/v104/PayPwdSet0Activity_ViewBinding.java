/*
 * Binds PayPwdSet0Activity's title views and password entry to its fields and routes the back icon
 * and the next row to its onViewClicked method. Only the two clickable views are kept here, and
 * only so unbind can clear their listeners.
 */
package com.ixravex.qiandian.ui.personal.v104;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.PasswordView;
import com.ixravex.qiandian.R;

public class PayPwdSet0Activity_ViewBinding implements Unbinder {
  private PayPwdSet0Activity target;

  private View ivBackView;

  private View vNextView;

  /**
   * Searches the whole window from its decor view, so the activity's content view must be set
   * first.
   */
  public PayPwdSet0Activity_ViewBinding(PayPwdSet0Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayPwdSet0Activity_ViewBinding(final PayPwdSet0Activity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.vPassword = Utils.findRequiredViewAsType(source, R.id.v_password, "field 'vPassword'", PasswordView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_next, "method 'onViewClicked'");
    vNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws because target is cleared first. After that, the three fields are nulled
   * and both listeners removed, so neither view keeps the activity reachable.
   */
  @Override
  public void unbind() {
    PayPwdSet0Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;
    target.vPassword = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    vNextView.setOnClickListener(null);
    vNextView = null;
  }
}
