/*
 * Binds the activity's sixteen view fields by id and attaches click listeners to eight of them
 * (back, skip, avatar, camera, birthday, man, woman and next), each forwarding to
 * target.onViewClicked. The one-argument constructor searches the whole window decor view, while
 * the two-argument one takes any source view. unbind nulls every field, detaches the eight
 * listeners and clears target, so the bindings cannot be cleared twice.
 */
package com.ixravex.qiandian.ui.login;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class InfoEditActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null here signals that unbind has already run.
   */
  private InfoEditActivity target;

  /**
   * These references to the clickable views let unbind remove the same listeners it attached,
   * independent of the activity's fields.
   */
  private View ivBackClickView;
  private View tvRightClickView;
  private View ivAvatarClickView;
  private View vCameraClickView;
  private View tvBirthdayClickView;
  private View vManClickView;
  private View vWomanClickView;
  private View vNextClickView;

  public InfoEditActivity_ViewBinding(InfoEditActivity target) {
    // Searching from the decor view means the activity's content view must already be set, or the
    // required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: ButterKnife's Utils throws when the id is missing or the view has
   * another class. The description names the field, and for clickable views also onViewClicked, in
   * that error.
   */
  public InfoEditActivity_ViewBinding(final InfoEditActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found uncast first, because the raw view is kept for unbind and gets the
    // listener; the cast result goes to the field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackClickView = view;
    // The debouncing listener drops rapid repeat taps. p0 is the tapped view, whose id
    // InfoEditActivity.onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups such as this one only fill a field and attach no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", AppCompatImageView.class);
    ivAvatarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_camera, "field 'vCamera' and method 'onViewClicked'");
    target.vCamera = Utils.castView(view, R.id.v_camera, "field 'vCamera'", AppCompatImageView.class);
    vCameraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The nickname field has no listener; the activity reads its text when next is tapped.
    target.etNickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'etNickname'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    tvBirthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMan = Utils.findRequiredViewAsType(source, R.id.iv_man, "field 'ivMan'", AppCompatImageView.class);
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_man, "field 'vMan' and method 'onViewClicked'");
    target.vMan = Utils.castView(view, R.id.v_man, "field 'vMan'", LinearLayout.class);
    vManClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivWoman = Utils.findRequiredViewAsType(source, R.id.iv_woman, "field 'ivWoman'", AppCompatImageView.class);
    target.tvWoman = Utils.findRequiredViewAsType(source, R.id.tv_woman, "field 'tvWoman'", TextView.class);
    view = Utils.findRequiredView(source, R.id.v_woman, "field 'vWoman' and method 'onViewClicked'");
    target.vWoman = Utils.castView(view, R.id.v_woman, "field 'vWoman'", LinearLayout.class);
    vWomanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_next, "field 'vNext' and method 'onViewClicked'");
    target.vNext = Utils.castView(view, R.id.v_next, "field 'vNext'", TextView.class);
    vNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target right after reading it makes any second unbind throw IllegalStateException.
    InfoEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to its views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.vTitle = null;
    target.ivAvatar = null;
    target.vCamera = null;
    target.etNickname = null;
    target.tvBirthday = null;
    target.ivMan = null;
    target.tvMan = null;
    target.vMan = null;
    target.ivWoman = null;
    target.tvWoman = null;
    target.vWoman = null;
    target.vNext = null;

    // The listeners capture the final target parameter, so detaching them removes each view's
    // reference back to the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    ivAvatarClickView.setOnClickListener(null);
    ivAvatarClickView = null;
    vCameraClickView.setOnClickListener(null);
    vCameraClickView = null;
    tvBirthdayClickView.setOnClickListener(null);
    tvBirthdayClickView = null;
    vManClickView.setOnClickListener(null);
    vManClickView = null;
    vWomanClickView.setOnClickListener(null);
    vWomanClickView = null;
    vNextClickView.setOnClickListener(null);
    vNextClickView = null;
  }
}
