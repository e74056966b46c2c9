/*
 * Binds iv_act and v_close from a HomeCustomActDialog's window to its fields and forwards clicks
 * on both to its onClick through debouncing listeners. Both views are also kept here so that
 * unbind can remove their listeners after setting the dialog's fields to null. unbind may run only
 * once.
 */
package com.ixravex.qiandian.ui.dialog;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class HomeCustomActDialog_ViewBinding implements Unbinder {
  private HomeCustomActDialog target;

  private View view7f09029f;

  private View view7f090700;

  public HomeCustomActDialog_ViewBinding(HomeCustomActDialog target) {
    // The dialog's window must exist and already hold its layout, because the views are looked up
    // in its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HomeCustomActDialog_ViewBinding(final HomeCustomActDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_act, "field 'ivAct' and method 'onClick'");
    target.ivAct = Utils.castView(view, R.id.iv_act, "field 'ivAct'", AppCompatImageView.class);
    view7f09029f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_close, "field 'vClose' and method 'onClick'");
    target.vClose = Utils.castView(view, R.id.v_close, "field 'vClose'", FrameLayout.class);
    view7f090700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    HomeCustomActDialog target = this.target;
    // target is cleared right after this check, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAct = null;
    target.vClose = null;

    view7f09029f.setOnClickListener(null);
    view7f09029f = null;
    view7f090700.setOnClickListener(null);
    view7f090700 = null;
  }
}
