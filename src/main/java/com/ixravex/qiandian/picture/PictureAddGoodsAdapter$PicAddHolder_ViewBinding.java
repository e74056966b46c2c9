/*
 * Binds PictureAddGoodsAdapter.PicAddHolder's single iv field to the CornerImageView with id iv in
 * an add-tile view, and nulls it in unbind. unbind works once and then throws, since target is
 * cleared.
 */
package com.ixravex.qiandian.picture;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class PictureAddGoodsAdapter$PicAddHolder_ViewBinding implements Unbinder {
  private PictureAddGoodsAdapter.PicAddHolder target;

  public PictureAddGoodsAdapter$PicAddHolder_ViewBinding(PictureAddGoodsAdapter.PicAddHolder target,
      View source) {
    this.target = target;

    // Throws when the id iv is missing from the layout or its view is not a CornerImageView.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", CornerImageView.class);
  }

  @Override
  public void unbind() {
    PictureAddGoodsAdapter.PicAddHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
  }
}
