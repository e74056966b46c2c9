/*
 * Looks up the five views of a CartInvalidHolder row by id and assigns them to its public fields.
 * unbind later nulls the same five fields, and each binding object can be unbound only once.
 */
package com.ixravex.qiandian.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

/** @noinspection ALL*/
public class CartInvalidHolder_ViewBinding implements Unbinder {
  private CartInvalidHolder target;

  @UiThread
  public CartInvalidHolder_ViewBinding(CartInvalidHolder target, View source) {
    this.target = target;

    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", CornerImageView.class);
    // Each lookup is independent of the others, so binding vGoods ahead of the text fields, out of
    // declaration order, does not change the result.
    target.vGoods = Utils.findRequiredViewAsType(source, R.id.v_goods, "field 'vGoods'", ConstraintLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", AppCompatTextView.class);
    target.ivStatue = Utils.findRequiredViewAsType(source, R.id.iv_statue, "field 'ivStatue'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartInvalidHolder target = this.target;
    // A null target means unbind has already run. Throwing here makes a double unbind fail loudly
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.vGoods = null;
    target.tvName = null;
    target.tvStatue = null;
    target.ivStatue = null;
  }
}
