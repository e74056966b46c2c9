/*
 * Binds the seven views of a reply row in ReplyRvAdapter by id from the given source view, and
 * clears them in unbind. A missing id or a view of the wrong type makes the lookup throw, with the
 * quoted field name in the message. The adapter sets the click handlers itself, so this binding
 * assigns fields only.
 */
package com.ixravex.qiandian.ui;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class ReplyRvAdapter$ReplyViewHolder_ViewBinding implements Unbinder {
  private ReplyRvAdapter.ReplyViewHolder target;

  /**
   * source is the root searched for every id; the ids must lie inside that view's hierarchy.
   */
  public ReplyRvAdapter$ReplyViewHolder_ViewBinding(ReplyRvAdapter.ReplyViewHolder target,
      View source) {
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
    ReplyRvAdapter.ReplyViewHolder target = this.target;
    // The first unbind nulls target, so any later call fails at this check.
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
