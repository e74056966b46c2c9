/*
 * Binds the four annotated views of VideoRvHolder to their ids in a video tile, and clears them on
 * unbind. A missing id or a view of the wrong class makes the constructor throw with the field's
 * name.
 */
package com.ixravex.qiandian.ui.holder;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class VideoRvHolder_ViewBinding implements Unbinder {
  private VideoRvHolder target;

  /**
   * The layout must hold all four ids, with the cover as CornerImageView and the name fields as
   * TextView, or the lookup throws.
   */
  public VideoRvHolder_ViewBinding(VideoRvHolder target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", CornerImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", AppCompatImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoRvHolder target = this.target;
    // unbind runs once only: the first call nulls this.target, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means code that touches them after unbind meets a null reference.
    target.ivCover = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvName = null;
  }
}
