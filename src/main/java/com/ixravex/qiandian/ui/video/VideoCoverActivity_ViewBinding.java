/*
 * Looks up the activity's views by id, stores them in its fields and sends clicks on two of them
 * to its onViewClicked handler. unbind later clears those fields and detaches both listeners, and
 * it can run only once per binding.
 */
package com.ixravex.qiandian.ui.video;

import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class VideoCoverActivity_ViewBinding implements Unbinder {
  private VideoCoverActivity target;

  private View view7f090645;

  private View view7f0902a4;

  /**
   * The window's decor view is the search root, so the activity's content view must already be set
   * or the required lookups throw.
   */
  public VideoCoverActivity_ViewBinding(VideoCoverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoCoverActivity_ViewBinding(final VideoCoverActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right is both a field and a click target; the view is kept in view7f090645 so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f090645 = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.mThumbnailList = Utils.findRequiredViewAsType(source, R.id.cover_thumbnail_list, "field 'mThumbnailList'", LinearLayout.class);
    target.mSlider = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mSlider'", ImageView.class);
    target.mTextureView = Utils.findRequiredViewAsType(source, R.id.texture_view, "field 'mTextureView'", TextureView.class);
    // iv_back gets no field, only a listener, so its view is kept just for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0902a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VideoCoverActivity target = this.target;
    // Because target is nulled right after this check, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.vTitle = null;
    target.mThumbnailList = null;
    target.mSlider = null;
    target.mTextureView = null;

    // Removing the listeners drops the anonymous classes' hold on the activity.
    view7f090645.setOnClickListener(null);
    view7f090645 = null;
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
  }
}
