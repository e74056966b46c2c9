/*
 * Attaches the eight views of a FootMark row holder by id and drops them again in unbind. Seven
 * are fetched with a type check against CornerImageView, AppCompatImageView, FrameLayout or
 * TextView. iv1 is fetched as a plain View, so any view type with that id is accepted. A missing
 * id fails when the holder is created.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class MyFootRvAdapter$MyFootRvHolder_ViewBinding implements Unbinder {
  private MyFootRvAdapter.MyFootRvHolder target;

  public MyFootRvAdapter$MyFootRvHolder_ViewBinding(MyFootRvAdapter.MyFootRvHolder target,
      View source) {
    this.target = target;

    target.cover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'cover'", CornerImageView.class);
    target.cover1 = Utils.findRequiredViewAsType(source, R.id.cover1, "field 'cover1'", CornerImageView.class);
    target.box = Utils.findRequiredViewAsType(source, R.id.box, "field 'box'", AppCompatImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", FrameLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    // No cast is applied here, matching the holder's field type of View.
    target.iv1 = Utils.findRequiredView(source, R.id.iv1, "field 'iv1'");
  }

  @Override
  public void unbind() {
    MyFootRvAdapter.MyFootRvHolder target = this.target;
    // Calling unbind twice throws, since the first call nulls target before it clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cover = null;
    target.cover1 = null;
    target.box = null;
    target.iv = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.iv1 = null;
  }
}
