/*
 * Looks up each view of a blog-circle row by resource id inside the given root view and stores it
 * in the matching holder field, and unbind later nulls those same fields.
 */
package com.ixravex.qiandian.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class BlogCircleRvAdapter$BlogRvHolder_ViewBinding implements Unbinder {
  private BlogCircleRvAdapter.BlogRvHolder target;

  /**
   * Each lookup fails with an exception naming the field when the id is missing from the layout or
   * its view has another type, so the layout and the holder fields must stay in step.
   */
  public BlogCircleRvAdapter$BlogRvHolder_ViewBinding(BlogCircleRvAdapter.BlogRvHolder target,
      View source) {
    this.target = target;

    target.ivBlog = Utils.findRequiredViewAsType(source, R.id.iv_blog, "field 'ivBlog'", CornerImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", AppCompatImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", AppCompatTextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AppCompatImageView.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", AppCompatTextView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", AppCompatTextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlogCircleRvAdapter.BlogRvHolder target = this.target;
    // Unbinding is allowed once, and a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so the binding no longer
    // holds the holder even though this object may live on.
    this.target = null;

    target.ivBlog = null;
    target.ivPlay = null;
    target.content = null;
    target.avatar = null;
    target.nickname = null;
    target.tvGood = null;
    target.ll = null;
  }
}
