/*
 * Binds MusicMainActivity's annotated view fields from a source view and routes clicks on tv_right
 * and iv_back to onViewClicked through debouncing listeners; unbind reverses all of it.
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

public class MusicMainActivity_ViewBinding implements Unbinder {
  private MusicMainActivity target;

  private View viewIvBack;

  private View viewTvRight;

  public MusicMainActivity_ViewBinding(MusicMainActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MusicMainActivity_ViewBinding(final MusicMainActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right is both a field and a click target, so it is looked up once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SwipeRefreshLayout.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.bar, "field 'bar'", ProgressBar.class);
    // iv_back has only a click binding and no field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MusicMainActivity target = this.target;
    // A second unbind throws, because the target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRight = null;
    target.vTitle = null;
    target.lv = null;
    target.srl = null;
    target.bar = null;

    // Listeners are removed so that the views no longer call into the activity.
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
