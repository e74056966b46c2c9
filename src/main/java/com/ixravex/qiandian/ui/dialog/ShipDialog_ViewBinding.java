/*
 * Binds ShipDialog's two buttons and two text fields, and routes both button clicks to
 * ShipDialog.onClick. The buttons are also kept in private click-view fields so unbind can detach
 * their debouncing listeners. The text fields get no listener, because the dialog reads them only
 * when Next is pressed.
 */
package com.ixravex.qiandian.ui.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class ShipDialog_ViewBinding implements Unbinder {
  private ShipDialog target;

  private View cancelClickView;
  private View nextClickView;

  /**
   * With no root given, views are looked up in the dialog window's decor view, so the content view
   * must already be set.
   */
  public ShipDialog_ViewBinding(ShipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShipDialog_ViewBinding(final ShipDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelClickView = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself, so a double tap on
    // cancel or next runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextClickView = view;
    // Next gets the same kind of listener; validation of the fields happens in ShipDialog.onClick,
    // not here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Missing or wrongly typed edit fields throw here, quoting the field name.
    target.etFirm = Utils.findRequiredViewAsType(source, R.id.et_firm, "field 'etFirm'", EditText.class);
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    ShipDialog target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.next = null;
    target.etFirm = null;
    target.etNumber = null;

    // Detaching the listeners drops their references to the dialog.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
