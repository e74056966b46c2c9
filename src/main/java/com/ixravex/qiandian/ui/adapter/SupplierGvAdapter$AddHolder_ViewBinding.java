/*
 * Binds the single add-button view of the picture grid's add cell and clears it again. unbind
 * nulls the target before the field, so a second call throws.
 */
package com.ixravex.qiandian.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class SupplierGvAdapter$AddHolder_ViewBinding implements Unbinder {
  private SupplierGvAdapter.AddHolder target;

  public SupplierGvAdapter$AddHolder_ViewBinding(SupplierGvAdapter.AddHolder target, View source) {
    this.target = target;

    // The required lookup throws if the layout has no view with this id or the view is not a
    // CornerImageView.
    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", CornerImageView.class);
  }

  @Override
  public void unbind() {
    SupplierGvAdapter.AddHolder target = this.target;
    // A repeat unbind finds the target already null and fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add = null;
  }
}
