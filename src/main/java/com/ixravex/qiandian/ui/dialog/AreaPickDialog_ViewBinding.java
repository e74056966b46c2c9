/*
 * Links AreaPickDialog to its layout: stores the three wheel views in the dialog's fields and
 * sends taps on next and cancel to the dialog's onClick. unbind clears the fields and detaches
 * both listeners, and a second call throws.
 */
package com.ixravex.qiandian.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.listener.PickWheelView;

public class AreaPickDialog_ViewBinding implements Unbinder {
  private AreaPickDialog target;

  private View viewNext;
  private View viewCancel;

  @UiThread
  public AreaPickDialog_ViewBinding(AreaPickDialog target) {
    // Uses the dialog window's decor view as the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AreaPickDialog_ViewBinding(final AreaPickDialog target, View source) {
    this.target = target;

    View view;
    // Each wheel must exist with this id and be a PickWheelView, or binding fails with an error
    // naming the field.
    target.loop1 = Utils.findRequiredViewAsType(source, R.id.loop_1st, "field 'loop1'", PickWheelView.class);
    target.loop2 = Utils.findRequiredViewAsType(source, R.id.loop_2nd, "field 'loop2'", PickWheelView.class);
    target.loop3 = Utils.findRequiredViewAsType(source, R.id.loop_3rd, "field 'loop3'", PickWheelView.class);
    // next and cancel have no fields; they are kept only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.next, "method 'onClick'");
    viewNext = view;
    // Quick repeated taps are dropped, so a double tap on OK cannot deliver the selection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    viewCancel = view;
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
    AreaPickDialog target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loop1 = null;
    target.loop2 = null;
    target.loop3 = null;

    // After this, taps no longer reach the dialog whose wheel fields were just set to null.
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
