/*
 * Connects SetActivity's @BindView fields to views found under a root view. It attaches debounced
 * click listeners that route the nine clickable views to SetActivity.onViewClicked. Each clickable
 * view is also kept in a field of this class so that unbind can remove its listener. unbind then
 * clears every field on the activity and detaches those listeners. It can run only once per
 * binding.
 */
package com.ixravex.qiandian.ui.personal;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

import io.dcloud.feature.weex_switch.SwitchButton;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there is what makes a second unbind fail.
   */
  private SetActivity target;

  /**
   * This field and the eight like it each hold one clickable view, kept only so that unbind can
   * remove that view's click listener.
   */
  private View view2131298177;

  private View view2131298119;

  private View view2131298046;

  private View view2131297998;

  private View view2131298122;

  private View view2131298007;

  private View view2131298130;

  private View view2131296932;

  private View view2131297999;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found.
   */
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // Throws an IllegalStateException naming the field and method when the layout has no view with
    // this id; the description string is used only for that message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // Checks that the found view has the declared type, failing with the field name if it does
    // not.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    view2131296932 = view;
    // Debounced: after one click is handled, further clicks on any debounced listener are ignored
    // until the main thread has processed the current one, which blocks double-opened screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that have no click handler are looked up and type-checked in one call, and no
    // reference to them is kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.v_info, "field 'vInfo' and method 'onViewClicked'");
    target.vInfo = Utils.castView(view, R.id.v_info, "field 'vInfo'", AppCompatTextView.class);
    view2131298119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_account, "field 'vAccount' and method 'onViewClicked'");
    target.vAccount = Utils.castView(view, R.id.v_account, "field 'vAccount'", AppCompatTextView.class);
    view2131297999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch gets no click listener here; its state changes are handled by the listener set in
    // SetActivity.afterCreated.
    target.switchBar = Utils.findRequiredViewAsType(source, R.id.switch_bar, "field 'switchBar'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.v_push, "field 'vPush' and method 'onViewClicked'");
    target.vPush = Utils.castView(view, R.id.v_push, "field 'vPush'", LinearLayout.class);
    view2131298177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInviteRed = Utils.findRequiredViewAsType(source, R.id.tv_invite_red, "field 'tvInviteRed'", AppCompatTextView.class);
    target.tvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'tvInvite'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_invite, "field 'vInvite' and method 'onViewClicked'");
    target.vInvite = Utils.castView(view, R.id.v_invite, "field 'vInvite'", LinearLayout.class);
    view2131298122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_clear, "field 'vClear' and method 'onViewClicked'");
    target.vClear = Utils.castView(view, R.id.v_clear, "field 'vClear'", LinearLayout.class);
    view2131298046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_advice, "field 'vAdvice' and method 'onViewClicked'");
    target.vAdvice = Utils.castView(view, R.id.v_advice, "field 'vAdvice'", AppCompatTextView.class);
    view2131298007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_about, "field 'vAbout' and method 'onViewClicked'");
    target.vAbout = Utils.castView(view, R.id.v_about, "field 'vAbout'", AppCompatTextView.class);
    view2131297998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_logout, "field 'vLogout' and method 'onViewClicked'");
    target.vLogout = Utils.castView(view, R.id.v_logout, "field 'vLogout'", AppCompatTextView.class);
    view2131298130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", LinearLayout.class);
    target.sc = Utils.findRequiredViewAsType(source, R.id.sc, "field 'sc'", ScrollView.class);
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to views of a layout that is being
    // torn down.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.vTitle = null;
    target.vInfo = null;
    target.vAccount = null;
    target.switchBar = null;
    target.vPush = null;
    target.tvInviteRed = null;
    target.tvInvite = null;
    target.vInvite = null;
    target.tvCache = null;
    target.vClear = null;
    target.vAdvice = null;
    target.vAbout = null;
    target.vLogout = null;
    target.bg = null;
    target.sc = null;

    // Removing the listeners drops the views' references, through the anonymous listeners, back to
    // the activity.
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    view2131298119.setOnClickListener(null);
    view2131298119 = null;
    view2131297999.setOnClickListener(null);
    view2131297999 = null;
    view2131298177.setOnClickListener(null);
    view2131298177 = null;
    view2131298122.setOnClickListener(null);
    view2131298122 = null;
    view2131298046.setOnClickListener(null);
    view2131298046 = null;
    view2131298007.setOnClickListener(null);
    view2131298007 = null;
    view2131297998.setOnClickListener(null);
    view2131297998 = null;
    view2131298130.setOnClickListener(null);
    view2131298130 = null;
  }
}
