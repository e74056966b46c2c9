/*
 * Binds PickDialog's cancel and confirm buttons, title and wheel from a root view, which defaults
 * to the dialog's decor view. Both buttons get a debouncing listener that forwards to onClick.
 * unbind nulls the fields and detaches the listeners, and throws on a second call.
 */
package com.ixravex.qiandian.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.wheel.WheelView;
import com.ixravex.qiandian.R;

public class PickDialog_ViewBinding implements Unbinder {
  private PickDialog target;

  /**
   * Kept so unbind can detach the listeners from the cancel and confirm views.
   */
  private View view7f09010d;

  private View view7f0903b1;

  public PickDialog_ViewBinding(PickDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PickDialog_ViewBinding(final PickDialog target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a layout without these ids fails when binding, not later on
    // use.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view7f09010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvTitle and the wheel have no click handling and are only assigned.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    view7f0903b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loop = Utils.findRequiredViewAsType(source, R.id.loop, "field 'loop'", WheelView.class);
  }

  @Override
  public void unbind() {
    PickDialog target = this.target;
    // The target reference doubles as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.tvTitle = null;
    target.next = null;
    target.loop = null;

    // The listeners are detached after the fields are cleared, using the references kept in the
    // constructor.
    view7f09010d.setOnClickListener(null);
    view7f09010d = null;
    view7f0903b1.setOnClickListener(null);
    view7f0903b1 = null;
  }
}
