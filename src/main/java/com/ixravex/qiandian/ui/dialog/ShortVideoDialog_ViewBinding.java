/*
 * Binds the three views of a ShortVideoDialog, it1, it2 and cancel, found by id under a source
 * view, and sends all their clicks to the dialog's onClick. The constructor stores the dialog,
 * assigns each field and keeps each clicked view in its own field so that unbind can later detach
 * the listener. unbind may run only once; it clears the dialog's fields and the listeners.
 */
package com.ixravex.qiandian.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class ShortVideoDialog_ViewBinding implements Unbinder {
  private ShortVideoDialog target;

  private View view7f09018a;

  private View view7f090184;

  private View view7f09009d;

  public ShortVideoDialog_ViewBinding(ShortVideoDialog target) {
    // With no source given, the search root is the decor view of the dialog's window, so the
    // window must exist when this is called.
    this(target, target.getWindow().getDecorView());
  }

  public ShortVideoDialog_ViewBinding(final ShortVideoDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception quoting this description if the layout lacks the
    // id, so a missing view shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.it1, "field 'it1' and method 'onClick'");
    target.it1 = Utils.castView(view, R.id.it1, "field 'it1'", TextView.class);
    view7f09018a = view;
    // The debouncing listener drops a click that comes too soon after another, so a double tap
    // does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.it2, "field 'it2' and method 'onClick'");
    target.it2 = Utils.castView(view, R.id.it2, "field 'it2'", TextView.class);
    view7f090184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view7f09009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShortVideoDialog target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.it1 = null;
    target.it2 = null;
    target.cancel = null;

    view7f09018a.setOnClickListener(null);
    view7f09018a = null;
    view7f090184.setOnClickListener(null);
    view7f090184 = null;
    view7f09009d.setOnClickListener(null);
    view7f09009d = null;
  }
}
