/*
 * Binds the CornerImageView with id iv inside an add-video item view to VideoAddHolder.iv, failing
 * at construction if it is missing or mistyped, and clears it on unbind.
 */
package com.ixravex.qiandian.picture;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class BlogPicAddAdapter$VideoAddHolder_ViewBinding implements Unbinder {
  private BlogPicAddAdapter.VideoAddHolder target;

  public BlogPicAddAdapter$VideoAddHolder_ViewBinding(BlogPicAddAdapter.VideoAddHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", CornerImageView.class);
  }

  @Override
  public void unbind() {
    BlogPicAddAdapter.VideoAddHolder target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
  }
}
