/*
 * Binds PictureAddGoodsAdapter.PicHolder's picture and close frame to the views with ids iv and
 * close in a picture cell, and nulls both in unbind. A missing id or a wrong view type makes the
 * constructor throw. A second unbind throws, because target is already null.
 */
package com.ixravex.qiandian.picture;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class PictureAddGoodsAdapter$PicHolder_ViewBinding implements Unbinder {
  private PictureAddGoodsAdapter.PicHolder target;

  public PictureAddGoodsAdapter$PicHolder_ViewBinding(PictureAddGoodsAdapter.PicHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", CornerImageView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PictureAddGoodsAdapter.PicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.close = null;
  }
}
