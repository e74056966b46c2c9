/*
 * Binds the views of a ServiceReviewActivity layout to the activity's fields with ButterKnife's
 * Utils helpers and sends clicks on eight of them to the activity's single onClick method. The
 * constructor finds every view under the given source view and fails if one is missing or has the
 * wrong type. It also keeps each clickable view in its own field so that its listener can be
 * removed later. unbind undoes this: it clears the activity's view fields and detaches the eight
 * listeners, and it can succeed only once per binding.
 */
package com.ixravex.qiandian.ui.costco.service;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.baseui.widget.NoScrollGridView;
import com.ixravex.qiandian.R;

public class ServiceReviewActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared, which unbind checks
   * before doing anything else.
   */
  private ServiceReviewActivity target;

  /**
   * Each of the eight View fields below keeps one clickable view so unbind can remove its
   * listener; nothing else in this class reads or clears them.
   */
  private View view7f0902a4;

  private View view7f0905c9;

  private View view7f09066e;

  private View view7f090731;

  private View view7f0902e2;

  private View view7f0902ad;

  private View view7f0902d8;

  private View view7f0902d6;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or the required lookups below throw.
   */
  public ServiceReviewActivity_ViewBinding(ServiceReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; each required lookup throws if the id is absent or
   * the view has another type, and the quoted text names the field in that error.
   */
  public ServiceReviewActivity_ViewBinding(final ServiceReviewActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views the view is found once, cast for the field, stored for unbind, then
    // given its listener, so the stored reference is exactly the view holding the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    view7f0902a4 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same target.onClick with the clicked view, so the activity
        // must tell them apart by that view, for example by its id.
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept in this class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.vReview = Utils.findRequiredViewAsType(source, R.id.v_review, "field 'vReview'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_fail, "field 'tvFail' and method 'onClick'");
    target.tvFail = Utils.castView(view, R.id.tv_fail, "field 'tvFail'", AppCompatTextView.class);
    view7f0905c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vFail = Utils.findRequiredViewAsType(source, R.id.v_fail, "field 'vFail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_success, "field 'tvSuccess' and method 'onClick'");
    target.tvSuccess = Utils.castView(view, R.id.tv_success, "field 'tvSuccess'", AppCompatTextView.class);
    view7f09066e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vSuccess = Utils.findRequiredViewAsType(source, R.id.v_success, "field 'vSuccess'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.v_go, "field 'vGo' and method 'onClick'");
    target.vGo = Utils.castView(view, R.id.v_go, "field 'vGo'", FrameLayout.class);
    view7f090731 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vEdit = Utils.findRequiredViewAsType(source, R.id.v_edit, "field 'vEdit'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", AppCompatTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", AppCompatTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onClick'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", CornerImageView.class);
    view7f0902e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gvShop = Utils.findRequiredViewAsType(source, R.id.gv_shop, "field 'gvShop'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.iv_business, "field 'ivBusiness' and method 'onClick'");
    target.ivBusiness = Utils.castView(view, R.id.iv_business, "field 'ivBusiness'", CornerImageView.class);
    view7f0902ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_z, "field 'ivIdcardZ' and method 'onClick'");
    target.ivIdcardZ = Utils.castView(view, R.id.iv_idcard_z, "field 'ivIdcardZ'", CornerImageView.class);
    view7f0902d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_f, "field 'ivIdcardF' and method 'onClick'");
    target.ivIdcardF = Utils.castView(view, R.id.iv_idcard_f, "field 'ivIdcardF'", CornerImageView.class);
    view7f0902d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gvData = Utils.findRequiredViewAsType(source, R.id.gv_data, "field 'gvData'", NoScrollGridView.class);
    target.vBottom = Utils.findRequiredViewAsType(source, R.id.v_bottom, "field 'vBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the resets below still reach the
    // activity while the field already reads null.
    ServiceReviewActivity target = this.target;
    // A second unbind call throws here rather than clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field set in the constructor; reading any of them after unbinding gives
    // null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.vTitle = null;
    target.vReview = null;
    target.tvReason = null;
    target.tvFail = null;
    target.vFail = null;
    target.tvSuccess = null;
    target.vSuccess = null;
    target.vGo = null;
    target.vEdit = null;
    target.tvName = null;
    target.tvContacts = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvType = null;
    target.ivLogo = null;
    target.gvShop = null;
    target.ivBusiness = null;
    target.ivIdcardZ = null;
    target.ivIdcardF = null;
    target.gvData = null;
    target.vBottom = null;

    // Each listener is removed before its field is dropped; the listeners capture the activity, so
    // this stops the views from keeping it reachable.
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
    view7f0905c9.setOnClickListener(null);
    view7f0905c9 = null;
    view7f09066e.setOnClickListener(null);
    view7f09066e = null;
    view7f090731.setOnClickListener(null);
    view7f090731 = null;
    view7f0902e2.setOnClickListener(null);
    view7f0902e2 = null;
    view7f0902ad.setOnClickListener(null);
    view7f0902ad = null;
    view7f0902d8.setOnClickListener(null);
    view7f0902d8 = null;
    view7f0902d6.setOnClickListener(null);
    view7f0902d6 = null;
  }
}
