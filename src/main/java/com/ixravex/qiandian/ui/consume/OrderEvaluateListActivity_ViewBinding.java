/*
 * Binds OrderEvaluateListActivity's fields to views in its layout and attaches click handling.
 * Each clickable view is looked up as required and cast to its field type. It is kept in a private
 * field and given a debouncing listener that forwards to onViewClicked. unbind nulls the
 * activity's fields, then detaches and drops those listeners. Its use ends with that call, and a
 * second unbind throws.
 */
package com.ixravex.qiandian.ui.consume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class OrderEvaluateListActivity_ViewBinding implements Unbinder {
  private OrderEvaluateListActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back button; the other view fields
   * do the same for the four filter tabs.
   */
  private View view7f0902a4;

  private View view7f09057c;

  private View view7f090622;

  private View view7f0905d7;

  private View view7f090580;

  @UiThread
  public OrderEvaluateListActivity_ViewBinding(OrderEvaluateListActivity target) {
    // Without an explicit root, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderEvaluateListActivity_ViewBinding(final OrderEvaluateListActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a missing view reports both
    // in its error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    view7f0902a4 = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession
    // before passing the view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title, right text, right icon and title frame are bound without listeners, so unbind only
    // nulls them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", AppCompatRadioButton.class);
    view7f09057c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pic, "field 'tvPic' and method 'onViewClicked'");
    target.tvPic = Utils.castView(view, R.id.tv_pic, "field 'tvPic'", AppCompatRadioButton.class);
    view7f090622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good, "field 'tvGood' and method 'onViewClicked'");
    target.tvGood = Utils.castView(view, R.id.tv_good, "field 'tvGood'", AppCompatRadioButton.class);
    view7f0905d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bad, "field 'tvBad' and method 'onViewClicked'");
    target.tvBad = Utils.castView(view, R.id.tv_bad, "field 'tvBad'", AppCompatRadioButton.class);
    view7f090580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list container is bound last; it takes no click listener.
    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEvaluateListActivity target = this.target;
    // Guards against a second call, after which the fields below could not be cleared again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.vTitle = null;
    target.tvAll = null;
    target.tvPic = null;
    target.tvGood = null;
    target.tvBad = null;
    target.rvLayout = null;

    // Listeners are removed so the anonymous listeners, which hold the activity, no longer stay
    // attached to the views.
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
    view7f09057c.setOnClickListener(null);
    view7f09057c = null;
    view7f090622.setOnClickListener(null);
    view7f090622 = null;
    view7f0905d7.setOnClickListener(null);
    view7f0905d7 = null;
    view7f090580.setOnClickListener(null);
    view7f090580 = null;
  }
}
