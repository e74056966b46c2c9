/*
 * Binds OrderEvaluateAddActivity's views into its fields and routes clicks on the back icon and
 * the submit button to onViewClicked. The title, right-side text and icon, product views, rating
 * bar, text box and picture grid are bound only as fields, with no listeners. unbind nulls every
 * field, detaches the two listeners and can run only once.
 */
package com.ixravex.qiandian.ui.order;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class OrderEvaluateAddActivity_ViewBinding implements Unbinder {
  private OrderEvaluateAddActivity target;

  /**
   * These references to the two clickable views exist only so unbind can remove their listeners.
   */
  private View ivBackView;
  private View vNextView;

  public OrderEvaluateAddActivity_ViewBinding(OrderEvaluateAddActivity target) {
    // The constructor without a root view searches the activity's whole window, starting at the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OrderEvaluateAddActivity_ViewBinding(final OrderEvaluateAddActivity target, View source) {
    this.target = target;

    View view;
    // The view is looked up once, then cast and kept, because it is needed both as a typed field
    // and as a listener target.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled. This prevents a quick double tap from stacking two exit dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each required lookup throws with the quoted field name if the id is missing or the view has
    // another type, so a layout change shows up at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", CornerImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", AppCompatTextView.class);
    target.tvGoodsSpec = Utils.findRequiredViewAsType(source, R.id.tv_goods_spec, "field 'tvGoodsSpec'", AppCompatTextView.class);
    target.barEvaluate = Utils.findRequiredViewAsType(source, R.id.bar_evaluate, "field 'barEvaluate'", RatingBar.class);
    target.etEvaluate = Utils.findRequiredViewAsType(source, R.id.et_evaluate, "field 'etEvaluate'", AppCompatEditText.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.v_next, "field 'vNext' and method 'onViewClicked'");
    target.vNext = Utils.castView(view, R.id.v_next, "field 'vNext'", AppCompatTextView.class);
    vNextView = view;
    // Double taps on submit are filtered the same way. They could still reach checkNext again once
    // the first request is running.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderEvaluateAddActivity target = this.target;
    // Nulling target before the fields makes any second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.vTitle = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsSpec = null;
    target.barEvaluate = null;
    target.etEvaluate = null;
    target.gv = null;
    target.vNext = null;

    // Clearing these listeners removes the last references the views hold back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    vNextView.setOnClickListener(null);
    vNextView = null;
  }
}
