/*
 * Wires PaySuccessDialog's fields and click handling. The one-argument constructor searches the
 * dialog window's decor view, and the two-argument one searches any given root. Each lookup is
 * required and fails if the id is missing or the view has the wrong type. The three buttons share
 * one debouncing listener type that forwards to onClick. unbind clears the fields and listeners,
 * and may run only once.
 */
package com.ixravex.qiandian.ui.dialog;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class PaySuccessDialog_ViewBinding implements Unbinder {
  private PaySuccessDialog target;

  /**
   * These fields keep the clicked views so unbind can detach their listeners after the dialog's
   * fields are nulled.
   */
  private View view7f090107;

  private View view7f0900f4;

  private View view7f0900f6;

  public PaySuccessDialog_ViewBinding(PaySuccessDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * tv1, tv2 and tv3 receive the countdown hours, minutes and seconds, and tvCount receives the
   * invite tip.
   */
  public PaySuccessDialog_ViewBinding(final PaySuccessDialog target, View source) {
    this.target = target;

    View view;
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", AppCompatTextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", AppCompatTextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", AppCompatTextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", AppCompatTextView.class);
    // Looking up the button as a plain View and then casting it lets the same reference be stored
    // for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.btn_wx, "field 'btnWx' and method 'onClick'");
    target.btnWx = Utils.castView(view, R.id.btn_wx, "field 'btnWx'", LinearLayout.class);
    view7f090107 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap starts one share
    // rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_circle, "field 'btnCircle' and method 'onClick'");
    target.btnCircle = Utils.castView(view, R.id.btn_circle, "field 'btnCircle'", LinearLayout.class);
    view7f0900f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClick'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", FrameLayout.class);
    view7f0900f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessDialog target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvCount = null;
    target.btnWx = null;
    target.btnCircle = null;
    target.btnClose = null;

    // Listeners are removed here so the views no longer call into the dialog after unbinding.
    view7f090107.setOnClickListener(null);
    view7f090107 = null;
    view7f0900f4.setOnClickListener(null);
    view7f0900f4 = null;
    view7f0900f6.setOnClickListener(null);
    view7f0900f6 = null;
  }
}
