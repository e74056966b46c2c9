/*
 * Wires all thirteen view fields of CartNormalHolder to the views inside a row, and nulls them
 * again in unbind. The constructor assigns every field before anything can use the holder. A
 * second unbind on the same object throws instead of running.
 */
package com.ixravex.qiandian.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.CartCountCustomView;
import com.ixravex.qiandian.view.TimerCustomView;

/** @noinspection ALL*/
public class CartNormalHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder whose fields are filled. unbind clears it to null, which marks the binding
   * as released.
   */
  private CartNormalHolder target;

  @UiThread
  public CartNormalHolder_ViewBinding(CartNormalHolder target, View source) {
    this.target = target;

    // Each call throws if the id is missing from source or the view found is not an instance of
    // the given class. The quoted field name appears in that error, which points to the layout
    // entry to check.
    target.ivBox = Utils.findRequiredViewAsType(source, R.id.iv_box, "field 'ivBox'", AppCompatImageView.class);
    target.vBox = Utils.findRequiredViewAsType(source, R.id.v_box, "field 'vBox'", FrameLayout.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", CornerImageView.class);
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", AppCompatTextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", AppCompatTextView.class);
    target.vCartCount1 = Utils.findRequiredViewAsType(source, R.id.v_cart_count1, "field 'vCartCount1'", CartCountCustomView.class);
    target.vGoodsSimple = Utils.findRequiredViewAsType(source, R.id.v_goods_simple, "field 'vGoodsSimple'", ConstraintLayout.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", AppCompatTextView.class);
    target.vSpec = Utils.findRequiredViewAsType(source, R.id.v_spec, "field 'vSpec'", AppCompatTextView.class);
    // TimerCustomView and CartCountCustomView are the app's own views. The class check requires
    // the layout to use these classes, or subclasses of them, at these ids.
    target.vTimer = Utils.findRequiredViewAsType(source, R.id.v_timer, "field 'vTimer'", TimerCustomView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", AppCompatTextView.class);
    target.vCartCount2 = Utils.findRequiredViewAsType(source, R.id.v_cart_count2, "field 'vCartCount2'", CartCountCustomView.class);
    target.vGoodsMultiline = Utils.findRequiredViewAsType(source, R.id.v_goods_multiline, "field 'vGoodsMultiline'", LinearLayout.class);
  }

  /**
   * Callers that override this must call super. The target is captured and cleared first, so a
   * repeated unbind throws IllegalStateException instead of nulling fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    CartNormalHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the holder without references to the row's views.
    target.ivBox = null;
    target.vBox = null;
    target.ivGoods = null;
    target.tvName1 = null;
    target.tvPrice1 = null;
    target.vCartCount1 = null;
    target.vGoodsSimple = null;
    target.tvName2 = null;
    target.vSpec = null;
    target.vTimer = null;
    target.tvPrice2 = null;
    target.vCartCount2 = null;
    target.vGoodsMultiline = null;
  }
}
