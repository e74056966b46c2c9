/*
 * Looks up R.id.add in the source view and stores it as a CornerImageView in the holder's add
 * field; a missing view or a wrong type throws at bind time. unbind nulls that field and may run
 * only once.
 */
package com.ixravex.qiandian.ui.costco;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class CostcoEditPicGvAdapter$AddHolder_ViewBinding implements Unbinder {
  private CostcoEditPicGvAdapter.AddHolder target;

  public CostcoEditPicGvAdapter$AddHolder_ViewBinding(CostcoEditPicGvAdapter.AddHolder target,
      View source) {
    this.target = target;

    target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", CornerImageView.class);
  }

  @Override
  public void unbind() {
    CostcoEditPicGvAdapter.AddHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add = null;
  }
}
