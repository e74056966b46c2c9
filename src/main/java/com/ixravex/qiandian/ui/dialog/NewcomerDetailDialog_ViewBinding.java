/*
 * Connects NewcomerDetailDialog's annotated fields to views found by id and routes taps on the
 * close frame to the dialog's onClick. Every lookup is required, so a layout missing any of the
 * three ids fails when binding. unbind clears the fields and the listener and may run only once.
 */
package com.ixravex.qiandian.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.FlowLayout2;
import com.ixravex.qiandian.R;

public class NewcomerDetailDialog_ViewBinding implements Unbinder {
  private NewcomerDetailDialog target;

  private View vCloseView;

  @UiThread
  public NewcomerDetailDialog_ViewBinding(NewcomerDetailDialog target) {
    // Searches the dialog window's decor view, so the window's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewcomerDetailDialog_ViewBinding(final NewcomerDetailDialog target, View source) {
    this.target = target;

    View view;
    // The view is kept in vCloseView so unbind can later detach its click listener. The debouncing
    // listener drops repeat taps that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.v_close, "field 'vClose' and method 'onClick'");
    target.vClose = Utils.castView(view, R.id.v_close, "field 'vClose'", FrameLayout.class);
    vCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FlowLayout2.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewcomerDetailDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vClose = null;
    target.tvTitle = null;
    target.fl = null;

    // Detaching the listener stops the view from holding the anonymous class, which references the
    // dialog.
    vCloseView.setOnClickListener(null);
    vCloseView = null;
  }
}
