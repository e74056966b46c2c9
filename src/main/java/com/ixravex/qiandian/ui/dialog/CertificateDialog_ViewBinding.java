/*
 * Binds CertificateDialog's image, close button and background views from a root view, sends
 * debounced clicks on the close button to the dialog's no-argument onClick, and on unbind clears
 * those fields and the listener, which may happen once per binding.
 */
package com.ixravex.qiandian.ui.dialog;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class CertificateDialog_ViewBinding implements Unbinder {
  private CertificateDialog target;

  private View view2131298050;

  /**
   * Uses the dialog window's decor view as the root, so the dialog's content must already be set
   * for the ids below to be found.
   */
  public CertificateDialog_ViewBinding(CertificateDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificateDialog_ViewBinding(final CertificateDialog target, View source) {
    this.target = target;

    View view;
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", FrameLayout.class);
    // The close view is kept in its own field only so unbind can detach its listener.
    view2131298050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CertificateDialog target = this.target;
    // Reading and nulling target first makes a second unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.ivClose = null;
    target.bg = null;

    view2131298050.setOnClickListener(null);
    view2131298050 = null;
  }
}
