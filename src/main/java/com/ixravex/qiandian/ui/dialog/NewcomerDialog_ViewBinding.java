/*
 * Connects NewcomerDialog's fields tbBt, vClose and fl to views found by id, and sends taps on
 * v_close and v_dialog to the dialog's onClick. Every lookup is required, so a layout missing any
 * id fails when binding. unbind clears the fields and both listeners, and a second call throws.
 */
package com.ixravex.qiandian.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.FlowLayout2;
import com.ixravex.qiandian.R;

public class NewcomerDialog_ViewBinding implements Unbinder {
  private NewcomerDialog target;

  private View vCloseView;

  /**
   * v_dialog has no field in the dialog. This reference exists only so unbind can remove its click
   * listener.
   */
  private View vDialogView;

  @UiThread
  public NewcomerDialog_ViewBinding(NewcomerDialog target) {
    // Looks views up under the window's decor view, which needs the dialog's content already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewcomerDialog_ViewBinding(final NewcomerDialog target, View source) {
    this.target = target;

    View view;
    target.tbBt = Utils.findRequiredViewAsType(source, R.id.tb_bt, "field 'tbBt'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.v_close, "field 'vClose' and method 'onClick'");
    target.vClose = Utils.castView(view, R.id.v_close, "field 'vClose'", FrameLayout.class);
    vCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FlowLayout2.class);
    // Only the method binding is needed here, so the view is stored locally rather than cast into
    // a dialog field.
    view = Utils.findRequiredView(source, R.id.v_dialog, "method 'onClick'");
    vDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewcomerDialog target = this.target;
    // target is cleared on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbBt = null;
    target.vClose = null;
    target.fl = null;

    // Both listeners are removed so neither view keeps a reference to the dialog after unbinding.
    vCloseView.setOnClickListener(null);
    vCloseView = null;
    vDialogView.setOnClickListener(null);
    vDialogView = null;
  }
}
