/*
 * Connects NoticeDialog's tvContent and tvSubmit to views found by id and routes taps on tv_submit
 * to the dialog's onClick. Both lookups are required, so a layout lacking either id fails when
 * binding. unbind clears the fields and the listener and can run only once.
 */
package com.ixravex.qiandian.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class NoticeDialog_ViewBinding implements Unbinder {
  private NoticeDialog target;

  private View tvSubmitView;

  @UiThread
  public NoticeDialog_ViewBinding(NoticeDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDialog_ViewBinding(final NoticeDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    // One lookup serves both the tvSubmit field and the click binding, and it is kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", AppCompatTextView.class);
    tvSubmitView = view;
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
    NoticeDialog target = this.target;
    // The first unbind nulls target, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvSubmit = null;

    // Dropping the listener releases the anonymous class that points at the dialog.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
