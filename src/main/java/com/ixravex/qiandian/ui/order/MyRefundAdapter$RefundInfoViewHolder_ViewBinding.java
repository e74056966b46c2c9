/*
 * Fills the seven view fields of a refund row holder from the row's root view in ButterKnife's
 * generated form, and clears them again on `unbind`. None of these views gets a click listener
 * here, because the adapter sets row clicks itself.
 */
package com.ixravex.qiandian.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.NoScrollListView;
import com.ixravex.qiandian.R;

public class MyRefundAdapter$RefundInfoViewHolder_ViewBinding implements Unbinder {
  private MyRefundAdapter.RefundInfoViewHolder target;

  @UiThread
  public MyRefundAdapter$RefundInfoViewHolder_ViewBinding(MyRefundAdapter.RefundInfoViewHolder target,
      View source) {
    // `source` is the row's root view, so every lookup stays inside one list item.
    this.target = target;

    // Each lookup throws if the row layout lacks the id, so a layout without any one of these
    // seven views fails when the holder is created.
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", NoScrollListView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRefundAdapter.RefundInfoViewHolder target = this.target;
    // A second `unbind` throws once `target` has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared, since this binding attached no listeners.
    target.number = null;
    target.status = null;
    target.lv = null;
    target.count = null;
    target.total = null;
    target.left = null;
    target.right = null;
  }
}
