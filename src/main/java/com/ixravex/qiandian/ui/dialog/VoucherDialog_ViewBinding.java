/*
 * Binds VoucherDialog's six views from its layout and sends clicks on its cancel button to the
 * dialog's onClick. unbind clears every field and detaches that listener, and may run only once.
 */
package com.ixravex.qiandian.ui.dialog;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class VoucherDialog_ViewBinding implements Unbinder {
  private VoucherDialog target;

  private View view7f0900f3;

  public VoucherDialog_ViewBinding(VoucherDialog target) {
    // The dialog window's decor view serves as the lookup root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  public VoucherDialog_ViewBinding(final VoucherDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, naming the
    // field in the message.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", AppCompatTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tvVoucher'", AppCompatTextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", AppCompatImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", AppCompatTextView.class);
    view7f0900f3 = view;
    // Only the cancel button gets a listener; the other five views are bound as fields alone.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoucherDialog target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.tvTitle = null;
    target.tvVoucher = null;
    target.bg = null;
    target.tv = null;
    target.btnCancel = null;

    view7f0900f3.setOnClickListener(null);
    view7f0900f3 = null;
  }
}
