/*
 * Binds the views of a BlogVideoMessageFragment layout to the fragment's fields and routes clicks
 * on twelve of them to the fragment's single onClick handler. The constructor looks up each id in
 * the given root view, casts it to the field's declared widget type and stores it on the target.
 * For each clickable view it also keeps the view in a private field and attaches a debouncing
 * listener. unbind reverses this: it clears the target's twenty view fields, detaches the twelve
 * listeners and drops the held references. The binding is made against an inflated layout and may
 * be unbound only once, since a second unbind throws.
 */
package com.ixravex.qiandian.ui.blog;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class BlogVideoMessageFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private BlogVideoMessageFragment target;

  /**
   * These clickable views are kept here only so unbind can remove the listeners attached in the
   * constructor; the target's own fields are cleared separately.
   */
  private View goodsAddView;
  private View goodsCloseView;
  private View goodsShowView;
  private View tipAddView;
  private View tipView;
  private View tipCloseView;
  private View secret1View;
  private View secret2View;
  private View secret3View;
  private View placeAddView;
  private View placeCloseView;
  private View placeShowView;

  /**
   * source is the inflated root that is searched. Each required lookup throws if its id is absent
   * or its widget has the wrong type, so a layout that lacks any of these ids fails here rather
   * than leaving a null field. The description strings only name the field and method for that
   * error message.
   */
  public BlogVideoMessageFragment_ViewBinding(final BlogVideoMessageFragment target, View source) {
    this.target = target;

    View view;
    // Views that also get a listener use findRequiredView and then castView: the untyped View is
    // kept for the listener and unbind, while the cast result goes to the fragment's field.
    view = Utils.findRequiredView(source, R.id.v_goods_add, "field 'vGoodsAdd' and method 'onClick'");
    target.vGoodsAdd = Utils.castView(view, R.id.v_goods_add, "field 'vGoodsAdd'", LinearLayout.class);
    goodsAddView = view;
    // Every listener forwards to the same target.onClick, which has to tell the views apart from
    // the clicked view it receives. DebouncingOnClickListener calls doClick only when no earlier
    // debounced click is still pending, so a rapid double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and type check
    // in one call, and no extra reference to them is kept.
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", CornerImageView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_goods_close, "field 'vGoodsClose' and method 'onClick'");
    target.vGoodsClose = Utils.castView(view, R.id.v_goods_close, "field 'vGoodsClose'", AppCompatImageView.class);
    goodsCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_goods_show, "field 'vGoodsShow' and method 'onClick'");
    target.vGoodsShow = Utils.castView(view, R.id.v_goods_show, "field 'vGoodsShow'", LinearLayout.class);
    goodsShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_tip_add, "field 'vTipAdd' and method 'onClick'");
    target.vTipAdd = Utils.castView(view, R.id.v_tip_add, "field 'vTipAdd'", LinearLayout.class);
    tipAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Unlike the tip container vTipShow, the tip text itself is clickable and so is held for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onClick'");
    target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", AppCompatTextView.class);
    tipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_tip_close, "field 'vTipClose' and method 'onClick'");
    target.vTipClose = Utils.castView(view, R.id.v_tip_close, "field 'vTipClose'", AppCompatImageView.class);
    tipCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.vTipShow = Utils.findRequiredViewAsType(source, R.id.v_tip_show, "field 'vTipShow'", LinearLayout.class);
    target.vTips = Utils.findRequiredViewAsType(source, R.id.v_tips, "field 'vTips'", LinearLayout.class);
    // Bound as a plain View with no cast, so any widget type at this id is accepted.
    target.vSecretLine = Utils.findRequiredView(source, R.id.v_secret_line, "field 'vSecretLine'");
    // The three secret options are bound one by one, but all of them route to the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_secret1, "field 'tvSecret1' and method 'onClick'");
    target.tvSecret1 = Utils.castView(view, R.id.tv_secret1, "field 'tvSecret1'", AppCompatTextView.class);
    secret1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_secret2, "field 'tvSecret2' and method 'onClick'");
    target.tvSecret2 = Utils.castView(view, R.id.tv_secret2, "field 'tvSecret2'", AppCompatTextView.class);
    secret2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_secret3, "field 'tvSecret3' and method 'onClick'");
    target.tvSecret3 = Utils.castView(view, R.id.tv_secret3, "field 'tvSecret3'", AppCompatTextView.class);
    secret3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.vSecret = Utils.findRequiredViewAsType(source, R.id.v_secret, "field 'vSecret'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.v_place_add, "field 'vPlaceAdd' and method 'onClick'");
    target.vPlaceAdd = Utils.castView(view, R.id.v_place_add, "field 'vPlaceAdd'", LinearLayout.class);
    placeAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_place_close, "field 'vPlaceClose' and method 'onClick'");
    target.vPlaceClose = Utils.castView(view, R.id.v_place_close, "field 'vPlaceClose'", AppCompatImageView.class);
    placeCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_place_show, "field 'vPlaceShow' and method 'onClick'");
    target.vPlaceShow = Utils.castView(view, R.id.v_place_show, "field 'vPlaceShow'", LinearLayout.class);
    placeShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // vPlace has no listener, so only the fragment field is set and unbind merely nulls it.
    target.vPlace = Utils.findRequiredViewAsType(source, R.id.v_place, "field 'vPlace'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the method keep clearing the fragment's fields after this.target is
    // nulled.
    BlogVideoMessageFragment target = this.target;
    // Because this.target is set to null just below, a second unbind lands here and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets it drop its references to the views; any fragment code
    // that runs after unbind sees null in these fields.
    target.vGoodsAdd = null;
    target.ivGoods = null;
    target.tvGoods = null;
    target.vGoodsClose = null;
    target.vGoodsShow = null;
    target.vTipAdd = null;
    target.tvTip = null;
    target.vTipClose = null;
    target.vTipShow = null;
    target.vTips = null;
    target.vSecretLine = null;
    target.tvSecret1 = null;
    target.tvSecret2 = null;
    target.tvSecret3 = null;
    target.vSecret = null;
    target.vPlaceAdd = null;
    target.tvPlace = null;
    target.vPlaceClose = null;
    target.vPlaceShow = null;
    target.vPlace = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the fragment. Each held view is non-null here because the constructor either assigned all
    // twelve or threw.
    goodsAddView.setOnClickListener(null);
    goodsAddView = null;
    goodsCloseView.setOnClickListener(null);
    goodsCloseView = null;
    goodsShowView.setOnClickListener(null);
    goodsShowView = null;
    tipAddView.setOnClickListener(null);
    tipAddView = null;
    tipView.setOnClickListener(null);
    tipView = null;
    tipCloseView.setOnClickListener(null);
    tipCloseView = null;
    secret1View.setOnClickListener(null);
    secret1View = null;
    secret2View.setOnClickListener(null);
    secret2View = null;
    secret3View.setOnClickListener(null);
    secret3View = null;
    placeAddView.setOnClickListener(null);
    placeAddView = null;
    placeCloseView.setOnClickListener(null);
    placeCloseView = null;
    placeShowView.setOnClickListener(null);
    placeShowView = null;
  }
}
