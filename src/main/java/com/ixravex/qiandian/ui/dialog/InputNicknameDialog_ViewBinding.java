/*
 * Binds InputNicknameDialog's input, counter and both button fields to views found under a source
 * view, and routes clicks on the two buttons to the dialog's onClick. The cancel and confirm views
 * are stored in the dialog's fields and also kept here, so unbind can remove their click
 * listeners. Every lookup is required, so the layout must contain all four ids.
 */
package com.ixravex.qiandian.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class InputNicknameDialog_ViewBinding implements Unbinder {
  private InputNicknameDialog target;

  private View cancelClickView;

  private View nextClickView;

  @UiThread
  public InputNicknameDialog_ViewBinding(InputNicknameDialog target) {
    // Searches the dialog window's decor view, so the dialog's layout must already be attached to
    // its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputNicknameDialog_ViewBinding(final InputNicknameDialog target, View source) {
    this.target = target;

    View view;
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelClickView = view;
    // DebouncingOnClickListener filters repeated clicks in quick succession before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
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
    InputNicknameDialog target = this.target;
    // Throws on a second unbind because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the dialog's view fields so the dialog holds no references into the unbound layout.
    target.et = null;
    target.count = null;
    target.cancel = null;
    target.next = null;

    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
  }
}
