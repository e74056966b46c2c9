/*
 * Connects SupplierReviewFragment's annotated fields and its onClick method to the views in a
 * given root view. The constructor looks up each id in the source view, checks its type and stores
 * it in the fragment. For the six clickable ids, it also keeps the view here and sets a listener
 * that forwards to target.onClick. unbind reverses this: it nulls the fragment's fields and
 * removes the six listeners. A second unbind call throws.
 */
package com.ixravex.qiandian.ui.supplier;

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

public class SupplierReviewFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks bindings that have already
   * been released.
   */
  private SupplierReviewFragment target;

  /**
   * The six fields hold the views that received click listeners, so unbind can remove those
   * listeners without looking the views up again.
   */
  private View view2131297737;

  private View view2131297902;

  private View view2131298097;

  private View view2131296984;

  private View view2131296982;

  private View view2131296941;

  /**
   * Each lookup is required: a missing id or a view of the wrong class fails here instead of
   * leaving a null field in the fragment.
   */
  public SupplierReviewFragment_ViewBinding(final SupplierReviewFragment target, View source) {
    this.target = target;

    View view;
    target.vReview = Utils.findRequiredViewAsType(source, R.id.v_review, "field 'vReview'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", AppCompatTextView.class);
    // The view is looked up once and then cast, because the same instance is needed both for the
    // field and for the listener.
    view = Utils.findRequiredView(source, R.id.tv_fail, "field 'tvFail' and method 'onClick'");
    target.tvFail = Utils.castView(view, R.id.tv_fail, "field 'tvFail'", AppCompatTextView.class);
    view2131297737 = view;
    // Uses ButterKnife's debouncing listener, which drops rapid repeat taps, so a quick double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vFail = Utils.findRequiredViewAsType(source, R.id.v_fail, "field 'vFail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_success, "field 'tvSuccess' and method 'onClick'");
    target.tvSuccess = Utils.castView(view, R.id.tv_success, "field 'tvSuccess'", AppCompatTextView.class);
    view2131297902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vSuccess = Utils.findRequiredViewAsType(source, R.id.v_success, "field 'vSuccess'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.v_go, "field 'vGo' and method 'onClick'");
    target.vGo = Utils.castView(view, R.id.v_go, "field 'vGo'", FrameLayout.class);
    view2131298097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.vEdit = Utils.findRequiredViewAsType(source, R.id.v_edit, "field 'vEdit'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", AppCompatTextView.class);
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", AppCompatTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", AppCompatTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_idcard_z, "field 'ivIdcardZ' and method 'onClick'");
    target.ivIdcardZ = Utils.castView(view, R.id.iv_idcard_z, "field 'ivIdcardZ'", CornerImageView.class);
    view2131296984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_f, "field 'ivIdcardF' and method 'onClick'");
    target.ivIdcardF = Utils.castView(view, R.id.iv_idcard_f, "field 'ivIdcardF'", CornerImageView.class);
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvBusinessGoods = Utils.findRequiredViewAsType(source, R.id.tv_business_goods, "field 'tvBusinessGoods'", AppCompatTextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_business, "field 'ivBusiness' and method 'onClick'");
    target.ivBusiness = Utils.castView(view, R.id.iv_business, "field 'ivBusiness'", CornerImageView.class);
    view2131296941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.gvData = Utils.findRequiredViewAsType(source, R.id.gv_data, "field 'gvData'", NoScrollGridView.class);
    target.vBottom = Utils.findRequiredViewAsType(source, R.id.v_bottom, "field 'vBottom'", LinearLayout.class);
  }

  /**
   * Called from the fragment's onDestroyView; after it, target's bound views and listeners are all
   * gone.
   */
  @Override
  public void unbind() {
    SupplierReviewFragment target = this.target;
    // Keeps unbind to a single call; repeating it throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vReview = null;
    target.tvReason = null;
    target.tvFail = null;
    target.vFail = null;
    target.tvSuccess = null;
    target.vSuccess = null;
    target.vGo = null;
    target.vEdit = null;
    target.tvName = null;
    target.tvCompanyName = null;
    target.tvContacts = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.ivIdcardZ = null;
    target.ivIdcardF = null;
    target.tvBusinessGoods = null;
    target.tvContent = null;
    target.ivBusiness = null;
    target.gvData = null;
    target.vBottom = null;

    // Removing the listeners stops the views from holding listener objects that reference target
    // after the fragment's view is destroyed.
    view2131297737.setOnClickListener(null);
    view2131297737 = null;
    view2131297902.setOnClickListener(null);
    view2131297902 = null;
    view2131298097.setOnClickListener(null);
    view2131298097 = null;
    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131296941.setOnClickListener(null);
    view2131296941 = null;
  }
}
