/*
 * Connects InputMoneyDialog's input field and its cancel and confirm buttons to views found under
 * a source view, and undoes that on unbind. Both buttons get debouncing click listeners that
 * forward to the dialog's onClick, which tells them apart by view id. Every lookup is required, so
 * a layout missing one of these ids fails at binding time.
 */
package com.ixravex.qiandian.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class InputMoneyDialog_ViewBinding implements Unbinder {
  private InputMoneyDialog target;

  private View cancelClickView;

  private View nextClickView;

  @UiThread
  public InputMoneyDialog_ViewBinding(InputMoneyDialog target) {
    // The dialog's content must already be in its window for the required lookups under the decor
    // view to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputMoneyDialog_ViewBinding(final InputMoneyDialog target, View source) {
    this.target = target;

    View view;
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "method 'onClick'");
    nextClickView = view;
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
    InputMoneyDialog target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;

    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
