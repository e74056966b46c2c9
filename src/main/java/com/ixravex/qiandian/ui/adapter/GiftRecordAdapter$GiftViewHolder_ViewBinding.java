/*
 * Binds the five views of a gift-record row (avatar, nickname, content, time and gift icon) into
 * the holder by id, and clears them again on unbind.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class GiftRecordAdapter$GiftViewHolder_ViewBinding implements Unbinder {
  private GiftRecordAdapter.GiftViewHolder target;

  @UiThread
  public GiftRecordAdapter$GiftViewHolder_ViewBinding(GiftRecordAdapter.GiftViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the layout has no view with that id or the view is not of the requested
    // class; the quoted field name shows which one in the error.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", ImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", CornerImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftRecordAdapter.GiftViewHolder target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nickname = null;
    target.content = null;
    target.time = null;
    target.icon = null;
  }
}
