/*
 * Looks up the views of a ClientServiceActivity layout by id, stores them in the activity's
 * fields, and sends clicks on eight of those views to the activity's single onClick method. The
 * constructor does all binding at once, and unbind later undoes it. The view fields kept here let
 * unbind detach each listener after the activity's own fields are already null. A binding can be
 * unbound only once, and a second call throws.
 */
package com.ixravex.qiandian.ui.client;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class ClientServiceActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and unbind uses a null value here to detect
   * that it already ran.
   */
  private ClientServiceActivity target;

  /**
   * Each of these eight references holds a view that received a click listener, so unbind can
   * remove that listener later.
   */
  private View ivBackView;

  private View ivRightView;

  private View vShareView;

  private View vFollowView;

  private View vReplyView;

  private View vInvitationView;

  private View vMask1View;

  private View vMaskView;

  /**
   * Searches the whole window from its decor view, so the activity's content view must already be
   * set; a missing id or a wrong view type makes the lookup fail.
   */
  public ClientServiceActivity_ViewBinding(ClientServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClientServiceActivity_ViewBinding(final ClientServiceActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description appears in the failure message when the id is absent, and the view is
    // cast separately so the uncast reference can be kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still being
    // handled, so a rapid double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view forwards to this same method, which has to tell the views apart by
        // the clicked view's id.
        target.onClick(clickedView);
      }
    });
    // Views without a click handler are found and cast in one call, and no reference to them is
    // kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
    view = Utils.findRequiredView(source, R.id.v_share, "field 'vShare' and method 'onClick'");
    target.vShare = Utils.castView(view, R.id.v_share, "field 'vShare'", LinearLayout.class);
    vShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", AppCompatImageView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_follow, "field 'vFollow' and method 'onClick'");
    target.vFollow = Utils.castView(view, R.id.v_follow, "field 'vFollow'", LinearLayout.class);
    vFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_reply, "field 'vReply' and method 'onClick'");
    target.vReply = Utils.castView(view, R.id.v_reply, "field 'vReply'", LinearLayout.class);
    vReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvInvitation = Utils.findRequiredViewAsType(source, R.id.tv_invitation, "field 'tvInvitation'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_invitation, "field 'vInvitation' and method 'onClick'");
    target.vInvitation = Utils.castView(view, R.id.v_invitation, "field 'vInvitation'", RelativeLayout.class);
    vInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // vMask1 is the only one of the four numbered mask images that takes clicks; vMask2 to vMask4
    // are bound as plain fields.
    view = Utils.findRequiredView(source, R.id.v_mask1, "field 'vMask1' and method 'onClick'");
    target.vMask1 = Utils.castView(view, R.id.v_mask1, "field 'vMask1'", AppCompatImageView.class);
    vMask1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.vMask2 = Utils.findRequiredViewAsType(source, R.id.v_mask2, "field 'vMask2'", AppCompatImageView.class);
    target.vMask3 = Utils.findRequiredViewAsType(source, R.id.v_mask3, "field 'vMask3'", AppCompatImageView.class);
    target.vMask4 = Utils.findRequiredViewAsType(source, R.id.v_mask4, "field 'vMask4'", AppCompatImageView.class);
    // The enclosing mask layout also forwards clicks, so a tap inside it can arrive from either
    // vMask1 or vMask.
    view = Utils.findRequiredView(source, R.id.v_mask, "field 'vMask' and method 'onClick'");
    target.vMask = Utils.castView(view, R.id.v_mask, "field 'vMask'", ConstraintLayout.class);
    vMaskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ClientServiceActivity target = this.target;
    // A second call finds target already null and fails here instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first marks the binding as used before any fields change.
    this.target = null;

    // Nulling the activity's fields stops it from holding views after unbinding, for example after
    // its layout is torn down.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.vTitle = null;
    target.rvLayout = null;
    target.vShare = null;
    target.ivFollow = null;
    target.tvFollow = null;
    target.vFollow = null;
    target.vReply = null;
    target.tvInvitation = null;
    target.vInvitation = null;
    target.vMask1 = null;
    target.vMask2 = null;
    target.vMask3 = null;
    target.vMask4 = null;
    target.vMask = null;

    // Each listener captures the activity, so removing it stops the views from keeping the
    // activity reachable, and the references are then dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    vShareView.setOnClickListener(null);
    vShareView = null;
    vFollowView.setOnClickListener(null);
    vFollowView = null;
    vReplyView.setOnClickListener(null);
    vReplyView = null;
    vInvitationView.setOnClickListener(null);
    vInvitationView = null;
    vMask1View.setOnClickListener(null);
    vMask1View = null;
    vMaskView.setOnClickListener(null);
    vMaskView = null;
  }
}
