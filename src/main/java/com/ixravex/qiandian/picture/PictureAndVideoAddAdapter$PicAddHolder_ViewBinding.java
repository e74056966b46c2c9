/*
 * Binds the photo-add holder's iv field to the R.id.iv view of its item, and clears it again on
 * unbind.
 */
package com.ixravex.qiandian.picture;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class PictureAndVideoAddAdapter$PicAddHolder_ViewBinding implements Unbinder {
  private PictureAndVideoAddAdapter.PicAddHolder target;

  public PictureAndVideoAddAdapter$PicAddHolder_ViewBinding(PictureAndVideoAddAdapter.PicAddHolder target,
      View source) {
    this.target = target;

    // Fails at once if the item layout lacks R.id.iv or that view is not a CornerImageView.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", CornerImageView.class);
  }

  @Override
  public void unbind() {
    PictureAndVideoAddAdapter.PicAddHolder target = this.target;
    // A second unbind throws, because the first one drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
  }
}
