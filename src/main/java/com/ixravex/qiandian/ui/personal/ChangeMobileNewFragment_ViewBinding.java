/*
 * Binds the new-number fragment's views from its root view: each field gets the view with the
 * matching id, cast to its declared type. The back, resend and finish views get a
 * DebouncingOnClickListener that forwards to onViewClicked. References to those three views are
 * kept so unbind can remove their listeners after clearing the fragment's fields. A second unbind
 * throws IllegalStateException.
 */
package com.ixravex.qiandian.ui.personal;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class ChangeMobileNewFragment_ViewBinding implements Unbinder {
  private ChangeMobileNewFragment target;

  /**
   * Used only to detach the click listener in unbind.
   */
  private View ivBackView;

  private View tvSecondView;

  private View btFinishView;

  public ChangeMobileNewFragment_ViewBinding(final ChangeMobileNewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is missing; castView then checks
    // the type separately, so the same view can also receive a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until a posted reset runs, so a fast double
    // tap reaches onViewClicked once and sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_second, "field 'tvSecond' and method 'onViewClicked'");
    target.tvSecond = Utils.castView(view, R.id.tv_second, "field 'tvSecond'", AppCompatTextView.class);
    tvSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.bt_finish, "field 'btFinish' and method 'onViewClicked'");
    target.btFinish = Utils.castView(view, R.id.bt_finish, "field 'btFinish'", TextView.class);
    btFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeMobileNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.vTitle = null;
    target.etPhone = null;
    target.tvSecond = null;
    target.etCode = null;
    target.btFinish = null;

    // Detaching the listeners stops the views from calling into the fragment after its fields are
    // cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSecondView.setOnClickListener(null);
    tvSecondView = null;
    btFinishView.setOnClickListener(null);
    btFinishView = null;
  }
}
