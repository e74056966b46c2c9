/*
 * Connects a SignDialog to its layout. et is looked up and typed, while cancel and next are both
 * stored in the dialog's fields and wired to its single onClick, which tells them apart by view
 * id. The two clickable views are also kept here so unbind can remove their listeners. unbind
 * clears the dialog's three view fields and may run only once.
 */
package com.ixravex.qiandian.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class SignDialog_ViewBinding implements Unbinder {
  private SignDialog target;

  private View view7f09009d;

  private View view7f090209;

  public SignDialog_ViewBinding(SignDialog target) {
    // Uses the dialog window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SignDialog_ViewBinding(final SignDialog target, View source) {
    this.target = target;

    View view;
    // Fails at bind time with an exception if the view is missing or is not an EditText.
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'vCancel' and method 'onClick'");
    target.vCancel = Utils.castView(view, R.id.cancel, "field 'vCancel'", TextView.class);
    view7f09009d = view;
    // Debounced, so rapid repeated taps do not reach onClick more than once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'vNext' and method 'onClick'");
    target.vNext = Utils.castView(view, R.id.next, "field 'vNext'", TextView.class);
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignDialog target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et = null;
    target.vCancel = null;
    target.vNext = null;

    view7f09009d.setOnClickListener(null);
    view7f09009d = null;
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
  }
}
