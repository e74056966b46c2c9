/*
 * Finds the four views of a CartLoginHolder row by id and assigns them to its fields, and unbind
 * nulls them again. A binding object supports one unbind, and a second call throws
 * IllegalStateException.
 */
package com.ixravex.qiandian.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

/** @noinspection ALL*/
public class CartLoginHolder_ViewBinding implements Unbinder {
  private CartLoginHolder target;

  @UiThread
  public CartLoginHolder_ViewBinding(CartLoginHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or names a view of a different class, so
    // the layout must define all four ids with exactly these types.
    target.vGoCoupon = Utils.findRequiredViewAsType(source, R.id.v_go_coupon, "field 'vGoCoupon'", AppCompatTextView.class);
    target.vGoHome = Utils.findRequiredViewAsType(source, R.id.v_go_home, "field 'vGoHome'", AppCompatTextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", AppCompatTextView.class);
    target.vLogin = Utils.findRequiredViewAsType(source, R.id.v_login, "field 'vLogin'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartLoginHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vGoCoupon = null;
    target.vGoHome = null;
    target.tvLogin = null;
    target.vLogin = null;
  }
}
