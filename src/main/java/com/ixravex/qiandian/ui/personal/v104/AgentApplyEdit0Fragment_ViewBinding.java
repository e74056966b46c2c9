/*
 * Connects AgentApplyEdit0Fragment's annotated fields and its onViewClicked handler to the views
 * of its layout. The constructor looks up each view by id in the inflated root and casts it to the
 * field's type, and it attaches a debouncing click listener to the level, area and submit views.
 * unbind reverses this and may be called only once, which the fragment does in onDestroyView.
 */
package com.ixravex.qiandian.ui.personal.v104;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class AgentApplyEdit0Fragment_ViewBinding implements Unbinder {
  private AgentApplyEdit0Fragment target;

  /**
   * The three clickable views are kept here so unbind can remove their listeners after the
   * target's fields have been cleared.
   */
  private View viewTvLevel;

  private View viewTvArea;

  private View viewBtn;

  /**
   * Called by ButterKnife.bind with the fragment and its root view; a view missing from the layout
   * makes the required lookups fail at bind time rather than later at first use.
   */
  public AgentApplyEdit0Fragment_ViewBinding(final AgentApplyEdit0Fragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup's description string names the field, so a missing or wrongly typed
    // view produces an error that points to the field.
    target.vBottomBg = Utils.findRequiredViewAsType(source, R.id.v_bottom_bg, "field 'vBottomBg'", AppCompatImageView.class);
    target.iv0 = Utils.findRequiredViewAsType(source, R.id.iv0, "field 'iv0'", AppCompatImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", AppCompatImageView.class);
    target.tTitle = Utils.findRequiredViewAsType(source, R.id.t_title, "field 'tTitle'", TextView.class);
    target.tContent = Utils.findRequiredViewAsType(source, R.id.t_content, "field 'tContent'", TextView.class);
    target.lv2 = Utils.findRequiredViewAsType(source, R.id.lv2, "field 'lv2'", LinearLayout.class);
    target.v1 = Utils.findRequiredViewAsType(source, R.id.v1, "field 'v1'", ConstraintLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", AppCompatEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
    // Clickable views are found first as plain Views, then cast, because the same reference is
    // stored for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_level, "field 'tvLevel' and method 'onViewClicked'");
    target.tvLevel = Utils.castView(view, R.id.tv_level, "field 'tvLevel'", TextView.class);
    viewTvLevel = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.v2 = Utils.findRequiredViewAsType(source, R.id.v2, "field 'v2'", ConstraintLayout.class);
    target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tvReasonTitle'", TextView.class);
    target.tContent2 = Utils.findRequiredViewAsType(source, R.id.t_content2, "field 'tContent2'", TextView.class);
    target.v3 = Utils.findRequiredViewAsType(source, R.id.v3, "field 'v3'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", AppCompatTextView.class);
    viewTvArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPer = Utils.findRequiredViewAsType(source, R.id.et_per, "field 'etPer'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", AppCompatTextView.class);
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AgentApplyEdit0Fragment target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means this binding no longer holds the fragment after unbinding.
    this.target = null;

    target.vBottomBg = null;
    target.iv0 = null;
    target.iv1 = null;
    target.tTitle = null;
    target.tContent = null;
    target.lv2 = null;
    target.v1 = null;
    target.tv1 = null;
    target.etName = null;
    target.etPhone = null;
    target.tvLevel = null;
    target.v2 = null;
    target.tvReasonTitle = null;
    target.tContent2 = null;
    target.v3 = null;
    target.tvArea = null;
    target.etPer = null;
    target.btn = null;

    // Removing the listeners drops the inner classes that refer to the target, so the views no
    // longer keep the fragment reachable.
    viewTvLevel.setOnClickListener(null);
    viewTvLevel = null;
    viewTvArea.setOnClickListener(null);
    viewTvArea = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
  }
}
