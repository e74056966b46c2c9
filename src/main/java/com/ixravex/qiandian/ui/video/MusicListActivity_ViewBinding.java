/*
 * Connects the views of a MusicListActivity layout to that activity's fields and sends taps on the
 * back button to its onViewClicked method. The constructor looks up each required view under the
 * source view, checks its type and stores it on the target. It also keeps the back button so that
 * unbind can clear its listener later. unbind may be called at most once, and it nulls every
 * stored view and the target.
 */
package com.ixravex.qiandian.ui.video;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class MusicListActivity_ViewBinding implements Unbinder {
  private MusicListActivity target;

  private View viewBack;

  public MusicListActivity_ViewBinding(MusicListActivity target) {
    // With only the activity given, lookups start from the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MusicListActivity_ViewBinding(final MusicListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.vEmpty = Utils.findRequiredViewAsType(source, R.id.v_empty, "field 'vEmpty'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MusicListActivity target = this.target;
    // A second unbind fails here rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.vTitle = null;
    target.lv = null;
    target.srl = null;
    target.vEmpty = null;
    target.bar = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
