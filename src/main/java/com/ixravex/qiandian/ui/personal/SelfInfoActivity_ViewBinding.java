/*
 * Binds SelfInfoActivity's profile screen. Fifteen view fields are filled in, and twenty views
 * send their clicks to the activity's one onViewClicked method: the avatar, back and save views
 * plus both the v_ and tv_ views of the rows. Each clickable view is also kept in a matching field
 * of this class, only so unbind can detach its listener. The constructor must run after the layout
 * is in place, and unbind exactly once; a second call throws.
 */
package com.ixravex.qiandian.ui.personal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;

public class SelfInfoActivity_ViewBinding implements Unbinder {
  private SelfInfoActivity target;

  /**
   * Clickable views kept only so unbind can remove each listener; none of them is read anywhere
   * else in this class.
   */
  private View ivAvatarView;

  private View tvNicknameView;

  private View tvSignView;

  private View tvIdentityView;

  private View tvSexView;

  private View tvBirthdayView;

  private View tvConstellationView;

  private View tvCityView;

  private View vAddressView;

  private View tvAddressView;

  private View tvInView;

  /**
   * The views from here down have no matching activity field, so these references are the only
   * place they are kept.
   */
  private View btSaveView;

  private View vCityView;

  private View vSignView;

  private View vBirthdayView;

  private View vConstellationView;

  private View vSexView;

  private View ivBackView;

  private View vIdentityView;

  private View vInView;

  /**
   * Uses the window's decor view as the search root, so every id in the activity's content is
   * reachable; the content view must already be set, or the lookups throw.
   */
  public SelfInfoActivity_ViewBinding(SelfInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom. The first missing or mistyped id throws an IllegalStateException
   * whose message names the field or method, and nothing after it is bound.
   */
  public SelfInfoActivity_ViewBinding(final SelfInfoActivity target, View source) {
    this.target = target;

    View view;
    // These three get a field but no click listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    // For a view that is both a field and clickable, one lookup is done and then cast, so the same
    // instance gets the field, the listener and the stored reference.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", CornerImageView.class);
    ivAvatarView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap on the avatar reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname' and method 'onViewClicked'");
    target.tvNickname = Utils.castView(view, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    tvNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvNumber is shown but not clickable.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_identity, "field 'tvIdentity' and method 'onViewClicked'");
    target.tvIdentity = Utils.castView(view, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    tvIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = Utils.castView(view, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    tvBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_constellation, "field 'tvConstellation' and method 'onViewClicked'");
    target.tvConstellation = Utils.castView(view, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
    tvConstellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vAddress is bound as a LinearLayout, not a text view, yet it shares the same click handler.
    view = Utils.findRequiredView(source, R.id.v_address, "field 'vAddress' and method 'onViewClicked'");
    target.vAddress = Utils.castView(view, R.id.v_address, "field 'vAddress'", LinearLayout.class);
    vAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAddress has its own listener as well, so a tap on either vAddress or tvAddress reaches
    // onViewClicked, each passing its own view as the argument.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_in, "field 'tvIn' and method 'onViewClicked'");
    target.tvIn = Utils.castView(view, R.id.tv_in, "field 'tvIn'", TextView.class);
    tvInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, views are looked up for the click only: the message names just the method, and
    // nothing is stored on the activity.
    view = Utils.findRequiredView(source, R.id.bt_save, "method 'onViewClicked'");
    btSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // v_city, like tv_city earlier, routes to onViewClicked, so both ids land in the same method
    // with different views passed in.
    view = Utils.findRequiredView(source, R.id.v_city, "method 'onViewClicked'");
    vCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_sign, "method 'onViewClicked'");
    vSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_birthday, "method 'onViewClicked'");
    vBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_constellation, "method 'onViewClicked'");
    vConstellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_sex, "method 'onViewClicked'");
    vSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon also goes through onViewClicked rather than having a listener of its own.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_identity, "method 'onViewClicked'");
    vIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // vIn pairs with tvIn bound above; both feed the same handler.
    view = Utils.findRequiredView(source, R.id.v_in, "method 'onViewClicked'");
    vInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears this.target first, so a repeat call hits the IllegalStateException rather than touching
   * fields that are already null.
   */
  @Override
  public void unbind() {
    SelfInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field set in the constructor, so the activity stops holding views of
    // the torn-down layout.
    target.tvTitle = null;
    target.tvRight = null;
    target.vTitle = null;
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvNumber = null;
    target.tvSign = null;
    target.tvIdentity = null;
    target.tvSex = null;
    target.tvBirthday = null;
    target.tvConstellation = null;
    target.tvCity = null;
    target.vAddress = null;
    target.tvAddress = null;
    target.tvIn = null;

    // Removes each listener before dropping the reference. The listeners capture target, so a view
    // still attached could otherwise keep the activity reachable.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvNicknameView.setOnClickListener(null);
    tvNicknameView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    tvIdentityView.setOnClickListener(null);
    tvIdentityView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    tvBirthdayView.setOnClickListener(null);
    tvBirthdayView = null;
    tvConstellationView.setOnClickListener(null);
    tvConstellationView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    vAddressView.setOnClickListener(null);
    vAddressView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvInView.setOnClickListener(null);
    tvInView = null;
    btSaveView.setOnClickListener(null);
    btSaveView = null;
    vCityView.setOnClickListener(null);
    vCityView = null;
    vSignView.setOnClickListener(null);
    vSignView = null;
    vBirthdayView.setOnClickListener(null);
    vBirthdayView = null;
    vConstellationView.setOnClickListener(null);
    vConstellationView = null;
    vSexView.setOnClickListener(null);
    vSexView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    vIdentityView.setOnClickListener(null);
    vIdentityView = null;
    vInView.setOnClickListener(null);
    vInView = null;
  }
}
