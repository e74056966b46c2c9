/*
 * Binds the video publish activity's layout views into the activity's fields and sends clicks on
 * the back button, cover image, play area and submit button to its one onViewClicked handler. The
 * constructor looks up each view by id under the given root. A missing view, or one of the wrong
 * type, raises an exception that names the field. The four clickable views are kept so unbind can
 * detach their listeners. unbind may run once: it nulls every bound field and listener, and a
 * second call throws.
 */
package com.ixravex.qiandian.ui.video;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class VideoPublishNewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already released.
   */
  private VideoPublishNewActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners after the activity's
   * fields are nulled.
   */
  private View viewBack;

  private View viewCover;

  private View viewPlay;

  private View viewSubmit;

  public VideoPublishNewActivity_ViewBinding(VideoPublishNewActivity target) {
    // Uses the window's decor view as the search root, so every id must be in the activity's
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPublishNewActivity_ViewBinding(final VideoPublishNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string becomes part of that
    // exception's message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    viewBack = view;
    // DebouncingOnClickListener filters rapid repeat taps before doClick forwards them to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.ivVoucher = Utils.findRequiredViewAsType(source, R.id.iv_voucher, "field 'ivVoucher'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", CornerImageView.class);
    viewCover = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_play, "field 'vPlay' and method 'onViewClicked'");
    target.vPlay = Utils.castView(view, R.id.v_play, "field 'vPlay'", LinearLayout.class);
    viewPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", AppCompatEditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", AppCompatTextView.class);
    target.vMessage = Utils.findRequiredViewAsType(source, R.id.v_message, "field 'vMessage'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", AppCompatTextView.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoPublishNewActivity target = this.target;
    // Stops a second unbind, which would otherwise work on listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.vTitle = null;
    target.ivVoucher = null;
    target.ivCover = null;
    target.vPlay = null;
    target.et = null;
    target.tvCount = null;
    target.vMessage = null;
    target.btnSubmit = null;

    // Removing the listeners drops the views' references to the anonymous listeners, and those
    // listeners hold the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCover.setOnClickListener(null);
    viewCover = null;
    viewPlay.setOnClickListener(null);
    viewPlay = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
