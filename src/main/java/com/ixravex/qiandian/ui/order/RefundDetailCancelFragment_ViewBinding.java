/*
 * Connects RefundDetailCancelFragment's view fields to the views of its inflated layout and wires
 * four of them to its onClick. The constructor looks up each id in source and throws if a view is
 * missing or of the wrong type, so the layout must contain every bound id. unbind reverses this:
 * it nulls each field and detaches each listener. It can run only once per instance.
 */
package com.ixravex.qiandian.ui.order;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.PushYScrollView;
import com.ixravex.qiandian.R;

public class RefundDetailCancelFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the bindings as already released.
   */
  private RefundDetailCancelFragment target;

  /**
   * Clickable views are kept here so that unbind can remove their listeners after the fragment's
   * fields are nulled.
   */
  private View view7f09070a;

  private View view7f09059e;

  private View view7f0902a4;

  private View view7f0907a5;

  public RefundDetailCancelFragment_ViewBinding(final RefundDetailCancelFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", AppCompatTextView.class);
    // Looked up untyped first so the same view can be cast into the field and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.v_contact, "field 'vContact' and method 'onClick'");
    target.vContact = Utils.castView(view, R.id.v_contact, "field 'vContact'", AppCompatTextView.class);
    view7f09070a = view;
    // DebouncingOnClickListener ignores taps that arrive before it re-enables itself on the next
    // main-thread pass, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so that onClick can switch on its id.
        target.onClick(p0);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", AppCompatTextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", AppCompatTextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", AppCompatTextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", AppCompatTextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", AppCompatTextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", AppCompatTextView.class);
    view7f09059e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", AppCompatTextView.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", PushYScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    view7f0902a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.vTl = Utils.findRequiredViewAsType(source, R.id.v_tl, "field 'vTl'", FrameLayout.class);
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv0, "field 'tv0'", AppCompatTextView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.v_service, "field 'vService' and method 'onClick'");
    target.vService = Utils.castView(view, R.id.v_service, "field 'vService'", LinearLayout.class);
    view7f0907a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vOrder = Utils.findRequiredViewAsType(source, R.id.v_order, "field 'vOrder'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    RefundDetailCancelFragment target = this.target;
    // Guards against a second unbind, which would otherwise find the fields and listener views
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so the check above catches any later call.
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.tvStatus = null;
    target.vContact = null;
    target.layout = null;
    target.tv1 = null;
    target.tvTitle1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvTitle2 = null;
    target.tv4 = null;
    target.tvCopy = null;
    target.tv5 = null;
    target.sv = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.vTitle = null;
    target.vTl = null;
    target.tv0 = null;
    target.ivTop = null;
    target.vService = null;
    target.vOrder = null;

    // Listeners are detached so the views no longer reach target through the anonymous listener
    // classes.
    view7f09070a.setOnClickListener(null);
    view7f09070a = null;
    view7f09059e.setOnClickListener(null);
    view7f09059e = null;
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
    view7f0907a5.setOnClickListener(null);
    view7f0907a5 = null;
  }
}
