/*
 * Fills the four text views of a red packet detail row holder from a root view and clears them on
 * unbind. The constructor looks up time, status, money and reason by resource id. unbind nulls
 * them and the holder reference, and may be called only once.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class RedPacketRecordAdapter$DetailHolder_ViewBinding implements Unbinder {
  private RedPacketRecordAdapter.DetailHolder target;

  @UiThread
  public RedPacketRecordAdapter$DetailHolder_ViewBinding(RedPacketRecordAdapter.DetailHolder target,
      View source) {
    this.target = target;

    // Each view must exist under its id as a TextView; otherwise the lookup throws, naming the
    // field.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketRecordAdapter.DetailHolder target = this.target;
    // The first unbind nulls target, so any later call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvStatue = null;
    target.tvMoney = null;
    target.tvReason = null;
  }
}
