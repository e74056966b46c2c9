/*
 * Connects TeamSearchActivity's annotated fields to views found under a root view, and routes taps
 * on the back icon and the search view to the activity's onViewClicked. unbind releases those
 * references and listeners and may be called only once.
 */
package com.ixravex.qiandian.ui.personal.v104;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class TeamSearchActivity_ViewBinding implements Unbinder {
  private TeamSearchActivity target;

  private View ivBackView;
  private View vSearchView;

  public TeamSearchActivity_ViewBinding(TeamSearchActivity target) {
    // With only the activity given, views are looked up under the window's decor view, which
    // covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public TeamSearchActivity_ViewBinding(final TeamSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method when the id is absent from
    // the layout, rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // The debouncing listener drops taps that arrive in quick succession before passing one on to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.v_search, "field 'vSearch' and method 'onViewClicked'");
    target.vSearch = Utils.castView(view, R.id.v_search, "field 'vSearch'", AppCompatTextView.class);
    vSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vS = Utils.findRequiredViewAsType(source, R.id.v_s, "field 'vS'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeamSearchActivity target = this.target;
    // A second unbind call finds target already null and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.et = null;
    target.vSearch = null;
    target.vS = null;
    target.tvRight = null;
    target.vTitle = null;

    // Clearing the listeners stops the views from keeping the activity reachable through the
    // anonymous click classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    vSearchView.setOnClickListener(null);
    vSearchView = null;
  }
}
