/*
 * Binds the IndustryDialog's cancel, title, next and wheel views to its fields and forwards clicks
 * on cancel and next to its onClick. Only the two clickable views are kept here, so unbind can
 * remove their listeners after setting the four dialog fields to null. A second call to unbind
 * throws IllegalStateException.
 */
package com.ixravex.qiandian.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.wheel.WheelView;
import com.ixravex.qiandian.R;

public class IndustryDialog_ViewBinding implements Unbinder {
  private IndustryDialog target;

  private View view7f09010d;

  private View view7f0903b1;

  public IndustryDialog_ViewBinding(IndustryDialog target) {
    // Views are looked up in the dialog window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IndustryDialog_ViewBinding(final IndustryDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view7f09010d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    view7f0903b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // afterCreated calls setCyclic and setAdapter on loop, so it relies on this binding having run
    // first.
    target.loop = Utils.findRequiredViewAsType(source, R.id.loop, "field 'loop'", WheelView.class);
  }

  @Override
  public void unbind() {
    IndustryDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.tvTitle = null;
    target.next = null;
    target.loop = null;

    // Clearing the listeners removes the references that the anonymous listeners hold to the
    // dialog.
    view7f09010d.setOnClickListener(null);
    view7f09010d = null;
    view7f0903b1.setOnClickListener(null);
    view7f0903b1 = null;
  }
}
