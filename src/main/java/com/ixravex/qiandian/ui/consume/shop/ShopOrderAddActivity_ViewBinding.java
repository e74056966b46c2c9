/*
 * Binds views of a ShopOrderAddActivity's layout to the activity's fields and sends clicks on six
 * of them to its onViewClicked method, then undoes all of this in unbind. The two-argument
 * constructor looks up each id under a source view and casts it to the field's widget type. The
 * one-argument form passes the window's decor view as that source. The six clickable views are
 * also kept in private fields so unbind can detach their listeners. unbind works once: it clears
 * target, so a second call throws IllegalStateException.
 */
package com.ixravex.qiandian.ui.consume.shop;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class ShopOrderAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; set in the constructor and nulled by unbind, which uses null as its
   * already-unbound check.
   */
  private ShopOrderAddActivity target;

  /**
   * Holds the iv_back view so unbind can remove its listener; the five view fields after it do the
   * same for v_address_change, v_address_add, v_voucher_rule, v_voucher and v_next.
   */
  private View view7f0900c4;

  private View view7f090512;

  private View view7f090508;

  private View view7f0904ff;

  private View view7f0904fd;

  private View view7f090500;

  /**
   * Searches the whole window, so the activity's content view must already be in place when this
   * runs, or the required lookups fail.
   */
  public ShopOrderAddActivity_ViewBinding(ShopOrderAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopOrderAddActivity_ViewBinding(final ShopOrderAddActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from source, and the description string names the
    // field and method in that error. The view goes into a local first because it needs both the
    // cast and a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    view7f0900c4 = view;
    // The listener captures the final target, so the view references the activity until unbind
    // clears it. All six clickable views call the same onViewClicked, which gets the clicked view
    // p0 to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept in a private
    // field, since unbind only has to null the activity's field for them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", AppCompatTextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_address_change, "field 'vAddressChange' and method 'onViewClicked'");
    target.vAddressChange = Utils.castView(view, R.id.v_address_change, "field 'vAddressChange'", FrameLayout.class);
    view7f090512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vAddress = Utils.findRequiredViewAsType(source, R.id.v_address, "field 'vAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.v_address_add, "field 'vAddressAdd' and method 'onViewClicked'");
    target.vAddressAdd = Utils.castView(view, R.id.v_address_add, "field 'vAddressAdd'", LinearLayout.class);
    view7f090508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vOrder = Utils.findRequiredViewAsType(source, R.id.v_order, "field 'vOrder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.v_voucher_rule, "field 'vVoucherRule' and method 'onViewClicked'");
    target.vVoucherRule = Utils.castView(view, R.id.v_voucher_rule, "field 'vVoucherRule'", FrameLayout.class);
    view7f0904ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tvVoucher'", AppCompatTextView.class);
    target.imgVoucher = Utils.findRequiredViewAsType(source, R.id.img_voucher, "field 'imgVoucher'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.v_voucher, "field 'vVoucher' and method 'onViewClicked'");
    target.vVoucher = Utils.castView(view, R.id.v_voucher, "field 'vVoucher'", LinearLayout.class);
    view7f0904fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", AppCompatTextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_next, "field 'vNext' and method 'onViewClicked'");
    // The cast type must match the widget in the layout or castView fails; here vNext is an
    // AppCompatTextView, unlike the other clickable views.
    target.vNext = Utils.castView(view, R.id.v_next, "field 'vNext'", AppCompatTextView.class);
    view7f090500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    ShopOrderAddActivity target = this.target;
    // A second unbind fails loudly instead of touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.vTitle = null;
    target.tvAddressName = null;
    target.tvAddressDetail = null;
    target.vAddressChange = null;
    target.vAddress = null;
    target.vAddressAdd = null;
    target.vOrder = null;
    target.vVoucherRule = null;
    target.tvVoucher = null;
    target.imgVoucher = null;
    target.vVoucher = null;
    target.tvCount = null;
    target.tvPay = null;
    target.vNext = null;
    target.tvAddressPhone = null;

    // Removing each listener drops the view's hold on the anonymous listener and, through it, on
    // the activity; the stored view is then nulled too.
    view7f0900c4.setOnClickListener(null);
    view7f0900c4 = null;
    view7f090512.setOnClickListener(null);
    view7f090512 = null;
    view7f090508.setOnClickListener(null);
    view7f090508 = null;
    view7f0904ff.setOnClickListener(null);
    view7f0904ff = null;
    view7f0904fd.setOnClickListener(null);
    view7f0904fd = null;
    view7f090500.setOnClickListener(null);
    view7f090500 = null;
  }
}
