/*
 * Binds the header row of the point record list: looks up tv1, tv2, v_question and top by id in
 * the source view and stores them in a PointRecord0Holder. It throws if any id is missing or the
 * view has another type. unbind clears all four fields and may be called only once; a second call
 * throws IllegalStateException because the stored target is already null.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class PointRecordAdapter$PointRecord0Holder_ViewBinding implements Unbinder {
  private PointRecordAdapter.PointRecord0Holder target;

  public PointRecordAdapter$PointRecord0Holder_ViewBinding(
      PointRecordAdapter.PointRecord0Holder target, View source) {
    this.target = target;

    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", AppCompatTextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", AppCompatTextView.class);
    target.vQuestion = Utils.findRequiredViewAsType(source, R.id.v_question, "field 'vQuestion'", FrameLayout.class);
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PointRecordAdapter.PointRecord0Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.vQuestion = null;
    target.top = null;
  }
}
