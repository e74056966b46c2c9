/*
 * Fills the four view fields of a CommentListDtoRvHolder (pic, name, btn and spec) by looking up
 * required views of the expected types in the item view. unbind sets them back to null. A missing
 * view or a wrong type makes the lookup throw. A second unbind call throws because the target is
 * cleared on the first.
 */
package com.ixravex.qiandian.ui.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class CommentLvAdapter$CommentListDtoRvHolder_ViewBinding implements Unbinder {
  private CommentLvAdapter.CommentListDtoRvHolder target;

  public CommentLvAdapter$CommentListDtoRvHolder_ViewBinding(CommentLvAdapter.CommentListDtoRvHolder target,
      View source) {
    this.target = target;

    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CornerImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
    target.spec = Utils.findRequiredViewAsType(source, R.id.spec, "field 'spec'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentLvAdapter.CommentListDtoRvHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
    target.name = null;
    target.btn = null;
    target.spec = null;
  }
}
