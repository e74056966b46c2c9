/*
 * Binds VoucherBlogDialog's voucher text and cancel button to its layout and forwards
 * cancel-button clicks to the dialog's argument-less onClick. unbind clears both fields and the
 * listener.
 */
package com.ixravex.qiandian.ui.dialog;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class VoucherBlogDialog_ViewBinding implements Unbinder {
  private VoucherBlogDialog target;

  private View view7f0900f3;

  public VoucherBlogDialog_ViewBinding(VoucherBlogDialog target) {
    // Looks views up in the dialog window's decor view when no source view is passed.
    this(target, target.getWindow().getDecorView());
  }

  public VoucherBlogDialog_ViewBinding(final VoucherBlogDialog target, View source) {
    this.target = target;

    View view;
    target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tvVoucher'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", AppCompatTextView.class);
    view7f0900f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click goes to onClick with no view argument, matching the dialog's single-button
        // handler.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    VoucherBlogDialog target = this.target;
    // Throws on a second unbind so that a cleared binding is not reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVoucher = null;
    target.btnCancel = null;

    view7f0900f3.setOnClickListener(null);
    view7f0900f3 = null;
  }
}
