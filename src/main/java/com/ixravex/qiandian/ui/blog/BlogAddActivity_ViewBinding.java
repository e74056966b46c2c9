/*
 * Connects BlogAddActivity's view fields and its onViewClicked handler to views in the inflated
 * layout, and undoes that wiring. The constructor looks up each view by id, failing if it is
 * missing or of the wrong type, and sets click listeners on the back and submit views. unbind
 * nulls every field, detaches those listeners and may run only once.
 */
package com.ixravex.qiandian.ui.blog;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class BlogAddActivity_ViewBinding implements Unbinder {
  private BlogAddActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View viewIvBack;

  private View viewBtnSubmit;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public BlogAddActivity_ViewBinding(BlogAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlogAddActivity_ViewBinding(final BlogAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so one tap cannot trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.ivVoucher = Utils.findRequiredViewAsType(source, R.id.iv_voucher, "field 'ivVoucher'", AppCompatImageView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", RecyclerView.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", AppCompatEditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", AppCompatTextView.class);
    target.vMessage = Utils.findRequiredViewAsType(source, R.id.v_message, "field 'vMessage'", FrameLayout.class);
    // The submit view both fills btnSubmit and routes clicks to the same onViewClicked, which
    // tells the two views apart by id.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", AppCompatTextView.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    BlogAddActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.vTitle = null;
    target.ivVoucher = null;
    target.gv = null;
    target.et = null;
    target.tvCount = null;
    target.vMessage = null;
    target.btnSubmit = null;

    // Listeners are removed so the retained views no longer call into the activity after
    // unbinding.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
