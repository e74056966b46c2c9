/*
 * Wires ShopEditActivity's annotated fields to views found by id under a root view, and routes
 * taps on nine of those views to onViewClicked. The constructor must run after the activity's
 * layout is set, because every lookup is required and fails when its id is absent from the tree.
 * unbind reverses this once: it nulls the activity's view fields, detaches each click listener and
 * releases the target, and a second call throws.
 */
package com.ixravex.qiandian.ui.costco.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.baseui.widget.NoScrollGridView;
import com.ixravex.qiandian.R;

public class ShopEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  private ShopEditActivity target;

  /**
   * Each clickable view is kept in its own field so unbind can still remove its listener after the
   * activity's fields have been nulled.
   */
  private View view7f0902a4;

  private View view7f090624;

  private View view7f0902e0;

  private View view7f0902e1;

  private View view7f0902e2;

  private View view7f0902e3;

  private View view7f090333;

  private View view7f090334;

  private View view7f090764;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window.
   */
  public ShopEditActivity_ViewBinding(ShopEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views that have a click method are fetched as plain View, cast to the field's type, saved and
   * given a listener; views without one use a single typed lookup.
   */
  public ShopEditActivity_ViewBinding(final ShopEditActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and the method, so a missing or wrongly typed view fails
    // with a message pointing at them.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0902a4 = view;
    // DebouncingOnClickListener drops a click that follows another in quick succession, so a
    // double tap on submit does not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views have no click method, so a typed lookup is all they need.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_place, "field 'tvPlace' and method 'onViewClicked'");
    target.tvPlace = Utils.castView(view, R.id.tv_place, "field 'tvPlace'", TextView.class);
    view7f090624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onViewClicked'");
    target.ivLicense = Utils.castView(view, R.id.iv_license, "field 'ivLicense'", CornerImageView.class);
    view7f0902e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_license_remove, "field 'ivLicenseRemove' and method 'onViewClicked'");
    target.ivLicenseRemove = Utils.castView(view, R.id.iv_license_remove, "field 'ivLicenseRemove'", ImageView.class);
    view7f0902e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", CornerImageView.class);
    view7f0902e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logo_remove, "field 'ivLogoRemove' and method 'onViewClicked'");
    target.ivLogoRemove = Utils.castView(view, R.id.iv_logo_remove, "field 'ivLogoRemove'", ImageView.class);
    view7f0902e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", CornerImageView.class);
    view7f090333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_remove, "field 'ivVideoRemove' and method 'onViewClicked'");
    target.ivVideoRemove = Utils.castView(view, R.id.iv_video_remove, "field 'ivVideoRemove'", ImageView.class);
    view7f090334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid gets no click binding here.
    target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.v_next, "field 'vNext' and method 'onViewClicked'");
    target.vNext = Utils.castView(view, R.id.v_next, "field 'vNext'", TextView.class);
    view7f090764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopEditActivity target = this.target;
    // Throws on a second unbind; the target is dropped before its fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any method call on these fields from ShopEditActivity throws
    // NullPointerException.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.vTitle = null;
    target.etName = null;
    target.tvPlace = null;
    target.etAddress = null;
    target.etPhone = null;
    target.ivLicense = null;
    target.ivLicenseRemove = null;
    target.ivLogo = null;
    target.ivLogoRemove = null;
    target.ivVideo = null;
    target.ivVideoRemove = null;
    target.gv = null;
    target.vNext = null;

    // The saved views still exist after the target's fields are null, so their listeners are
    // removed through them and then those references are dropped too.
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
    view7f090624.setOnClickListener(null);
    view7f090624 = null;
    view7f0902e0.setOnClickListener(null);
    view7f0902e0 = null;
    view7f0902e1.setOnClickListener(null);
    view7f0902e1 = null;
    view7f0902e2.setOnClickListener(null);
    view7f0902e2 = null;
    view7f0902e3.setOnClickListener(null);
    view7f0902e3 = null;
    view7f090333.setOnClickListener(null);
    view7f090333 = null;
    view7f090334.setOnClickListener(null);
    view7f090334 = null;
    view7f090764.setOnClickListener(null);
    view7f090764 = null;
  }
}
