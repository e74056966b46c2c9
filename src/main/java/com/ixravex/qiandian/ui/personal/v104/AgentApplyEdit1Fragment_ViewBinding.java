/*
 * Binds the agent-application result fragment's views and its single button listener to the
 * fragment, and later undoes both. The constructor fills every annotated field from the inflated
 * layout, and unbind clears them again. The fragment should call unbind exactly once, after
 * binding; a second call throws. The button is the only view that gets a listener, so it is the
 * only view reference this class keeps.
 */
package com.ixravex.qiandian.ui.personal.v104;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class AgentApplyEdit1Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private AgentApplyEdit1Fragment target;

  /**
   * Kept only so unbind can detach the click listener from the same view it was attached to.
   */
  private View viewBtn;

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws at once, and the
   * quoted field text goes into that error message.
   */
  public AgentApplyEdit1Fragment_ViewBinding(final AgentApplyEdit1Fragment target, View source) {
    this.target = target;

    target.vBottomBg = Utils.findRequiredViewAsType(source, R.id.v_bottom_bg, "field 'vBottomBg'", AppCompatImageView.class);
    target.iv0 = Utils.findRequiredViewAsType(source, R.id.iv0, "field 'iv0'", AppCompatImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", AppCompatImageView.class);
    target.tTitle = Utils.findRequiredViewAsType(source, R.id.t_title, "field 'tTitle'", TextView.class);
    target.tContent = Utils.findRequiredViewAsType(source, R.id.t_content, "field 'tContent'", TextView.class);
    target.lv2 = Utils.findRequiredViewAsType(source, R.id.lv2, "field 'lv2'", LinearLayout.class);
    target.v1 = Utils.findRequiredViewAsType(source, R.id.v1, "field 'v1'", ConstraintLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.tv02 = Utils.findRequiredViewAsType(source, R.id.tv_02, "field 'tv02'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
    target.tv03 = Utils.findRequiredViewAsType(source, R.id.tv_03, "field 'tv03'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.v2 = Utils.findRequiredViewAsType(source, R.id.v2, "field 'v2'", ConstraintLayout.class);
    target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tvReasonTitle'", TextView.class);
    target.tContent2 = Utils.findRequiredViewAsType(source, R.id.t_content2, "field 'tContent2'", TextView.class);
    target.v3 = Utils.findRequiredViewAsType(source, R.id.v3, "field 'v3'", ConstraintLayout.class);
    View view;
    // The button is found once as a plain View, so the same instance is both cast into the btn
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", AppCompatTextView.class);
    viewBtn = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click to the
    // fragment's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv04 = Utils.findRequiredViewAsType(source, R.id.tv_04, "field 'tv04'", AppCompatTextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", AppCompatTextView.class);
    target.tv05 = Utils.findRequiredViewAsType(source, R.id.tv_05, "field 'tv05'", AppCompatTextView.class);
    target.etPer = Utils.findRequiredViewAsType(source, R.id.et_per, "field 'etPer'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AgentApplyEdit1Fragment target = this.target;
    // Guards against a second unbind, which would otherwise null fields that have already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBottomBg = null;
    target.iv0 = null;
    target.iv1 = null;
    target.tTitle = null;
    target.tContent = null;
    target.lv2 = null;
    target.v1 = null;
    target.tv1 = null;
    target.tv01 = null;
    target.etName = null;
    target.tv02 = null;
    target.etPhone = null;
    target.tv03 = null;
    target.tvLevel = null;
    target.v2 = null;
    target.tvReasonTitle = null;
    target.tContent2 = null;
    target.v3 = null;
    target.btn = null;
    target.tv04 = null;
    target.tvArea = null;
    target.tv05 = null;
    target.etPer = null;

    // Removing the listener stops the button from holding the anonymous class, which captured the
    // fragment.
    viewBtn.setOnClickListener(null);
    viewBtn = null;
  }
}
