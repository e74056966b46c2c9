/*
 * Connects SupplierApplyActivity's apply button, back icon, title text and title bar to views
 * found by id, and sends clicks on the first two to the activity's onClick, which dispatches on
 * the view id. unbind clears the four fields, removes both listeners and throws if the bindings
 * were already cleared.
 */
package com.ixravex.qiandian.ui.supplier;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class SupplierApplyActivity_ViewBinding implements Unbinder {
  private SupplierApplyActivity target;

  /**
   * The raw views are held apart from the activity fields so unbind can still detach their
   * listeners after it has nulled those fields.
   */
  private View btApplyView;

  private View ivBackView;

  public SupplierApplyActivity_ViewBinding(SupplierApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupplierApplyActivity_ViewBinding(final SupplierApplyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_apply, "field 'btApply' and method 'onClick'");
    target.btApply = Utils.castView(view, R.id.bt_apply, "field 'btApply'", TextView.class);
    btApplyView = view;
    // Debounced, so a rapid repeat tap on apply is ignored while the first tap is being handled
    // instead of starting the next screen twice.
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
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SupplierApplyActivity target = this.target;
    // target becomes null on the first unbind, so a second call always stops here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btApply = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.vTitle = null;

    btApplyView.setOnClickListener(null);
    btApplyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
