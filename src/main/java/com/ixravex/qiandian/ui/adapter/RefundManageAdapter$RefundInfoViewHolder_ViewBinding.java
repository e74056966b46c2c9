/*
 * ButterKnife binding for a refund row: it looks up seven views by resource id and stores them in
 * the holder's package-private fields. unbind() later clears those fields and may run only once.
 */
package com.ixravex.qiandian.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.NoScrollListView;
import com.ixravex.qiandian.R;

public class RefundManageAdapter$RefundInfoViewHolder_ViewBinding implements Unbinder {
  private RefundManageAdapter.RefundInfoViewHolder target;

  /**
   * Each lookup throws an exception naming the field if the id is missing or the view has another
   * type, so the row layout must define all seven ids.
   */
  public RefundManageAdapter$RefundInfoViewHolder_ViewBinding(
          RefundManageAdapter.RefundInfoViewHolder target, View source) {
    this.target = target;

    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", NoScrollListView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'left'", TextView.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'right'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundManageAdapter.RefundInfoViewHolder target = this.target;
    // After the first unbind the target is null, so a second call throws. Callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number = null;
    target.status = null;
    target.lv = null;
    target.count = null;
    target.total = null;
    target.left = null;
    target.right = null;
  }
}
