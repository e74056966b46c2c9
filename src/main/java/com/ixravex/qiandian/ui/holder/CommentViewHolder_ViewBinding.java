/*
 * Binds the seven annotated views of CommentViewHolder to their ids in a row view, and clears them
 * again on unbind. Lookups fail with an exception naming the field if an id is missing or a view
 * has the wrong class. After unbind the holder's fields read null, and a second unbind throws.
 */
package com.ixravex.qiandian.ui.holder;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class CommentViewHolder_ViewBinding implements Unbinder {
  private CommentViewHolder target;

  /**
   * The target is kept so that unbind can reach the same holder later. Each lookup searches
   * source, so source must be the root of the inflated comment row.
   */
  public CommentViewHolder_ViewBinding(CommentViewHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AppCompatImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", AppCompatTextView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", AppCompatTextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AppCompatTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", AppCompatTextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", AppCompatTextView.class);
    target.remove = Utils.findRequiredViewAsType(source, R.id.remove, "field 'remove'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    CommentViewHolder target = this.target;
    // Clearing this.target before nulling the fields makes any repeat call hit this check and
    // fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nickname = null;
    target.tvGood = null;
    target.content = null;
    target.time = null;
    target.count = null;
    target.remove = null;
  }
}
