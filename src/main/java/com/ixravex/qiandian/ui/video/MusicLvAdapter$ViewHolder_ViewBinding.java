/*
 * Fills the six view fields of a MusicLvAdapter.ViewHolder from one inflated list row and clears
 * them again on unbind. Each lookup fails if the id is missing from the row or the view has
 * another type, so the row layout and these ids must match. A second unbind throws instead of
 * clearing twice.
 */
package com.ixravex.qiandian.ui.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class MusicLvAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MusicLvAdapter.ViewHolder target;

  public MusicLvAdapter$ViewHolder_ViewBinding(MusicLvAdapter.ViewHolder target, View source) {
    this.target = target;

    // pic is looked up as a CornerImageView, so the row must use that widget for this id.
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.singer = Utils.findRequiredViewAsType(source, R.id.singer, "field 'singer'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'duration'", TextView.class);
    target.love = Utils.findRequiredViewAsType(source, R.id.love, "field 'love'", ImageView.class);
    target.use = Utils.findRequiredViewAsType(source, R.id.use, "field 'use'", TextView.class);
  }

  @Override
  public void unbind() {
    MusicLvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.name = null;
    target.singer = null;
    target.duration = null;
    target.love = null;
    target.use = null;
  }
}
