/*
 * Fills a PicHolder's pic and btn fields with views looked up by id in the source view, and nulls
 * them again on unbind. The target reference is cleared before the fields, so a second unbind
 * finds it null and throws instead of running twice.
 */
package com.ixravex.qiandian.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class CommentLvAdapter$PicHolder_ViewBinding implements Unbinder {
  private CommentLvAdapter.PicHolder target;

  public CommentLvAdapter$PicHolder_ViewBinding(CommentLvAdapter.PicHolder target, View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CornerImageView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommentLvAdapter.PicHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.btn = null;
  }
}
