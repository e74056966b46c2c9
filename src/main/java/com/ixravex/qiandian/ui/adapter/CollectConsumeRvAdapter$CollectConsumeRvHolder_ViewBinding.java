/*
 * Looks up six views of a CollectConsumeRvHolder's item view by resource id and assigns them to
 * the holder's fields, checking each against its expected class; unbind() later nulls all six so
 * the holder drops its view references.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class CollectConsumeRvAdapter$CollectConsumeRvHolder_ViewBinding implements Unbinder {
  private CollectConsumeRvAdapter.CollectConsumeRvHolder target;

  public CollectConsumeRvAdapter$CollectConsumeRvHolder_ViewBinding(
      CollectConsumeRvAdapter.CollectConsumeRvHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class makes construction throw,
    // naming the field in the message.
    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", CornerImageView.class);
    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", AppCompatImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectConsumeRvAdapter.CollectConsumeRvHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields turns a second unbind into the IllegalStateException
    // above.
    this.target = null;

    target.cover = null;
    target.box = null;
    target.name = null;
    target.price = null;
    target.count = null;
    target.root = null;
  }
}
