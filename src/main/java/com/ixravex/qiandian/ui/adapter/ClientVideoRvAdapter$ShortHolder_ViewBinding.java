/*
 * Binds the three view fields of ClientVideoRvAdapter.ShortHolder from an item view by id, and
 * clears them again on unbind.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class ClientVideoRvAdapter$ShortHolder_ViewBinding implements Unbinder {
  private ClientVideoRvAdapter.ShortHolder target;

  /**
   * Each lookup throws if the id is missing or the view has another type, naming the field in the
   * message.
   */
  public ClientVideoRvAdapter$ShortHolder_ViewBinding(ClientVideoRvAdapter.ShortHolder target,
      View source) {
    this.target = target;

    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", CornerImageView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    ClientVideoRvAdapter.ShortHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.count = null;
    target.box = null;
  }
}
