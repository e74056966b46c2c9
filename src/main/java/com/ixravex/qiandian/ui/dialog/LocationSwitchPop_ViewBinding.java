/*
 * Binds LocationSwitchPop's label and switch-button fields to views under a given source view, and
 * routes clicks on the switch and close views to the popup's onClick. There is no constructor that
 * finds the source itself, so the caller supplies the popup's root view. unbind clears the fields
 * and both click listeners, and throws if called twice.
 */
package com.ixravex.qiandian.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class LocationSwitchPop_ViewBinding implements Unbinder {
  private LocationSwitchPop target;

  private View btClickView;

  private View closeClickView;

  @UiThread
  public LocationSwitchPop_ViewBinding(final LocationSwitchPop target, View source) {
    this.target = target;

    View view;
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onClick'");
    target.bt = Utils.castView(view, R.id.bt, "field 'bt'", AppCompatTextView.class);
    btClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close view is only a click target and is not stored in any popup field.
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeClickView = view;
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
    LocationSwitchPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.bt = null;

    btClickView.setOnClickListener(null);
    btClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
