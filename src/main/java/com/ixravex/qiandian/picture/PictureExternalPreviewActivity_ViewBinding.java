/*
 * Connects the activity's four annotated view fields to views found by ID, using ButterKnife's
 * required lookup. That lookup throws when a view is missing or has the wrong type. unbind nulls
 * the fields and the stored target; calling it a second time throws IllegalStateException.
 */
package com.ixravex.qiandian.picture;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.luck.picture.lib.widget.PreviewViewPager;
import com.ixravex.qiandian.R;

public class PictureExternalPreviewActivity_ViewBinding implements Unbinder {
  private PictureExternalPreviewActivity target;

  public PictureExternalPreviewActivity_ViewBinding(PictureExternalPreviewActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public PictureExternalPreviewActivity_ViewBinding(PictureExternalPreviewActivity target,
      View source) {
    this.target = target;

    target.previewPager = Utils.findRequiredViewAsType(source, R.id.preview_pager, "field 'previewPager'", PreviewViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PictureExternalPreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.previewPager = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.vTitle = null;
  }
}
