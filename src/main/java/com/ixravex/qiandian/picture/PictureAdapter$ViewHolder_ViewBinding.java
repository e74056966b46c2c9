/*
 * Binds the eight view fields of PictureAdapter.ViewHolder to child views of an inflated grid
 * cell, and clears them again in unbind. The constructor looks up each id inside source and casts
 * it to the field's type. unbind nulls every field and works only once per instance, because it
 * drops target before clearing.
 */
package com.ixravex.qiandian.picture;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class PictureAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PictureAdapter.ViewHolder target;

  public PictureAdapter$ViewHolder_ViewBinding(PictureAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, and the message names
    // the field. The cell layout must therefore hold all eight ids.
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", CornerImageView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CornerImageView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", AppCompatImageView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", AppCompatImageView.class);
    target.countEnd = Utils.findRequiredViewAsType(source, R.id.count_end, "field 'countEnd'", TextView.class);
    target.countAll = Utils.findRequiredViewAsType(source, R.id.count_all, "field 'countAll'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", AppCompatTextView.class);
    target.vMore = Utils.findRequiredViewAsType(source, R.id.v_more, "field 'vMore'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PictureAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind hit the null check and throw,
    // instead of silently succeeding.
    this.target = null;

    target.cover = null;
    target.pic = null;
    target.btn = null;
    target.play = null;
    target.countEnd = null;
    target.countAll = null;
    target.tvCount = null;
    target.vMore = null;
  }
}
