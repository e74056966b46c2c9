/*
 * A ButterKnife binding for DatePickDialog. It finds each required view under a root, assigns the
 * six view fields and routes clicks on cancel and next to the dialog's onClick. unbind clears the
 * fields and detaches those two click listeners.
 */
package com.ixravex.qiandian.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.wheel.WheelView;
import com.ixravex.qiandian.R;

public class DatePickDialog_ViewBinding implements Unbinder {
  private DatePickDialog target;

  /**
   * Clickable views are kept here so that unbind can remove their listeners after the dialog's
   * fields have been nulled.
   */
  private View view7f09010d;

  private View view7f0903b1;

  @UiThread
  public DatePickDialog_ViewBinding(DatePickDialog target) {
    // The decor view is the default search root, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatePickDialog_ViewBinding(final DatePickDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails rather than returning null when the id is missing. The message names
    // both the field and the method that need the view.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view7f09010d = view;
    // DebouncingOnClickListener drops a click that arrives while a previous click is still being
    // posted, which prevents "next" from delivering the date twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    view7f0903b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loopYear = Utils.findRequiredViewAsType(source, R.id.loop_year, "field 'loopYear'", WheelView.class);
    target.loopMonth = Utils.findRequiredViewAsType(source, R.id.loop_month, "field 'loopMonth'", WheelView.class);
    target.loopDay = Utils.findRequiredViewAsType(source, R.id.loop_day, "field 'loopDay'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DatePickDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.title = null;
    target.next = null;
    target.loopYear = null;
    target.loopMonth = null;
    target.loopDay = null;

    // Removing the listeners drops the anonymous classes that captured target, so the dialog is no
    // longer reachable through its views.
    view7f09010d.setOnClickListener(null);
    view7f09010d = null;
    view7f0903b1.setOnClickListener(null);
    view7f0903b1 = null;
  }
}
