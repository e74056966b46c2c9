/*
 * Binds the thumbnail image, the VideoInfoView overlay and the root frame of one video page onto
 * the holder's fields by id. unbind clears all three fields and throws if the binding was already
 * cleared.
 */
package com.ixravex.qiandian.ui.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class VideoAdapter$VideoHolder_ViewBinding implements Unbinder {
  private VideoAdapter.VideoHolder target;

  public VideoAdapter$VideoHolder_ViewBinding(VideoAdapter.VideoHolder target, View source) {
    this.target = target;

    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.vInfo = Utils.findRequiredViewAsType(source, R.id.v_info, "field 'vInfo'", VideoInfoView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    VideoAdapter.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.ivThumb = null;
    target.vInfo = null;
    target.root = null;
  }
}
