/*
 * Binds the image, name and follow-status text of one follow-list row into
 * FocusAdapter.FocusDtoViewHolder, and unbind releases them.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class FocusAdapter$FocusDtoViewHolder_ViewBinding implements Unbinder {
  private FocusAdapter.FocusDtoViewHolder target;

  @UiThread
  public FocusAdapter$FocusDtoViewHolder_ViewBinding(FocusAdapter.FocusDtoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a row layout missing pic, name or status fails when the holder
    // is bound.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", AppCompatImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FocusAdapter.FocusDtoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeated unbind throw instead of clearing the fields
    // twice.
    this.target = null;

    target.pic = null;
    target.name = null;
    target.status = null;
  }
}
