/*
 * Binds a SortPickDialog to its layout. cancel and next are stored in the dialog and sent to its
 * onClick through debouncing listeners, and then the three wheels are looked up by id and typed as
 * WheelView. Only the two clickable views are kept here, in view7f09009d and view7f090209, because
 * this class sets no listeners on the wheels. unbind nulls the five dialog fields and the stored
 * views, and throws if it runs again.
 */
package com.ixravex.qiandian.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.wheel.WheelView;
import com.ixravex.qiandian.R;

public class SortPickDialog_ViewBinding implements Unbinder {
  private SortPickDialog target;

  private View view7f09009d;

  private View view7f090209;

  public SortPickDialog_ViewBinding(SortPickDialog target) {
    // The window's decor view serves as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public SortPickDialog_ViewBinding(final SortPickDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view7f09009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup throws at bind time if the id is absent or the view is not a WheelView.
    target.loop1 = Utils.findRequiredViewAsType(source, R.id.loop_1st, "field 'loop1'", WheelView.class);
    target.loop2 = Utils.findRequiredViewAsType(source, R.id.loop_2nd, "field 'loop2'", WheelView.class);
    target.loop3 = Utils.findRequiredViewAsType(source, R.id.loop_3rd, "field 'loop3'", WheelView.class);
  }

  @Override
  public void unbind() {
    SortPickDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.next = null;
    target.loop1 = null;
    target.loop2 = null;
    target.loop3 = null;

    // Click listeners are cleared so the buttons stop calling into the dialog.
    view7f09009d.setOnClickListener(null);
    view7f09009d = null;
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
  }
}
