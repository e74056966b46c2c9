/*
 * Binds NoticeDoNewDialog's content, submit and cancel views, and sends both button clicks to the
 * dialog's onClick. unbind undoes all of it. Building needs the dialog's layout in place, because
 * each required lookup fails on a missing view. unbind may run only once: it clears target, and a
 * second call throws.
 */
package com.ixravex.qiandian.ui.dialog;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class NoticeDoNewDialog_ViewBinding implements Unbinder {
  private NoticeDoNewDialog target;

  private View tvSubmitView;

  private View tvCancelView;

  public NoticeDoNewDialog_ViewBinding(NoticeDoNewDialog target) {
    // Without an explicit root, the search runs from the dialog window's decor view, so the views
    // must already be attached to that window.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeDoNewDialog_ViewBinding(final NoticeDoNewDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", AppCompatTextView.class);
    tvSubmitView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so one tap
    // cannot reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
  public void unbind() {
    NoticeDoNewDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind fails at the null check instead of
    // clearing anything twice.
    this.target = null;

    target.tvContent = null;
    target.tvSubmit = null;
    target.tvCancel = null;

    // The listener objects hold the dialog, so they are detached before the view references are
    // dropped.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
