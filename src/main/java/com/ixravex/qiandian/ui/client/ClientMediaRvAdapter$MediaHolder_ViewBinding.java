/*
 * Connects a ClientMediaRvAdapter.MediaHolder to the views of its inflated item layout and later
 * clears those links. The constructor finds each view by id in the source view and assigns it to
 * the matching holder field. unbind drops the target and sets each of the five fields to null.
 */
package com.ixravex.qiandian.ui.client;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class ClientMediaRvAdapter$MediaHolder_ViewBinding implements Unbinder {
  private ClientMediaRvAdapter.MediaHolder target;

  public ClientMediaRvAdapter$MediaHolder_ViewBinding(ClientMediaRvAdapter.MediaHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted name appears in that error.
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", CornerImageView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", AppCompatTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", AppCompatTextView.class);
    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", AppCompatImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ClientMediaRvAdapter.MediaHolder target = this.target;
    // unbind works only once, because the target reference is nulled on the first call and a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.count = null;
    target.time = null;
    target.box = null;
    target.title = null;
  }
}
