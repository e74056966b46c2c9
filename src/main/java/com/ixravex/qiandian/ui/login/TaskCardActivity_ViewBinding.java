/*
 * Connects TaskCardActivity's annotated fields and click handlers to its views. The one-argument
 * constructor searches from the window decor view. The two-argument constructor looks up each
 * required view, casts it into the activity's field, and attaches listeners that forward the four
 * clickable views to target.onClick. unbind clears the fields and listeners, and a second call
 * throws.
 */
package com.ixravex.qiandian.ui.login;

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

public class TaskCardActivity_ViewBinding implements Unbinder {
  private TaskCardActivity target;

  /**
   * Clickable views kept so that unbind can detach their listeners.
   */
  private View view7f0902a4;

  private View view7f09078d;

  private View view7f090731;

  private View view7f090785;

  public TaskCardActivity_ViewBinding(TaskCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskCardActivity_ViewBinding(TaskCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and the
    // message names the field.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", AppCompatImageView.class);
    target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tvVoucher'", AppCompatTextView.class);
    target.vTasks = Utils.findRequiredViewAsType(source, R.id.v_tasks, "field 'vTasks'", LinearLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", PushYScrollView.class);
    // iv_back is looked up once and serves both as the ivBack field and as a click source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    view7f0902a4 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.vTl = Utils.findRequiredViewAsType(source, R.id.v_tl, "field 'vTl'", FrameLayout.class);
    // v_record, v_go and v_question have no fields in the activity, so only their listeners are
    // attached.
    view = Utils.findRequiredView(source, R.id.v_record, "method 'onClick'");
    view7f09078d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_go, "method 'onClick'");
    view7f090731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_question, "method 'onClick'");
    view7f090785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind hit the exception above.
    this.target = null;

    target.ivBg = null;
    target.tvVoucher = null;
    target.vTasks = null;
    target.sv = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.vTitle = null;
    target.vTl = null;

    // Removing the listeners stops these views from holding the activity after unbinding.
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
    view7f09078d.setOnClickListener(null);
    view7f09078d = null;
    view7f090731.setOnClickListener(null);
    view7f090731 = null;
    view7f090785.setOnClickListener(null);
    view7f090785 = null;
  }
}
