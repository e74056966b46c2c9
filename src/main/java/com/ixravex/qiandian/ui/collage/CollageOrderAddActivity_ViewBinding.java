package com.ixravex.qiandian.ui.collage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

/**
 * Binds the order screen's fields and routes clicks on back, address add/change, submit and the
 * voucher rule to onViewClicked. The numbers in its @OnClick are these five ids
 * (0x7f0902a4 iv_back, 0x7f0906d4 v_address_add, 0x7f0906d5 v_address_change, 0x7f090764 v_next,
 * 0x7f0907d2 v_voucher_rule).
 */
public class CollageOrderAddActivity_ViewBinding implements Unbinder {
  private CollageOrderAddActivity target;
  private View view7f0902a4;
  private View view7f0906d4;
  private View view7f0906d5;
  private View view7f090764;
  private View view7f0907d2;

  @UiThread
  public CollageOrderAddActivity_ViewBinding(CollageOrderAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollageOrderAddActivity_ViewBinding(final CollageOrderAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    view7f0902a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.v_address_add, "field 'vAddressAdd' and method 'onViewClicked'");
    target.vAddressAdd = Utils.castView(view, R.id.v_address_add, "field 'vAddressAdd'", LinearLayout.class);
    view7f0906d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", AppCompatTextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", AppCompatTextView.class);
    target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", AppCompatTextView.class);
    target.vAddress = Utils.findRequiredViewAsType(source, R.id.v_address, "field 'vAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.v_address_change, "field 'vAddressChange' and method 'onViewClicked'");
    target.vAddressChange = Utils.castView(view, R.id.v_address_change, "field 'vAddressChange'", FrameLayout.class);
    view7f0906d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", AppCompatTextView.class);
    target.vOrder = Utils.findRequiredViewAsType(source, R.id.v_order, "field 'vOrder'", LinearLayout.class);
    target.imgVoucher = Utils.findRequiredViewAsType(source, R.id.img_voucher, "field 'imgVoucher'", AppCompatImageView.class);
    target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tvVoucher'", AppCompatTextView.class);
    target.vVoucher = Utils.findRequiredViewAsType(source, R.id.v_voucher, "field 'vVoucher'", LinearLayout.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.v_next, "field 'vNext' and method 'onViewClicked'");
    target.vNext = Utils.castView(view, R.id.v_next, "field 'vNext'", AppCompatTextView.class);
    view7f090764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_voucher_rule, "field 'vVoucherRule' and method 'onViewClicked'");
    target.vVoucherRule = Utils.castView(view, R.id.v_voucher_rule, "field 'vVoucherRule'", FrameLayout.class);
    view7f0907d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollageOrderAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.vTitle = null;
    target.vAddressAdd = null;
    target.tvAddressName = null;
    target.tvAddressPhone = null;
    target.tvAddressDetail = null;
    target.vAddress = null;
    target.vAddressChange = null;
    target.tvCount = null;
    target.vOrder = null;
    target.imgVoucher = null;
    target.tvVoucher = null;
    target.vVoucher = null;
    target.tvPay = null;
    target.vNext = null;
    target.vVoucherRule = null;

    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
    view7f0906d4.setOnClickListener(null);
    view7f0906d4 = null;
    view7f0906d5.setOnClickListener(null);
    view7f0906d5 = null;
    view7f090764.setOnClickListener(null);
    view7f090764 = null;
    view7f0907d2.setOnClickListener(null);
    view7f0907d2 = null;
  }
}
