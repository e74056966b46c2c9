/*
 * Fills the row holder for service data records with one avatar image view and four text views
 * from a root view, and clears them on unbind. Every field is looked up by resource id in the
 * constructor. unbind nulls each field and forgets the holder, so a second call fails.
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

public class RecordServiceDataAdapter$RecordViewHolder_ViewBinding implements Unbinder {
  private RecordServiceDataAdapter.RecordViewHolder target;

  @UiThread
  public RecordServiceDataAdapter$RecordViewHolder_ViewBinding(
      RecordServiceDataAdapter.RecordViewHolder target, View source) {
    this.target = target;

    // The avatar must be an AppCompatImageView and the other four must be AppCompatTextView, or
    // the lookup throws with the field name in its message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", AppCompatTextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordServiceDataAdapter.RecordViewHolder target = this.target;
    // A null target means unbind already ran, so this call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its view references after unbinding.
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvCount = null;
    target.tvRemark = null;
  }
}
