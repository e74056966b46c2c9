/*
 * Connects the activity's annotated fields to views found by id under a root view and sends taps
 * on back, reason and submit to onViewClicked. Every lookup is required, so a missing id or a
 * wrong view type fails at bind time with the field name in the message. unbind clears the fields
 * and listeners and may run only once.
 */
package com.ixravex.qiandian.ui.order;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class ApplyRefundActivity_ViewBinding implements Unbinder {
  private ApplyRefundActivity target;

  private View ivBackView;

  private View tvReasonView;

  private View tvSubmitView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout.
   */
  public ApplyRefundActivity_ViewBinding(ApplyRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyRefundActivity_ViewBinding(final ApplyRefundActivity target, View source) {
    this.target = target;

    // Reused for each clickable widget. It is looked up once, cast into its field, and kept so
    // unbind can detach its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // looper, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", AppCompatTextView.class);
    target.vGoods = Utils.findRequiredViewAsType(source, R.id.v_goods, "field 'vGoods'", LinearLayout.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'tvTitle2'", AppCompatTextView.class);
    target.tvTitleReason = Utils.findRequiredViewAsType(source, R.id.tv_title_reason, "field 'tvTitleReason'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_reason, "field 'tvReason' and method 'onViewClicked'");
    target.tvReason = Utils.castView(view, R.id.tv_reason, "field 'tvReason'", AppCompatTextView.class);
    tvReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", AppCompatTextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", RecyclerView.class);
    target.tvRefundDes = Utils.findRequiredViewAsType(source, R.id.tv_refund_des, "field 'tvRefundDes'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ApplyRefundActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.vTitle = null;
    target.tvTitle1 = null;
    target.vGoods = null;
    target.tvTitle2 = null;
    target.tvTitleReason = null;
    target.tvReason = null;
    target.tvPrice = null;
    target.etRemark = null;
    target.tvSubmit = null;
    target.gv = null;
    target.tvRefundDes = null;

    // Listeners are detached because each one holds the activity as its target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvReasonView.setOnClickListener(null);
    tvReasonView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
