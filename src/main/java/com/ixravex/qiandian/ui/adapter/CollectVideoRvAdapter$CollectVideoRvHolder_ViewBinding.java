/*
 * Binds the cover, count and box views of a CollectVideoRvAdapter holder by id from the item view,
 * and clears them on unbind; the constructor must run first, and a second unbind throws because
 * target is already null.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class CollectVideoRvAdapter$CollectVideoRvHolder_ViewBinding implements Unbinder {
  private CollectVideoRvAdapter.CollectVideoRvHolder target;

  public CollectVideoRvAdapter$CollectVideoRvHolder_ViewBinding(
      CollectVideoRvAdapter.CollectVideoRvHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception when the id is absent or the view has another
    // type, so the item layout must keep all three ids with these view classes.
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", CornerImageView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    CollectVideoRvAdapter.CollectVideoRvHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.count = null;
    target.box = null;
  }
}
