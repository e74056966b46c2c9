/*
 * A ButterKnife binding for CustomProgressDialog. It finds the required progress image view under
 * a root view and assigns it to the dialog's field. unbind later clears that field and the
 * binding's own target reference.
 */
package com.ixravex.qiandian.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class CustomProgressDialog_ViewBinding implements Unbinder {
  private CustomProgressDialog target;

  @UiThread
  public CustomProgressDialog_ViewBinding(CustomProgressDialog target) {
    // With no root given, the lookup starts at the dialog window's decor view, so the layout must
    // already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomProgressDialog_ViewBinding(CustomProgressDialog target, View source) {
    this.target = target;

    target.ivProgress = Utils.findRequiredViewAsType(source, R.id.iv_progress, "field 'ivProgress'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomProgressDialog target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProgress = null;
  }
}
