/*
 * Attaches a SimpleDialog to its views. content is looked up as a TextView, and cancel and next
 * are stored and sent to the dialog's onClick through debouncing listeners. Keeping the two
 * clickable views in view7f09009d and view7f090209 lets unbind detach their listeners without
 * going through the dialog. After unbind every bound field is null, and a second call throws.
 */
package com.ixravex.qiandian.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class SimpleDialog_ViewBinding implements Unbinder {
  private SimpleDialog target;

  private View view7f09009d;

  private View view7f090209;

  public SimpleDialog_ViewBinding(SimpleDialog target) {
    // Lookups start from the window's decor view, so the dialog's window must exist.
    this(target, target.getWindow().getDecorView());
  }

  public SimpleDialog_ViewBinding(final SimpleDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such id or the view is not a TextView.
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view7f09009d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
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
    SimpleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.cancel = null;
    target.next = null;

    // Listeners are removed so the views no longer hold a reference to the dialog.
    view7f09009d.setOnClickListener(null);
    view7f09009d = null;
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
  }
}
