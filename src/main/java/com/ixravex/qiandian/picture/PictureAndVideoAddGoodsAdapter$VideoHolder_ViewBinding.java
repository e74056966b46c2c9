/*
 * Binds the goods video holder's iv and close fields to the R.id.iv and R.id.close views of its
 * item, and nulls both on unbind.
 */
package com.ixravex.qiandian.picture;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class PictureAndVideoAddGoodsAdapter$VideoHolder_ViewBinding implements Unbinder {
  private PictureAndVideoAddGoodsAdapter.VideoHolder target;

  public PictureAndVideoAddGoodsAdapter$VideoHolder_ViewBinding(PictureAndVideoAddGoodsAdapter.VideoHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if its view is missing or has another type.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", CornerImageView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PictureAndVideoAddGoodsAdapter.VideoHolder target = this.target;
    // A second unbind throws, because the first one drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.close = null;
  }
}
