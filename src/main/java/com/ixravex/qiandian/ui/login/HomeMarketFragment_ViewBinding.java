/*
 * Looks up the fragment's views inside a source view and assigns each one, cast to its expected
 * type, to the matching field of the target fragment. Four containers (the two "L" layouts plus
 * vSkill and vCollage) also get a click listener that forwards to target.onViewClicked, so that
 * single method must tell them apart by the view it receives. unbind undoes all of this: it nulls
 * every field, detaches the four listeners and clears target. The constructor has to run before
 * unbind, and unbind may run only once.
 */
package com.ixravex.qiandian.ui.login;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.HomeZoomGoodsView;
import com.ixravex.qiandian.view.TimerCustomView;

public class HomeMarketFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; a null value here is how unbind detects that the bindings
   * were already cleared.
   */
  private HomeMarketFragment target;

  /**
   * The four clickable views are kept separately so unbind can remove the listeners from exactly
   * the views they were attached to, even after the fragment's own fields have been nulled.
   */
  private View skillLClickView;
  private View collageLClickView;
  private View skillClickView;
  private View collageClickView;

  /**
   * Every lookup is required: ButterKnife's Utils throws if the id is absent from source or the
   * view has the wrong class, and the quoted description names the field in that error.
   */
  public HomeMarketFragment_ViewBinding(final HomeMarketFragment target, View source) {
    this.target = target;

    View view;
    target.bgMark1 = Utils.findRequiredViewAsType(source, R.id.bg_mark1, "field 'bgMark1'", CornerImageView.class);
    target.ivSkill1 = Utils.findRequiredViewAsType(source, R.id.iv_skill1, "field 'ivSkill1'", AppCompatImageView.class);
    target.timerSkill1 = Utils.findRequiredViewAsType(source, R.id.timer_skill1, "field 'timerSkill1'", TimerCustomView.class);
    target.tvSkillTip1 = Utils.findRequiredViewAsType(source, R.id.tv_skill_tip1, "field 'tvSkillTip1'", AppCompatTextView.class);
    target.tvSkill1 = Utils.findRequiredViewAsType(source, R.id.tv_skill1, "field 'tvSkill1'", AppCompatTextView.class);
    target.vSkillZoom1 = Utils.findRequiredViewAsType(source, R.id.v_skill_zoom1, "field 'vSkillZoom1'", HomeZoomGoodsView.class);
    // Clickable views are found as plain View first and cast afterwards, because the uncast view
    // is also needed to attach the listener and to keep for unbind.
    view = Utils.findRequiredView(source, R.id.v_skill_l, "field 'vSkillL' and method 'onViewClicked'");
    target.vSkillL = Utils.castView(view, R.id.v_skill_l, "field 'vSkillL'", LinearLayout.class);
    skillLClickView = view;
    // ButterKnife's DebouncingOnClickListener drops extra clicks that arrive in quick succession,
    // so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCollage1 = Utils.findRequiredViewAsType(source, R.id.iv_collage1, "field 'ivCollage1'", AppCompatImageView.class);
    target.tvCollage1 = Utils.findRequiredViewAsType(source, R.id.tv_collage1, "field 'tvCollage1'", AppCompatTextView.class);
    target.vCollageZoom1 = Utils.findRequiredViewAsType(source, R.id.v_collage_zoom1, "field 'vCollageZoom1'", HomeZoomGoodsView.class);
    view = Utils.findRequiredView(source, R.id.v_collage_l, "field 'vCollageL' and method 'onViewClicked'");
    target.vCollageL = Utils.castView(view, R.id.v_collage_l, "field 'vCollageL'", LinearLayout.class);
    collageLClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vBoth is bound as a field only; it gets no click handler.
    target.vBoth = Utils.findRequiredViewAsType(source, R.id.v_both, "field 'vBoth'", RelativeLayout.class);
    target.bgMark2 = Utils.findRequiredViewAsType(source, R.id.bg_mark2, "field 'bgMark2'", CornerImageView.class);
    target.ivSkill2 = Utils.findRequiredViewAsType(source, R.id.iv_skill2, "field 'ivSkill2'", AppCompatImageView.class);
    target.timerSkill2 = Utils.findRequiredViewAsType(source, R.id.timer_skill2, "field 'timerSkill2'", TimerCustomView.class);
    target.tvSkillTip2 = Utils.findRequiredViewAsType(source, R.id.tv_skill_tip2, "field 'tvSkillTip2'", AppCompatTextView.class);
    target.tvSkill2 = Utils.findRequiredViewAsType(source, R.id.tv_skill2, "field 'tvSkill2'", AppCompatTextView.class);
    target.vSkillZoom2 = Utils.findRequiredViewAsType(source, R.id.v_skill_zoom2, "field 'vSkillZoom2'", HomeZoomGoodsView.class);
    view = Utils.findRequiredView(source, R.id.v_skill, "field 'vSkill' and method 'onViewClicked'");
    target.vSkill = Utils.castView(view, R.id.v_skill, "field 'vSkill'", RelativeLayout.class);
    skillClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bgMark3 = Utils.findRequiredViewAsType(source, R.id.bg_mark3, "field 'bgMark3'", CornerImageView.class);
    target.ivCollage2 = Utils.findRequiredViewAsType(source, R.id.iv_collage2, "field 'ivCollage2'", AppCompatImageView.class);
    target.tvCollage2 = Utils.findRequiredViewAsType(source, R.id.tv_collage2, "field 'tvCollage2'", AppCompatTextView.class);
    target.vCollageZoom2 = Utils.findRequiredViewAsType(source, R.id.v_collage_zoom2, "field 'vCollageZoom2'", HomeZoomGoodsView.class);
    view = Utils.findRequiredView(source, R.id.v_collage, "field 'vCollage' and method 'onViewClicked'");
    target.vCollage = Utils.castView(view, R.id.v_collage, "field 'vCollage'", RelativeLayout.class);
    collageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field before any other work makes a second
    // unbind call fail with IllegalStateException instead of running again.
    HomeMarketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that belong to a layout which
    // may already be gone.
    target.bgMark1 = null;
    target.ivSkill1 = null;
    target.timerSkill1 = null;
    target.tvSkillTip1 = null;
    target.tvSkill1 = null;
    target.vSkillZoom1 = null;
    target.vSkillL = null;
    target.ivCollage1 = null;
    target.tvCollage1 = null;
    target.vCollageZoom1 = null;
    target.vCollageL = null;
    target.vBoth = null;
    target.bgMark2 = null;
    target.ivSkill2 = null;
    target.timerSkill2 = null;
    target.tvSkillTip2 = null;
    target.tvSkill2 = null;
    target.vSkillZoom2 = null;
    target.vSkill = null;
    target.bgMark3 = null;
    target.ivCollage2 = null;
    target.tvCollage2 = null;
    target.vCollageZoom2 = null;
    target.vCollage = null;

    // Each anonymous listener captures the final target parameter, so clearing it also removes the
    // view's path back to the fragment.
    skillLClickView.setOnClickListener(null);
    skillLClickView = null;
    collageLClickView.setOnClickListener(null);
    collageLClickView = null;
    skillClickView.setOnClickListener(null);
    skillClickView = null;
    collageClickView.setOnClickListener(null);
    collageClickView = null;
  }
}
