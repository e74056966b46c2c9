/*
 * Binds QrCodeAgentDialog's image and its save and cancel buttons from a root view, which defaults
 * to the dialog's decor view. Both buttons get a debouncing listener that forwards to onClick, so
 * rapid repeat taps are dropped. unbind nulls the three fields and detaches both listeners, and
 * throws if it runs again.
 */
package com.ixravex.qiandian.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class QrCodeAgentDialog_ViewBinding implements Unbinder {
  private QrCodeAgentDialog target;

  /**
   * The save and cancel views are kept here so unbind can remove their listeners.
   */
  private View view7f09079e;

  private View view7f0906f1;

  public QrCodeAgentDialog_ViewBinding(QrCodeAgentDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public QrCodeAgentDialog_ViewBinding(final QrCodeAgentDialog target, View source) {
    this.target = target;

    View view;
    // ivQr has no click binding and is only assigned.
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    // The required lookups throw if the layout lacks the id, and the casts throw if the views are
    // not TextViews.
    view = Utils.findRequiredView(source, R.id.v_save, "field 'vSave' and method 'onClick'");
    target.vSave = Utils.castView(view, R.id.v_save, "field 'vSave'", TextView.class);
    view7f09079e = view;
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
  public void unbind() {
    QrCodeAgentDialog target = this.target;
    // The target is nulled first, so a repeated unbind is caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQr = null;
    target.vSave = null;
    target.vCancel = null;

    view7f09079e.setOnClickListener(null);
    view7f09079e = null;
    view7f0906f1.setOnClickListener(null);
    view7f0906f1 = null;
  }
}
