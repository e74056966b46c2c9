/*
 * A ButterKnife binding for GoodsManagerOptionDialog. It looks up each of the four option views
 * under a root, assigns it to the dialog's field and attaches a debounced listener that forwards
 * clicks to the dialog's onClick. unbind nulls the four fields and detaches and releases each
 * stored listener view.
 */
package com.ixravex.qiandian.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class GoodsManagerOptionDialog_ViewBinding implements Unbinder {
  private GoodsManagerOptionDialog target;

  /**
   * Four view fields, one for each clickable option, are kept only so that unbind can remove their
   * listeners.
   */
  private View view7f09071e;

  private View view7f090766;

  private View view7f090715;

  private View view7f0906f1;

  @UiThread
  public GoodsManagerOptionDialog_ViewBinding(GoodsManagerOptionDialog target) {
    // Uses the dialog window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsManagerOptionDialog_ViewBinding(final GoodsManagerOptionDialog target, View source) {
    this.target = target;

    View view;
    // Every option follows the same three steps: find the required view, cast it to TextView for
    // the field, then attach a listener that calls target.onClick.
    view = Utils.findRequiredView(source, R.id.v_edit, "field 'vEdit' and method 'onClick'");
    target.vEdit = Utils.castView(view, R.id.v_edit, "field 'vEdit'", TextView.class);
    view7f09071e = view;
    // Debouncing stops a rapid double tap from running an action such as delete twice before the
    // sheet closes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_off, "field 'vOff' and method 'onClick'");
    target.vOff = Utils.castView(view, R.id.v_off, "field 'vOff'", TextView.class);
    view7f090766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_delete, "field 'vDelete' and method 'onClick'");
    target.vDelete = Utils.castView(view, R.id.v_delete, "field 'vDelete'", TextView.class);
    view7f090715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_cancel, "field 'vCancel' and method 'onClick'");
    target.vCancel = Utils.castView(view, R.id.v_cancel, "field 'vCancel'", TextView.class);
    view7f0906f1 = view;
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
    GoodsManagerOptionDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vEdit = null;
    target.vOff = null;
    target.vDelete = null;
    target.vCancel = null;

    // The listeners are cleared after the fields are nulled; clearing them frees the anonymous
    // listeners, which hold a reference to the dialog.
    view7f09071e.setOnClickListener(null);
    view7f09071e = null;
    view7f090766.setOnClickListener(null);
    view7f090766 = null;
    view7f090715.setOnClickListener(null);
    view7f090715 = null;
    view7f0906f1.setOnClickListener(null);
    view7f0906f1 = null;
  }
}
