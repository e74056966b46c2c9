/*
 * Connects InvitationActivity's annotated fields and its onClick method to views in a layout. The
 * constructor looks up five text and frame views and stores them directly on the activity. It then
 * attaches one click listener to each of four views, and every listener forwards to the same
 * onClick, which tells them apart by id. unbind reverses all of this exactly once.
 */
package com.ixravex.qiandian.ui.act;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  /**
   * The four clickable views are kept here only so that unbind can detach their listeners.
   */
  private View viewIvBack;

  private View viewTvRight;

  private View viewRedPacket;

  private View viewVoucher;

  public InvitationActivity_ViewBinding(InvitationActivity target) {
    // With no explicit root, the activity's decor view is searched, so every id in the window can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong class. The
    // quoted text names the field in that error.
    target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tvVoucher'", AppCompatTextView.class);
    target.tvVoucher1 = Utils.findRequiredViewAsType(source, R.id.tv_voucher1, "field 'tvVoucher1'", AppCompatTextView.class);
    target.tvRedPacket = Utils.findRequiredViewAsType(source, R.id.tv_red_packet, "field 'tvRedPacket'", AppCompatTextView.class);
    target.tvRedPacket1 = Utils.findRequiredViewAsType(source, R.id.tv_red_packet1, "field 'tvRedPacket1'", AppCompatTextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // The debouncing listener drops rapid repeat clicks. Because of this, a double tap on back or
    // on a record view does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_voucher, "method 'onClick'");
    viewVoucher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_red_packet, "method 'onClick'");
    viewRedPacket = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    InvitationActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so that this binding no longer holds on to the
    // activity.
    this.target = null;

    target.tvVoucher = null;
    target.tvVoucher1 = null;
    target.tvRedPacket = null;
    target.tvRedPacket1 = null;
    target.vTitle = null;

    // Removing the listeners breaks the reference each listener keeps to the activity through the
    // captured target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewVoucher.setOnClickListener(null);
    viewVoucher = null;
    viewRedPacket.setOnClickListener(null);
    viewRedPacket = null;
  }
}
