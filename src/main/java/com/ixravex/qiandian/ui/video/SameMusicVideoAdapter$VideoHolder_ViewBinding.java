/*
 * Binds the cover image and count text of one grid item onto the holder's fields by looking up
 * their ids under the item's root view, and clears them again on unbind.
 */
package com.ixravex.qiandian.ui.video;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class SameMusicVideoAdapter$VideoHolder_ViewBinding implements Unbinder {
  private SameMusicVideoAdapter.VideoHolder target;

  public SameMusicVideoAdapter$VideoHolder_ViewBinding(SameMusicVideoAdapter.VideoHolder target,
      View source) {
    this.target = target;

    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", CornerImageView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  public void unbind() {
    SameMusicVideoAdapter.VideoHolder target = this.target;
    // A second unbind throws, because the first one sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.count = null;
  }
}
