/*
 * Binds the image view and the delete mark of a picture cell, and clears both on unbind. It is
 * shared by every picture layout variant, so each of them must define both ids.
 */
package com.ixravex.qiandian.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class SupplierGvAdapter$PicHolder_ViewBinding implements Unbinder {
  private SupplierGvAdapter.PicHolder target;

  public SupplierGvAdapter$PicHolder_ViewBinding(SupplierGvAdapter.PicHolder target, View source) {
    this.target = target;

    // Every picture layout (v, v1, h, h1) needs views with these ids and types, or the lookup
    // throws when the cell is created.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", CornerImageView.class);
    target.cha = Utils.findRequiredViewAsType(source, R.id.cha, "field 'cha'", ImageView.class);
  }

  @Override
  public void unbind() {
    SupplierGvAdapter.PicHolder target = this.target;
    // A repeat unbind throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.cha = null;
  }
}
