/*
 * Fills a CommentHolder's seven view fields with views looked up by id in the item view, and
 * empties them again on unbind, so the holder stops referencing those views.
 */
package com.ixravex.qiandian.ui;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class CommentRvAdapter$CommentHolder_ViewBinding implements Unbinder {
  private CommentRvAdapter.CommentHolder target;

  public CommentRvAdapter$CommentHolder_ViewBinding(CommentRvAdapter.CommentHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing from the layout or
    // the view found has a different type.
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
    CommentRvAdapter.CommentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means a second unbind sees null and throws, instead of silently
    // nulling the fields twice.
    this.target = null;

    target.avatar = null;
    target.nickname = null;
    target.tvGood = null;
    target.content = null;
    target.time = null;
    target.count = null;
    // After this the holder's view fields are all null, so holder code that runs later must not
    // touch them.
    target.remove = null;
  }
}
