/*
 * Connects WalletNewActivity's annotated view fields to views in its layout and routes clicks on
 * the back button and on the four tiles to onViewClicked. The constructor looks up every id in the
 * source view and fails with a message naming the field if a view is missing or has the wrong
 * type. It keeps each clickable view in its own field so that unbind can detach the listeners.
 * unbind nulls every field of the activity and may run only once.
 */
package com.ixravex.qiandian.ui.personal;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class WalletNewActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used there to detect a second call.
   */
  private WalletNewActivity target;

  /**
   * Held apart from the target's fields so that listeners can still be removed after those fields
   * are nulled.
   */
  private View ivBackClickView;

  private View v1ClickView;

  private View v2ClickView;

  private View v3ClickView;

  private View v4ClickView;

  public WalletNewActivity_ViewBinding(WalletNewActivity target) {
    // For an activity, the decor view of its window is the root searched for all ids.
    this(target, target.getWindow().getDecorView());
  }

  public WalletNewActivity_ViewBinding(final WalletNewActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain view first because the same view is used both for the typed field and for
    // the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackClickView = view;
    // A ButterKnife debouncing listener drops rapid repeat clicks before they reach onViewClicked,
    // so a double tap can't start a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and type-checked in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", AppCompatImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v1, "field 'v1' and method 'onViewClicked'");
    target.v1 = Utils.castView(view, R.id.v1, "field 'v1'", ConstraintLayout.class);
    v1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vMask1 = Utils.findRequiredViewAsType(source, R.id.v_mask1, "field 'vMask1'", LinearLayout.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", AppCompatImageView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v2, "field 'v2' and method 'onViewClicked'");
    target.v2 = Utils.castView(view, R.id.v2, "field 'v2'", ConstraintLayout.class);
    v2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vMask2 = Utils.findRequiredViewAsType(source, R.id.v_mask2, "field 'vMask2'", LinearLayout.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", AppCompatImageView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v3, "field 'v3' and method 'onViewClicked'");
    target.v3 = Utils.castView(view, R.id.v3, "field 'v3'", ConstraintLayout.class);
    v3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vMask3 = Utils.findRequiredViewAsType(source, R.id.v_mask3, "field 'vMask3'", LinearLayout.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv4, "field 'iv4'", AppCompatImageView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", AppCompatTextView.class);
    // The red-packet tile is bound like the others, although its tap needs no wallet data.
    view = Utils.findRequiredView(source, R.id.v4, "field 'v4' and method 'onViewClicked'");
    target.v4 = Utils.castView(view, R.id.v4, "field 'v4'", ConstraintLayout.class);
    v4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WalletNewActivity target = this.target;
    // A second unbind throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.vTitle = null;
    target.iv1 = null;
    target.tv1 = null;
    target.v1 = null;
    target.vMask1 = null;
    target.iv2 = null;
    target.tv2 = null;
    target.v2 = null;
    target.vMask2 = null;
    target.iv3 = null;
    target.tv3 = null;
    target.v3 = null;
    target.vMask3 = null;
    target.iv4 = null;
    target.tv4 = null;
    target.v4 = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous listeners.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    v1ClickView.setOnClickListener(null);
    v1ClickView = null;
    v2ClickView.setOnClickListener(null);
    v2ClickView = null;
    v3ClickView.setOnClickListener(null);
    v3ClickView = null;
    v4ClickView.setOnClickListener(null);
    v4ClickView = null;
  }
}
