/*
 * Fills the four AppCompatTextView fields of a red packet income row holder from a root view and
 * clears them on unbind. The constructor resolves tip, count, name and time by resource id into
 * the holder. unbind nulls them and forgets the holder, so it works exactly once.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class RedPacketRecordAdapter$IncomeHolder_ViewBinding implements Unbinder {
  private RedPacketRecordAdapter.IncomeHolder target;

  @UiThread
  public RedPacketRecordAdapter$IncomeHolder_ViewBinding(RedPacketRecordAdapter.IncomeHolder target,
      View source) {
    this.target = target;

    // The lookups are required; a missing id or a view that is not an AppCompatTextView throws
    // with the field name.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", AppCompatTextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", AppCompatTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketRecordAdapter.IncomeHolder target = this.target;
    // Guard against double unbinding: target is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
    target.tvCount = null;
    target.tvName = null;
    target.tvTime = null;
  }
}
