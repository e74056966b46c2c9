/*
 * Binds the views of GoodsRelationActivity's layout to the activity's fields and sends clicks on
 * five of them (back, the two buttons, close and search) to the activity's single onClick. The
 * constructor looks up each required id and writes it into the target. For every clickable view it
 * also keeps a reference in one of the view fields, so unbind can later detach that view's
 * listener. unbind works once per binding: it nulls the target's fields and these references, and
 * a second call throws.
 */
package com.ixravex.qiandian.ui.consume.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class GoodsRelationActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind knows the bindings
   * were already cleared.
   */
  private GoodsRelationActivity target;

  /**
   * Holds the iv_back view only so unbind can remove its listener; the other view fields play the
   * same role for btn1, btn2, iv_close and tv_search.
   */
  private View view7f0902a4;

  private View view7f0900f0;

  private View view7f0900f1;

  private View view7f0902b6;

  private View view7f09064b;

  @UiThread
  public GoodsRelationActivity_ViewBinding(GoodsRelationActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsRelationActivity_ViewBinding(final GoodsRelationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source; the quoted description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    view7f0902a4 = view;
    // Every listener forwards the clicked view to the same target.onClick, which must tell the
    // views apart by id; the debouncing listener drops repeated clicks that arrive too close
    // together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", AppCompatTextView.class);
    view7f0900f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", AppCompatTextView.class);
    view7f0900f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vTitle and etGoods get no click listener, so no view field is kept for them and unbind only
    // nulls the target's fields.
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.etGoods = Utils.findRequiredViewAsType(source, R.id.et_goods, "field 'etGoods'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
    view7f0902b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", AppCompatTextView.class);
    view7f09064b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", FrameLayout.class);
    // btnLine1 and btnLine2 are bound as plain View, so no cast or type check is done.
    target.btnLine1 = Utils.findRequiredView(source, R.id.btn_line1, "field 'btnLine1'");
    target.btnLine2 = Utils.findRequiredView(source, R.id.btn_line2, "field 'btnLine2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsRelationActivity target = this.target;
    // Reached on a second unbind, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.btn1 = null;
    target.btn2 = null;
    target.vTitle = null;
    target.etGoods = null;
    target.ivClose = null;
    target.tvSearch = null;
    target.vp = null;
    target.btnLine1 = null;
    target.btnLine2 = null;

    // Removing the listeners drops their references to the activity held through the final target
    // parameter.
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
    view7f0900f0.setOnClickListener(null);
    view7f0900f0 = null;
    view7f0900f1.setOnClickListener(null);
    view7f0900f1 = null;
    view7f0902b6.setOnClickListener(null);
    view7f0902b6 = null;
    view7f09064b.setOnClickListener(null);
    view7f09064b = null;
  }
}
