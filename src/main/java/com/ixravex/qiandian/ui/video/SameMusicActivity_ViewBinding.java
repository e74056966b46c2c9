/*
 * Binds the views of a same-music screen's layout onto the activity's fields and routes clicks on
 * the cover, back and add views to the activity's onViewClicked. The constructor looks up each
 * view by id under a source root and keeps the three clicked views in fields. unbind uses those
 * fields to detach the listeners, clears the activity's view fields and may run only once.
 */
package com.ixravex.qiandian.ui.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class SameMusicActivity_ViewBinding implements Unbinder {
  private SameMusicActivity target;

  private View view7f0902be;

  private View view7f0902a4;

  private View view7f0906d1;

  /**
   * The decor view is the search root here, so the activity's content view must already be set, or
   * the required lookups throw.
   */
  public SameMusicActivity_ViewBinding(SameMusicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SameMusicActivity_ViewBinding(final SameMusicActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    // Looked up once as a plain View so the same reference can be cast into ivCover and also given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onViewClicked'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", CornerImageView.class);
    // Kept here because unbind nulls ivCover on the activity but still needs this view to remove
    // its listener.
    view7f0902be = view;
    // All three listeners pass the clicked view itself, so onViewClicked must tell cover, back and
    // add apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
    // Back and add have no activity field; this binding holds the only reference to them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0902a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_add, "method 'onViewClicked'");
    view7f0906d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SameMusicActivity target = this.target;
    // target is cleared before anything else, so a second unbind reaches this check and throws
    // instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;
    target.ivCover = null;
    target.ivPlay = null;
    target.tvName = null;
    target.tvCount = null;
    target.rv = null;
    target.bar = null;

    // Removing the listeners drops the anonymous listener objects, each of which captures the
    // activity as target.
    view7f0902be.setOnClickListener(null);
    view7f0902be = null;
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
    view7f0906d1.setOnClickListener(null);
    view7f0906d1 = null;
  }
}
