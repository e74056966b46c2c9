/*
 * Binds one record row: finds tv_content, tv_count and tv_time in the source view, casts them to
 * AppCompatTextView and stores them in a PointRecordHolder, failing if any of them is absent.
 * unbind nulls these three fields and the stored target, so a second unbind throws
 * IllegalStateException.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class PointRecordAdapter$PointRecordHolder_ViewBinding implements Unbinder {
  private PointRecordAdapter.PointRecordHolder target;

  public PointRecordAdapter$PointRecordHolder_ViewBinding(PointRecordAdapter.PointRecordHolder target,
      View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    PointRecordAdapter.PointRecordHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvCount = null;
    target.tvTime = null;
  }
}
