/*
 * Binds the seven views of ReplyRvAdapter's header row holder by id from the given source view,
 * and clears those fields again in unbind. Each lookup throws an exception naming the field if the
 * id is absent or the view has another type, so the header layout must contain all seven ids. No
 * click listeners are set here; the adapter attaches them when it binds the row.
 */
package com.ixravex.qiandian.ui;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class ReplyRvAdapter$ReplyHeadViewHolder_ViewBinding implements Unbinder {
  private ReplyRvAdapter.ReplyHeadViewHolder target;

  public ReplyRvAdapter$ReplyHeadViewHolder_ViewBinding(ReplyRvAdapter.ReplyHeadViewHolder target,
      View source) {
    this.target = target;

    // The quoted text is used only in the error message when this lookup fails.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AppCompatImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", AppCompatTextView.class);
    target.remove = Utils.findRequiredViewAsType(source, R.id.remove, "field 'remove'", AppCompatTextView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", AppCompatTextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AppCompatTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", AppCompatTextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ReplyRvAdapter.ReplyHeadViewHolder target = this.target;
    // target is nulled right after this check, so calling unbind twice throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nickname = null;
    target.remove = null;
    target.tvGood = null;
    target.content = null;
    target.time = null;
    target.count = null;
  }
}
