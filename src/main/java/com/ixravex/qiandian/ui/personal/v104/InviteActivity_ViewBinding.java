/*
 * Connects InviteActivity's layout to its fields and click handler. The constructor looks up five
 * views by id and stores them in the activity's fields. It then wires six buttons to onViewClicked
 * through debouncing listeners, keeping each button in its own field so unbind can detach it.
 * unbind clears both the activity fields and the listeners, and may be called only once.
 */
package com.ixravex.qiandian.ui.personal.v104;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class InviteActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private InviteActivity target;

  private View view7f0902a4;

  private View view7f09074e;

  private View view7f09077d;

  private View view7f090784;

  private View view7f09079e;

  private View view7f09070c;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public InviteActivity_ViewBinding(InviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails when the id is missing or has the wrong type, so a layout without
   * one of these views fails here rather than at first use.
   */
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0902a4 = view;
    // The debouncing listener stops quick repeated taps from reaching onViewClicked twice. All six
    // buttons share that handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_link, "method 'onViewClicked'");
    view7f09074e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_poster, "method 'onViewClicked'");
    view7f09077d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_qr, "method 'onViewClicked'");
    view7f090784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_save, "method 'onViewClicked'");
    view7f09079e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_copy, "method 'onViewClicked'");
    view7f09070c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InviteActivity target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;
    target.tvCode = null;
    target.tvContent = null;
    target.ll = null;

    // Removing each listener drops its reference to the activity.
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
    view7f09074e.setOnClickListener(null);
    view7f09074e = null;
    view7f09077d.setOnClickListener(null);
    view7f09077d = null;
    view7f090784.setOnClickListener(null);
    view7f090784 = null;
    view7f09079e.setOnClickListener(null);
    view7f09079e = null;
    view7f09070c.setOnClickListener(null);
    view7f09070c = null;
  }
}
