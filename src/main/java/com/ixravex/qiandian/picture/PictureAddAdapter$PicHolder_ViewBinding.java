/*
 * Binds PictureAddAdapter.PicHolder's picture, close icon and close frame to views found by id in
 * a picture cell, and nulls them in unbind. The ids iv, iv_close and close must all exist with
 * matching types, or the constructor throws. unbind works once and then throws, because target is
 * already null.
 */
package com.ixravex.qiandian.picture;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class PictureAddAdapter$PicHolder_ViewBinding implements Unbinder {
  private PictureAddAdapter.PicHolder target;

  public PictureAddAdapter$PicHolder_ViewBinding(PictureAddAdapter.PicHolder target, View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", CornerImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PictureAddAdapter.PicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.ivClose = null;
    target.close = null;
  }
}
