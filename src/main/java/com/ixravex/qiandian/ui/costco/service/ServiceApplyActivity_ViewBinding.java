/*
 * Binds a ServiceApplyActivity to the views in its layout and later releases them. The constructor
 * finds each required id under the source view, checks its type and assigns it to the activity
 * field of the same name. bt_apply and iv_back also get debouncing listeners that both call the
 * activity's single onClick, which switches on the view id. unbind clears every field and both
 * listeners, and it may be called only once.
 */
package com.ixravex.qiandian.ui.costco.service;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class ServiceApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind sees the null and throws.
   */
  private ServiceApplyActivity target;

  /**
   * This view and ivBackView are kept only so unbind can remove their click listeners.
   */
  private View btApplyView;

  private View ivBackView;

  public ServiceApplyActivity_ViewBinding(ServiceApplyActivity target) {
    // Uses the decor view as the search root, so the content layout must already be attached or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceApplyActivity_ViewBinding(final ServiceApplyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class.
    // Every field bound here must therefore exist in the layout.
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.b1 = Utils.findRequiredViewAsType(source, R.id.b1, "field 'b1'", AppCompatImageView.class);
    target.agentBg0 = Utils.findRequiredViewAsType(source, R.id.agent_bg0, "field 'agentBg0'", AppCompatImageView.class);
    target.b2 = Utils.findRequiredViewAsType(source, R.id.b2, "field 'b2'", AppCompatImageView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", ConstraintLayout.class);
    target.agentBg3 = Utils.findRequiredViewAsType(source, R.id.agent_bg3, "field 'agentBg3'", AppCompatImageView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", AppCompatImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", AppCompatImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", AppCompatImageView.class);
    // Looked up first as a plain View so the same instance can be typed into btApply and also kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.bt_apply, "field 'btApply' and method 'onClick'");
    target.btApply = Utils.castView(view, R.id.bt_apply, "field 'btApply'", TextView.class);
    btApplyView = view;
    // The debounce stops a fast double tap from running onClick twice, which would start
    // ServiceQuickEntryActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    ServiceApplyActivity target = this.target;
    // This is the check that stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTitle = null;
    target.b1 = null;
    target.agentBg0 = null;
    target.b2 = null;
    target.bg = null;
    target.agentBg3 = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.btApply = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;

    // Listeners are removed after the fields are nulled, so the views stop holding the activity
    // through the anonymous classes.
    btApplyView.setOnClickListener(null);
    btApplyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
