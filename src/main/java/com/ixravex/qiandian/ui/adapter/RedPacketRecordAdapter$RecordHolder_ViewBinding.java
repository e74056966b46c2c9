/*
 * Fills the invitation record row holder with its head image and four text views from a root view,
 * and clears them on unbind. The constructor resolves ivHead as an AppCompatImageView and tip,
 * count, name and time as AppCompatTextView. unbind nulls all five fields and the holder
 * reference, and a second call throws.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class RedPacketRecordAdapter$RecordHolder_ViewBinding implements Unbinder {
  private RedPacketRecordAdapter.RecordHolder target;

  @UiThread
  public RedPacketRecordAdapter$RecordHolder_ViewBinding(RedPacketRecordAdapter.RecordHolder target,
      View source) {
    this.target = target;

    // Every view is required; if an id is missing or has the wrong class, the lookup throws and
    // names the field.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", AppCompatImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", AppCompatTextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", AppCompatTextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketRecordAdapter.RecordHolder target = this.target;
    // Reaching this with a null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its view references once it is unbound.
    target.ivHead = null;
    target.tvTip = null;
    target.tvCount = null;
    target.tvName = null;
    target.tvTime = null;
  }
}
