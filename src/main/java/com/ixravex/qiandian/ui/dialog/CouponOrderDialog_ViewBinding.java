/*
 * Wires CouponOrderDialog's title and list fields to its layout and routes taps on the close view,
 * the submit button and the report text to its onClick. Only the three clicked views are kept, so
 * that unbind can detach their listeners after clearing the fields; a second unbind throws.
 */
package com.ixravex.qiandian.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class CouponOrderDialog_ViewBinding implements Unbinder {
  private CouponOrderDialog target;

  /**
   * Close view, kept so unbind can remove its listener.
   */
  private View view7f09018b;

  /**
   * Submit button, kept so unbind can remove its listener.
   */
  private View view7f090104;

  /**
   * Report text, kept so unbind can remove its listener.
   */
  private View view7f090644;

  /**
   * Uses the dialog window's decor view as the root for every lookup.
   */
  public CouponOrderDialog_ViewBinding(CouponOrderDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponOrderDialog_ViewBinding(final CouponOrderDialog target, View source) {
    this.target = target;

    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dialog_close, "method 'onClick'");
    view7f09018b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Neither the submit button nor the report text has a field; they are looked up only to attach
    // the click forwarding.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view7f090104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'onClick'");
    view7f090644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CouponOrderDialog target = this.target;
    // A second call throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitle = null;
    target.rvLayout = null;

    view7f09018b.setOnClickListener(null);
    view7f09018b = null;
    view7f090104.setOnClickListener(null);
    view7f090104 = null;
    view7f090644.setOnClickListener(null);
    view7f090644 = null;
  }
}
