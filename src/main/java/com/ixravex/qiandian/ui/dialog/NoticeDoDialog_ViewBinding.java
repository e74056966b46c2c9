/*
 * Connects NoticeDoDialog's tvContent, tvSubmit and tvCancel to views found by id, and routes taps
 * on both buttons to the dialog's single onClick. That method tells the buttons apart by view id.
 * Every lookup is required, so a layout missing any id fails when binding. unbind clears the
 * fields and both listeners, and a second call throws.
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

public class NoticeDoDialog_ViewBinding implements Unbinder {
  private NoticeDoDialog target;

  private View tvSubmitView;

  private View tvCancelView;

  @UiThread
  public NoticeDoDialog_ViewBinding(NoticeDoDialog target) {
    // Binds against the window's decor view, which needs the dialog's content already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeDoDialog_ViewBinding(final NoticeDoDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    // The found view is cast into the field and kept in tvSubmitView, so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", AppCompatTextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Reuses the same local variable for the cancel button; vSubmitView already holds the earlier
    // view.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", AppCompatTextView.class);
    tvCancelView = view;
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
    NoticeDoDialog target = this.target;
    // target is cleared on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvSubmit = null;
    target.tvCancel = null;

    // Both listeners are removed so neither button keeps the dialog reachable after unbinding.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
