/*
 * Connects the views of an AgentHomeActivity layout to the activity's fields and sends clicks from
 * nine of those views to the activity's single onClick method, using ButterKnife's Unbinder
 * contract. The constructor finds each view by id, checks its type, and stores it on the target.
 * For each clickable view it also keeps the view here, so unbind can later detach the listener.
 * Construct the binding after the layout is in place, and call unbind at most once; a second call
 * throws.
 */
package com.ixravex.qiandian.ui.personal.v104;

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

public class AgentHomeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind call is detected.
   */
  private AgentHomeActivity target;

  /**
   * Each of these ClickView fields keeps the exact view that received a listener, so unbind can
   * remove the listener even after the target's own fields are nulled.
   */
  private View btGoClickView;

  private View ivRecordClickView;

  private View ivRecord2ClickView;

  private View jump1ClickView;

  private View jump2ClickView;

  private View ivBackClickView;

  private View btSeeClickView;

  private View btShareClickView;

  private View vQuestionClickView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set. If
   * it is not, the first required lookup throws IllegalStateException.
   */
  public AgentHomeActivity_ViewBinding(AgentHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class throws
   * IllegalStateException. The quoted description names the field or method and becomes part of
   * that exception message.
   */
  public AgentHomeActivity_ViewBinding(final AgentHomeActivity target, View source) {
    this.target = target;

    View view;
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", AppCompatImageView.class);
    target.levelBg = Utils.findRequiredViewAsType(source, R.id.level_bg, "field 'levelBg'", AppCompatImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", AppCompatImageView.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", AppCompatTextView.class);
    target.ivInvite = Utils.findRequiredViewAsType(source, R.id.iv_invite, "field 'ivInvite'", AppCompatTextView.class);
    // Clickable views are found untyped first, then cast, because the same plain View reference is
    // needed both for the typed field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.bt_go, "field 'btGo' and method 'onClick'");
    target.btGo = Utils.castView(view, R.id.bt_go, "field 'btGo'", AppCompatTextView.class);
    btGoClickView = view;
    // All nine listeners forward to the same target.onClick, so that method must tell the sources
    // apart by v's id. DebouncingOnClickListener drops clicks that arrive before it re-enables
    // itself on a later main-thread pass, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Stored as plain View with no cast, so the layout may use any view class for these ids.
    target.vCenter = Utils.findRequiredView(source, R.id.v_center, "field 'vCenter'");
    target.vLeft = Utils.findRequiredView(source, R.id.v_left, "field 'vLeft'");
    target.vRight = Utils.findRequiredView(source, R.id.v_right, "field 'vRight'");
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", AppCompatTextView.class);
    target.ivMoney = Utils.findRequiredViewAsType(source, R.id.iv_money, "field 'ivMoney'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'ivRecord' and method 'onClick'");
    target.ivRecord = Utils.castView(view, R.id.iv_record, "field 'ivRecord'", AppCompatTextView.class);
    ivRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", AppCompatTextView.class);
    target.ivMoney2 = Utils.findRequiredViewAsType(source, R.id.iv_money2, "field 'ivMoney2'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_record2, "field 'ivRecord2' and method 'onClick'");
    target.ivRecord2 = Utils.castView(view, R.id.iv_record2, "field 'ivRecord2'", AppCompatTextView.class);
    ivRecord2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.v1 = Utils.findRequiredView(source, R.id.v1, "field 'v1'");
    target.v2 = Utils.findRequiredView(source, R.id.v2, "field 'v2'");
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", AppCompatTextView.class);
    target.tt1 = Utils.findRequiredViewAsType(source, R.id.tt1, "field 'tt1'", AppCompatTextView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", AppCompatTextView.class);
    target.tt2 = Utils.findRequiredViewAsType(source, R.id.tt2, "field 'tt2'", AppCompatTextView.class);
    target.t3 = Utils.findRequiredViewAsType(source, R.id.t3, "field 't3'", AppCompatTextView.class);
    target.tt3 = Utils.findRequiredViewAsType(source, R.id.tt3, "field 'tt3'", AppCompatTextView.class);
    target.l2 = Utils.findRequiredViewAsType(source, R.id.l2, "field 'l2'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.jump1, "field 'jump1' and method 'onClick'");
    target.jump1 = Utils.castView(view, R.id.jump1, "field 'jump1'", LinearLayout.class);
    jump1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jump2, "field 'jump2' and method 'onClick'");
    target.jump2 = Utils.castView(view, R.id.jump2, "field 'jump2'", LinearLayout.class);
    jump2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_see, "field 'btSee' and method 'onClick'");
    target.btSee = Utils.castView(view, R.id.bt_see, "field 'btSee'", AppCompatTextView.class);
    btSeeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_share, "field 'btShare' and method 'onClick'");
    target.btShare = Utils.castView(view, R.id.bt_share, "field 'btShare'", AppCompatTextView.class);
    btShareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only a click is bound here; no target field receives this view, so unbind has nothing to
    // null for it apart from its listener.
    view = Utils.findRequiredView(source, R.id.v_question, "method 'onClick'");
    vQuestionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target before anything else makes a second unbind fail
    // at the null check, not partway through the clearing.
    AgentHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references to the view hierarchy after
    // teardown. Any code reading these fields after unbind sees null.
    target.level = null;
    target.levelBg = null;
    target.ivAvatar = null;
    target.ivName = null;
    target.ivInvite = null;
    target.btGo = null;
    target.vCenter = null;
    target.vLeft = null;
    target.vRight = null;
    target.tv1 = null;
    target.ivMoney = null;
    target.ivRecord = null;
    target.tv2 = null;
    target.ivMoney2 = null;
    target.ivRecord2 = null;
    target.v1 = null;
    target.v2 = null;
    target.t1 = null;
    target.tt1 = null;
    target.t2 = null;
    target.tt2 = null;
    target.t3 = null;
    target.tt3 = null;
    target.l2 = null;
    target.jump1 = null;
    target.jump2 = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.vTitle = null;
    target.btSee = null;
    target.btShare = null;

    // Removing each listener breaks the link from the view back to the target through the
    // anonymous listener. This includes vQuestionClickView, which has no target field.
    btGoClickView.setOnClickListener(null);
    btGoClickView = null;
    ivRecordClickView.setOnClickListener(null);
    ivRecordClickView = null;
    ivRecord2ClickView.setOnClickListener(null);
    ivRecord2ClickView = null;
    jump1ClickView.setOnClickListener(null);
    jump1ClickView = null;
    jump2ClickView.setOnClickListener(null);
    jump2ClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    btSeeClickView.setOnClickListener(null);
    btSeeClickView = null;
    btShareClickView.setOnClickListener(null);
    btShareClickView = null;
    vQuestionClickView.setOnClickListener(null);
    vQuestionClickView = null;
  }
}
