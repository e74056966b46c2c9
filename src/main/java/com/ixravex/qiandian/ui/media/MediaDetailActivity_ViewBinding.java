/*
 * Binds MediaDetailActivity's annotated fields to views in its layout and sends clicks on five
 * views to onViewClicked. The one-argument constructor searches the window's decor view, while the
 * two-argument one takes any root view. Views that carry only a click handler are kept in fields
 * just so unbind can detach their listeners. unbind may run once: it nulls the activity's view
 * fields and removes every listener it set.
 */
package com.ixravex.qiandian.ui.media;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class MediaDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private MediaDetailActivity target;

  private View ivBackView;
  private View tvFocusView;
  private View tvInputView;
  private View vTopView;
  private View vShareView;

  public MediaDetailActivity_ViewBinding(MediaDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MediaDetailActivity_ViewBinding(final MediaDetailActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView helpers throw, quoting the description string, when the id is missing
    // from the layout or has another type, so a layout change fails at bind time.
    target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", MediaDetailPlayer.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvFan = Utils.findRequiredViewAsType(source, R.id.tv_fan, "field 'tvFan'", TextView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_focus, "field 'tvFocus' and method 'onViewClicked'");
    target.tvFocus = Utils.castView(view, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    tvFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
    // tv_input, v_top and v_share have no field in the activity; only their views are stored here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tv_input, "method 'onViewClicked'");
    tvInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_top, "method 'onViewClicked'");
    vTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_share, "method 'onViewClicked'");
    vShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MediaDetailActivity target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.player = null;
    target.ivBack = null;
    target.ivTop = null;
    target.tvTop = null;
    target.tvShare = null;
    target.tvTitle = null;
    target.tvCount = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvFan = null;
    target.tvVideo = null;
    target.tvFocus = null;
    target.rv = null;
    target.bar = null;

    // Removing the listeners stops these views from holding a reference to the activity after
    // unbind.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFocusView.setOnClickListener(null);
    tvFocusView = null;
    tvInputView.setOnClickListener(null);
    tvInputView = null;
    vTopView.setOnClickListener(null);
    vTopView = null;
    vShareView.setOnClickListener(null);
    vShareView = null;
  }
}
