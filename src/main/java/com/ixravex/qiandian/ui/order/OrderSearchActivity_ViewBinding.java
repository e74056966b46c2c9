/*
 * Assigns each of OrderSearchActivity's seven view fields from the layout by id and type, and
 * clears them again on unbind. The screen has no click bindings, so no listeners are stored or
 * removed.
 */
package com.ixravex.qiandian.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class OrderSearchActivity_ViewBinding implements Unbinder {
  private OrderSearchActivity target;

  @UiThread
  public OrderSearchActivity_ViewBinding(OrderSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSearchActivity_ViewBinding(OrderSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class, so a layout
    // change surfaces at bind time.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", AppCompatEditText.class);
    target.vSearch = Utils.findRequiredViewAsType(source, R.id.v_search, "field 'vSearch'", AppCompatTextView.class);
    target.vS = Utils.findRequiredViewAsType(source, R.id.v_s, "field 'vS'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", LinearLayout.class);
    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSearchActivity target = this.target;
    // A second unbind throws because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.et = null;
    target.vSearch = null;
    target.vS = null;
    target.tvRight = null;
    target.vTitle = null;
    target.rvLayout = null;
  }
}
