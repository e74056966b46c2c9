/*
 * Wires OrderEvaluateDetailActivity's view fields to views looked up by id under a source view,
 * and sends clicks on the back button and the goods area to the activity's onClick; unbind undoes
 * both. Every lookup is required and fails when an id is missing, so the constructor must run
 * after the layout is inflated, and unbind may run only once.
 */
package com.ixravex.qiandian.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.baseui.widget.NoScrollGridView;
import com.ixravex.qiandian.R;

public class OrderEvaluateDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here marks the binding as already released.
   */
  private OrderEvaluateDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener, since the activity holds no field for this
   * view.
   */
  private View ivBackView;

  private View vGoodsView;

  @UiThread
  public OrderEvaluateDetailActivity_ViewBinding(OrderEvaluateDetailActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEvaluateDetailActivity_ViewBinding(final OrderEvaluateDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", CornerImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The view with id ll_pic is bound to the field gv as a NoScrollGridView.
    target.gv = Utils.findRequiredViewAsType(source, R.id.ll_pic, "field 'gv'", NoScrollGridView.class);
    target.barPoint = Utils.findRequiredViewAsType(source, R.id.bar_point, "field 'barPoint'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // The debounced listener ignores further clicks until the main thread has handled the current
    // one, then forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_goods, "method 'onClick'");
    vGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEvaluateDetailActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;
    target.ivCover = null;
    target.tvName = null;
    target.tvSpec = null;
    target.tvContent = null;
    target.gv = null;
    target.barPoint = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    vGoodsView.setOnClickListener(null);
    vGoodsView = null;
  }
}
