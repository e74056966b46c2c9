/*
 * Fills the three text views of a commission record row holder from a root view and clears them
 * again. The constructor looks up each view by its resource id and stores it in the matching
 * holder field. unbind then nulls those fields and drops the holder reference, and it may run only
 * once.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class RecordCommissionAdapter$RecordViewHolder_ViewBinding implements Unbinder {
  private RecordCommissionAdapter.RecordViewHolder target;

  @UiThread
  public RecordCommissionAdapter$RecordViewHolder_ViewBinding(RecordCommissionAdapter.RecordViewHolder target,
      View source) {
    this.target = target;

    // Each lookup must find a TextView under this id; a missing or mistyped view fails with an
    // exception that names the field.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordCommissionAdapter.RecordViewHolder target = this.target;
    // Clearing target first makes a second unbind call fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.amount = null;
    target.time = null;
  }
}
