/*
 * Binds SearchCustomView's four view fields by id from a source view, and clears them again on
 * unbind. Each lookup uses findRequiredViewAsType, which throws if the id is missing or the view
 * has another type.
 */
package com.ixravex.qiandian.view;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class SearchCustomView_ViewBinding implements Unbinder {
  private SearchCustomView target;

  public SearchCustomView_ViewBinding(SearchCustomView target) {
    // The custom view serves as its own search root.
    this(target, target);
  }

  public SearchCustomView_ViewBinding(SearchCustomView target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", AppCompatEditText.class);
    target.vDelete = Utils.findRequiredViewAsType(source, R.id.v_delete, "field 'vDelete'", FrameLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SearchCustomView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.et = null;
    target.vDelete = null;
    target.tvSearch = null;
  }
}
