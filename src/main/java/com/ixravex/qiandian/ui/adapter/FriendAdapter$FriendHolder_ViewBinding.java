/*
 * Looks up the avatar, nickname and chat views of a friend row by id and stores them in the
 * holder's fields. unbind later clears those fields so the holder no longer references the views,
 * and it may run only once.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class FriendAdapter$FriendHolder_ViewBinding implements Unbinder {
  private FriendAdapter.FriendHolder target;

  @UiThread
  public FriendAdapter$FriendHolder_ViewBinding(FriendAdapter.FriendHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AppCompatImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", AppCompatTextView.class);
    target.chat = Utils.findRequiredViewAsType(source, R.id.chat, "field 'chat'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FriendAdapter.FriendHolder target = this.target;
    // A second unbind finds target already null and fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.nickname = null;
    target.chat = null;
  }
}
