/*
 * Fills the seven views of a withdrawal record row holder, six TextViews and the LinearLayout that
 * holds the reason, from a root view. The constructor finds each view by resource id and assigns
 * it to the holder field of the same name. unbind clears all seven fields and the holder
 * reference, and it works only once.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class RecordWithdrawAdapter$RecordViewHolder_ViewBinding implements Unbinder {
  private RecordWithdrawAdapter.RecordViewHolder target;

  @UiThread
  public RecordWithdrawAdapter$RecordViewHolder_ViewBinding(RecordWithdrawAdapter.RecordViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a wrong view class throws, and the message names
    // the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.vReason = Utils.findRequiredViewAsType(source, R.id.v_reason, "field 'vReason'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordWithdrawAdapter.RecordViewHolder target = this.target;
    // This guard makes a repeated unbind fail loudly; target is nulled before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMoney = null;
    target.tvTime = null;
    target.tvStatue = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.vReason = null;
  }
}
