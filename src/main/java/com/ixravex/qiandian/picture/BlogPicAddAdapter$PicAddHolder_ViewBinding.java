/*
 * Binds the CornerImageView with id iv inside an add-picture item view to PicAddHolder.iv, failing
 * at construction if the view is missing or of another type, and nulls it again on unbind.
 */
package com.ixravex.qiandian.picture;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class BlogPicAddAdapter$PicAddHolder_ViewBinding implements Unbinder {
  private BlogPicAddAdapter.PicAddHolder target;

  public BlogPicAddAdapter$PicAddHolder_ViewBinding(BlogPicAddAdapter.PicAddHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", CornerImageView.class);
  }

  @Override
  public void unbind() {
    BlogPicAddAdapter.PicAddHolder target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
  }
}
