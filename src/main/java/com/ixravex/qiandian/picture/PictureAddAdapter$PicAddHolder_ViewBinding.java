/*
 * Binds PictureAddAdapter.PicAddHolder's single iv field to the CornerImageView with id iv in an
 * add-tile view, and nulls it in unbind. A second unbind throws, because the first one clears
 * target.
 */
package com.ixravex.qiandian.picture;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class PictureAddAdapter$PicAddHolder_ViewBinding implements Unbinder {
  private PictureAddAdapter.PicAddHolder target;

  public PictureAddAdapter$PicAddHolder_ViewBinding(PictureAddAdapter.PicAddHolder target,
      View source) {
    this.target = target;

    // Throws when the layout has no view with id iv or that view is not a CornerImageView.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", CornerImageView.class);
  }

  @Override
  public void unbind() {
    PictureAddAdapter.PicAddHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
  }
}
