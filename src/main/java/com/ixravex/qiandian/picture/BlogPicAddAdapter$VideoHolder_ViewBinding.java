/*
 * Fills a VideoHolder's iv, vPlay, btChangeCover and close fields from the video item view by id
 * and type, throwing at construction when any required view is absent or of another class; unbind
 * nulls the same four fields.
 */
package com.ixravex.qiandian.picture;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class BlogPicAddAdapter$VideoHolder_ViewBinding implements Unbinder {
  private BlogPicAddAdapter.VideoHolder target;

  public BlogPicAddAdapter$VideoHolder_ViewBinding(BlogPicAddAdapter.VideoHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", CornerImageView.class);
    target.vPlay = Utils.findRequiredViewAsType(source, R.id.v_play, "field 'vPlay'", AppCompatImageView.class);
    target.btChangeCover = Utils.findRequiredViewAsType(source, R.id.bt_change_cover, "field 'btChangeCover'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BlogPicAddAdapter.VideoHolder target = this.target;
    // target is cleared before the fields, so the holder is released once and a repeated unbind
    // throws IllegalStateException instead of touching it again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.vPlay = null;
    target.btChangeCover = null;
    target.close = null;
  }
}
