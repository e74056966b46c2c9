/*
 * Finds the type_big and type_small text views in a row by id and assigns them to an
 * OutletsRvHolder, throwing if either id is missing. Both tabview_outlets_left and tabview_blod
 * must define these ids. unbind clears both fields and throws IllegalStateException if it is
 * called a second time.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class OutletsRAdapter$OutletsRvHolder_ViewBinding implements Unbinder {
  private OutletsRAdapter.OutletsRvHolder target;

  public OutletsRAdapter$OutletsRvHolder_ViewBinding(OutletsRAdapter.OutletsRvHolder target,
      View source) {
    this.target = target;

    target.typeBig = Utils.findRequiredViewAsType(source, R.id.type_big, "field 'typeBig'", AppCompatTextView.class);
    target.typeSmall = Utils.findRequiredViewAsType(source, R.id.type_small, "field 'typeSmall'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    OutletsRAdapter.OutletsRvHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeBig = null;
    target.typeSmall = null;
  }
}
