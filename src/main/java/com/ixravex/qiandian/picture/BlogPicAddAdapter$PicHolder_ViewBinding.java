/*
 * Looks up the iv image, bt_change_cover text and close frame views in a picture item view and
 * assigns them to a PicHolder's fields, failing at construction if any is missing or mistyped.
 */
package com.ixravex.qiandian.picture;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class BlogPicAddAdapter$PicHolder_ViewBinding implements Unbinder {
  private BlogPicAddAdapter.PicHolder target;

  public BlogPicAddAdapter$PicHolder_ViewBinding(BlogPicAddAdapter.PicHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", CornerImageView.class);
    target.btChangeCover = Utils.findRequiredViewAsType(source, R.id.bt_change_cover, "field 'btChangeCover'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BlogPicAddAdapter.PicHolder target = this.target;
    // Clearing target first makes unbind one-shot: a second call throws IllegalStateException, and
    // all three fields are then set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.btChangeCover = null;
    target.close = null;
  }
}
