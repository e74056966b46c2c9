/*
 * Binds and releases the single delete view of CartInvalidTitleHolder. The constructor finds
 * tv_delete in source and stores it, while unbind nulls it and refuses to run a second time.
 */
package com.ixravex.qiandian.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

/** @noinspection ALL*/
public class CartInvalidTitleHolder_ViewBinding implements Unbinder {
  private CartInvalidTitleHolder target;

  @UiThread
  public CartInvalidTitleHolder_ViewBinding(CartInvalidTitleHolder target, View source) {
    this.target = target;

    // The field is named vDelete while the id is tv_delete. The quoted field name is the one an
    // exception reports if that id is missing or holds a different view class.
    target.vDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'vDelete'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartInvalidTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vDelete = null;
  }
}
