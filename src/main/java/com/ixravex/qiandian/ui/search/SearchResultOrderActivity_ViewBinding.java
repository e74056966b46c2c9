/*
 * Wires SearchResultOrderActivity's fields to views looked up by id under a root view, and routes
 * clicks on the back icon and the search view to the activity's onViewClicked. The constructor
 * fails at once with an exception if a required id is missing or its view has an unexpected type.
 * unbind clears the fields, then detaches both listeners, and may run only once per instance.
 */
package com.ixravex.qiandian.ui.search;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class SearchResultOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here marks the bindings as already
   * cleared.
   */
  private SearchResultOrderActivity target;

  /**
   * The raw views are kept so unbind can detach their click listeners; only iv_back and v_search
   * get listeners, so only they need a handle.
   */
  private View ivBackView;

  private View vSearchView;

  public SearchResultOrderActivity_ViewBinding(SearchResultOrderActivity target) {
    // Searches from the window's decor view, so every id below must exist somewhere in the
    // activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultOrderActivity_ViewBinding(final SearchResultOrderActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // A repeat click that arrives before the previous one has been handled is dropped; both
    // clickable views share onViewClicked, which must tell them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.v_search, "field 'vSearch' and method 'onViewClicked'");
    target.vSearch = Utils.castView(view, R.id.v_search, "field 'vSearch'", AppCompatTextView.class);
    vSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vS = Utils.findRequiredViewAsType(source, R.id.v_s, "field 'vS'", LinearLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    SearchResultOrderActivity target = this.target;
    // target is nulled before anything else is cleared, so a second unbind throws here instead of
    // touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.et = null;
    target.vSearch = null;
    target.vS = null;
    target.tvRight = null;
    target.vTitle = null;
    target.container = null;
    target.ivTop = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    vSearchView.setOnClickListener(null);
    vSearchView = null;
  }
}
