/*
 * Connects VideoPlayActivity's fields and click handlers to views found by id in a source view,
 * which by default is the window's decor view. Clicks on the back and comment views go to
 * onViewClicked through debouncing listeners. unbind clears the fields and listeners and can run
 * once: a second call throws IllegalStateException.
 */
package com.ixravex.qiandian.ui.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.ixravex.qiandian.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View ivBackView;

  private View commentView;

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayActivity_ViewBinding(final VideoPlayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
    target.ivSvga = Utils.findRequiredViewAsType(source, R.id.iv_svga, "field 'ivSvga'", SVGAImageView.class);
    target.ivMarquee = Utils.findRequiredViewAsType(source, R.id.iv_marquee, "field 'ivMarquee'", ImageView.class);
    // The comment view gets a click listener but no activity field.
    view = Utils.findRequiredView(source, R.id.v_comment, "method 'onViewClicked'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.layout = null;
    target.ivSvga = null;
    target.ivMarquee = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
