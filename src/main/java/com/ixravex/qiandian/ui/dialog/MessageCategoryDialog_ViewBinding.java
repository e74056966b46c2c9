/*
 * Binds MessageCategoryDialog's close frame, flow layout and submit text view from a source view,
 * and forwards clicks on the close and submit views to the dialog's onClick. The one-argument
 * constructor searches the dialog window's decor view. unbind nulls the three fields and detaches
 * both click listeners. It throws IllegalStateException if the bindings were already cleared.
 */
package com.ixravex.qiandian.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.FlowLayout;
import com.ixravex.qiandian.R;

public class MessageCategoryDialog_ViewBinding implements Unbinder {
  private MessageCategoryDialog target;

  private View vCloseClickView;

  private View tvSubmitClickView;

  @UiThread
  public MessageCategoryDialog_ViewBinding(MessageCategoryDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageCategoryDialog_ViewBinding(final MessageCategoryDialog target, View source) {
    this.target = target;

    View view;
    // The close view is stored in vClose and also kept here, so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.v_close, "field 'vClose' and method 'onClick'");
    target.vClose = Utils.castView(view, R.id.v_close, "field 'vClose'", FrameLayout.class);
    vCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // fl gets no click handler; the chips the dialog adds to it carry their own listeners.
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", AppCompatTextView.class);
    tvSubmitClickView = view;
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
    MessageCategoryDialog target = this.target;
    // The check relies on target being nulled just below, which makes a second unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vClose = null;
    target.fl = null;
    target.tvSubmit = null;

    vCloseClickView.setOnClickListener(null);
    vCloseClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
  }
}
