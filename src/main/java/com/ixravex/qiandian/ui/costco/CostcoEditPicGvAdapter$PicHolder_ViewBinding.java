/*
 * Looks up R.id.iv as a CornerImageView and R.id.cha as an ImageView in the source view and stores
 * them in the holder. A missing view or a wrong type throws at bind time. unbind nulls both fields
 * and can be called only once.
 */
package com.ixravex.qiandian.ui.costco;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class CostcoEditPicGvAdapter$PicHolder_ViewBinding implements Unbinder {
  private CostcoEditPicGvAdapter.PicHolder target;

  public CostcoEditPicGvAdapter$PicHolder_ViewBinding(CostcoEditPicGvAdapter.PicHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", CornerImageView.class);
    target.cha = Utils.findRequiredViewAsType(source, R.id.cha, "field 'cha'", ImageView.class);
  }

  @Override
  public void unbind() {
    CostcoEditPicGvAdapter.PicHolder target = this.target;
    // Clearing target first makes any later unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.cha = null;
  }
}
