/*
 * Wires a TopAdapter row holder to its child views and releases them again. The constructor looks
 * up five views of the row by id and assigns them to the holder's fields. unbind may be called
 * only once afterwards to clear them.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class TopAdapter$TopViewHolder_ViewBinding implements Unbinder {
  private TopAdapter.TopViewHolder target;

  public TopAdapter$TopViewHolder_ViewBinding(TopAdapter.TopViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class, so
    // the row layout must contain all five ids.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AppCompatImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", CornerImageView.class);
  }

  @Override
  public void unbind() {
    TopAdapter.TopViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nickname = null;
    target.content = null;
    target.time = null;
    target.icon = null;
  }
}
