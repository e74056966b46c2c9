/*
 * Connects SupplierEditActivity's layout views to its fields and sends clicks from fifteen of them
 * to its single onViewClicked method, which receives the clicked view; unbind reverses this. The
 * one-argument constructor uses the activity window's decor view as the search root, while the
 * two-argument form accepts any root. Each required lookup throws IllegalStateException naming the
 * field when a view is absent or of the wrong class, so construction stops at the first failure.
 * The clickable views are also kept in private fields so that unbind, which may run only once, can
 * detach their listeners after clearing the target and nulling the activity's fields.
 */
package com.ixravex.qiandian.ui.supplier;

import android.support.v7.widget.AppCompatEditText;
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
import com.ixravex.qiandian.view.ed.FloatLabeledEditText;

public class SupplierEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that to reject a
   * repeated call.
   */
  private SupplierEditActivity target;

  /**
   * Each of the fifteen view fields below holds one clickable view, kept solely so unbind can
   * remove its listener and release it.
   */
  private View view7f0902a4;

  private View view7f0907c2;

  private View view7f0901ab;

  private View view7f090200;

  private View view7f0902d6;

  private View view7f0902d7;

  private View view7f0902d8;

  private View view7f0902d9;

  private View view7f0907c3;

  private View view7f0902e0;

  private View view7f0902e1;

  private View view7f09029b;

  private View view7f090560;

  private View view7f0900d7;

  private View view7f0900eb;

  /**
   * getWindow().getDecorView() is the top of the activity window's hierarchy, so every id added by
   * setContentView is reachable from it. Call this only after the content view is set; otherwise
   * the first required lookup, R.id.iv_back, throws.
   */
  public SupplierEditActivity_ViewBinding(SupplierEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Bindings happen in statement order. If the lookup for R.id.e7 failed, ivBack through fPhone
   * would already be assigned and listeners set on ivBack and vTip1, while e7 and every later
   * field would stay unset.
   */
  public SupplierEditActivity_ViewBinding(final SupplierEditActivity target, View source) {
    this.target = target;

    View view;
    // The raw View is fetched once, then cast into the field, stored for unbind and given a
    // listener. The message mentions both the field and onViewClicked, so a missing view reports
    // both bindings.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    view7f0902a4 = view;
    // Every listener captures target and passes the clicked view along, so onViewClicked must tell
    // the fifteen sources apart by the View it receives. The debouncing base filters rapid repeat
    // clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain field bindings with no click handling; findRequiredViewAsType combines the lookup with
    // the class check.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.tvTip1 = Utils.findRequiredViewAsType(source, R.id.tv_tip1, "field 'tvTip1'", AppCompatTextView.class);
    target.ivTip1 = Utils.findRequiredViewAsType(source, R.id.iv_tip1, "field 'ivTip1'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.v_tip1, "field 'vTip1' and method 'onViewClicked'");
    target.vTip1 = Utils.castView(view, R.id.v_tip1, "field 'vTip1'", LinearLayout.class);
    view7f0907c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each edit text is bound next to its FloatLabeledEditText; the pairs are bound independently,
    // and either lookup can fail on its own.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", AppCompatEditText.class);
    target.fName = Utils.findRequiredViewAsType(source, R.id.f_name, "field 'fName'", FloatLabeledEditText.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", AppCompatEditText.class);
    target.fCompanyName = Utils.findRequiredViewAsType(source, R.id.f_company_name, "field 'fCompanyName'", FloatLabeledEditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", AppCompatEditText.class);
    target.fContact = Utils.findRequiredViewAsType(source, R.id.f_contact, "field 'fContact'", FloatLabeledEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
    target.fPhone = Utils.findRequiredViewAsType(source, R.id.f_phone, "field 'fPhone'", FloatLabeledEditText.class);
    // e7 and f7, an edit text and its labeled wrapper, both forward clicks to onViewClicked. A tap
    // that reaches either view invokes the handler, unlike the e8 and f8 pair below, which only
    // get field bindings.
    view = Utils.findRequiredView(source, R.id.e7, "field 'e7' and method 'onViewClicked'");
    target.e7 = Utils.castView(view, R.id.e7, "field 'e7'", AppCompatEditText.class);
    view7f0901ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.f7, "field 'f7' and method 'onViewClicked'");
    target.f7 = Utils.castView(view, R.id.f7, "field 'f7'", FloatLabeledEditText.class);
    view7f090200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.e8 = Utils.findRequiredViewAsType(source, R.id.e8, "field 'e8'", AppCompatEditText.class);
    target.f8 = Utils.findRequiredViewAsType(source, R.id.f8, "field 'f8'", FloatLabeledEditText.class);
    // The F and Z image views and their two remove icons each get their own listener, four in all,
    // and all of them feed the same handler.
    view = Utils.findRequiredView(source, R.id.iv_idcard_f, "field 'ivIdcardF' and method 'onViewClicked'");
    target.ivIdcardF = Utils.castView(view, R.id.iv_idcard_f, "field 'ivIdcardF'", CornerImageView.class);
    view7f0902d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_f_remove, "field 'ivIdcardFRemove' and method 'onViewClicked'");
    target.ivIdcardFRemove = Utils.castView(view, R.id.iv_idcard_f_remove, "field 'ivIdcardFRemove'", AppCompatImageView.class);
    view7f0902d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_z, "field 'ivIdcardZ' and method 'onViewClicked'");
    target.ivIdcardZ = Utils.castView(view, R.id.iv_idcard_z, "field 'ivIdcardZ'", CornerImageView.class);
    view7f0902d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_z_remove, "field 'ivIdcardZRemove' and method 'onViewClicked'");
    target.ivIdcardZRemove = Utils.castView(view, R.id.iv_idcard_z_remove, "field 'ivIdcardZRemove'", AppCompatImageView.class);
    view7f0902d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // v1, tvTip2 and ivTip2 only get field bindings; of the second tip group, only vTip2 is
    // clickable.
    target.v1 = Utils.findRequiredViewAsType(source, R.id.v1, "field 'v1'", LinearLayout.class);
    target.tvTip2 = Utils.findRequiredViewAsType(source, R.id.tv_tip2, "field 'tvTip2'", AppCompatTextView.class);
    target.ivTip2 = Utils.findRequiredViewAsType(source, R.id.iv_tip2, "field 'ivTip2'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.v_tip2, "field 'vTip2' and method 'onViewClicked'");
    target.vTip2 = Utils.castView(view, R.id.v_tip2, "field 'vTip2'", LinearLayout.class);
    view7f0907c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etBusinessGoods = Utils.findRequiredViewAsType(source, R.id.et_business_goods, "field 'etBusinessGoods'", AppCompatEditText.class);
    target.fBusinessGoods = Utils.findRequiredViewAsType(source, R.id.f_business_goods, "field 'fBusinessGoods'", FloatLabeledEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", AppCompatEditText.class);
    target.fContent = Utils.findRequiredViewAsType(source, R.id.f_content, "field 'fContent'", FloatLabeledEditText.class);
    // The license image and its remove icon follow the same pattern as the id card views, with one
    // listener each.
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onViewClicked'");
    target.ivLicense = Utils.castView(view, R.id.iv_license, "field 'ivLicense'", CornerImageView.class);
    view7f0902e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_license_remove, "field 'ivLicenseRemove' and method 'onViewClicked'");
    target.ivLicenseRemove = Utils.castView(view, R.id.iv_license_remove, "field 'ivLicenseRemove'", AppCompatImageView.class);
    view7f0902e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.v2 = Utils.findRequiredViewAsType(source, R.id.v2, "field 'v2'", LinearLayout.class);
    // iv1, tv2, bt1 and btSubmit are the last four clickable views, and each is stored for unbind
    // like the ones above.
    view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onViewClicked'");
    target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", AppCompatImageView.class);
    view7f09029b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", AppCompatTextView.class);
    view7f090560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt1, "field 'bt1' and method 'onViewClicked'");
    target.bt1 = Utils.castView(view, R.id.bt1, "field 'bt1'", LinearLayout.class);
    view7f0900d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", AppCompatTextView.class);
    view7f0900eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // gvData is bound last, so it is among the fields left unset if any earlier lookup throws.
    target.gvData = Utils.findRequiredViewAsType(source, R.id.gv_data, "field 'gvData'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    SupplierEditActivity target = this.target;
    // Throws on a second call, so the resets and listener removals below run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so that any later unbind call fails the guard above.
    this.target = null;

    // All forty fields the constructor assigned are nulled in the same order, releasing the
    // activity's references to these views.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.vTitle = null;
    target.tvTip1 = null;
    target.ivTip1 = null;
    target.vTip1 = null;
    target.etName = null;
    target.fName = null;
    target.etCompanyName = null;
    target.fCompanyName = null;
    target.etContact = null;
    target.fContact = null;
    target.etPhone = null;
    target.fPhone = null;
    target.e7 = null;
    target.f7 = null;
    target.e8 = null;
    target.f8 = null;
    target.ivIdcardF = null;
    target.ivIdcardFRemove = null;
    target.ivIdcardZ = null;
    target.ivIdcardZRemove = null;
    target.v1 = null;
    target.tvTip2 = null;
    target.ivTip2 = null;
    target.vTip2 = null;
    target.etBusinessGoods = null;
    target.fBusinessGoods = null;
    target.etContent = null;
    target.fContent = null;
    target.ivLicense = null;
    target.ivLicenseRemove = null;
    target.v2 = null;
    target.iv1 = null;
    target.tv2 = null;
    target.bt1 = null;
    target.btSubmit = null;
    target.gvData = null;

    // For each of the fifteen clickable views, the listener is removed first, dropping the
    // anonymous listener and the activity it captured, and then the stored view is released. None
    // of these fields can be null here, because a binding object exists only if its constructor
    // completed.
    view7f0902a4.setOnClickListener(null);
    view7f0902a4 = null;
    view7f0907c2.setOnClickListener(null);
    view7f0907c2 = null;
    view7f0901ab.setOnClickListener(null);
    view7f0901ab = null;
    view7f090200.setOnClickListener(null);
    view7f090200 = null;
    view7f0902d6.setOnClickListener(null);
    view7f0902d6 = null;
    view7f0902d7.setOnClickListener(null);
    view7f0902d7 = null;
    view7f0902d8.setOnClickListener(null);
    view7f0902d8 = null;
    view7f0902d9.setOnClickListener(null);
    view7f0902d9 = null;
    view7f0907c3.setOnClickListener(null);
    view7f0907c3 = null;
    view7f0902e0.setOnClickListener(null);
    view7f0902e0 = null;
    view7f0902e1.setOnClickListener(null);
    view7f0902e1 = null;
    view7f09029b.setOnClickListener(null);
    view7f09029b = null;
    view7f090560.setOnClickListener(null);
    view7f090560 = null;
    view7f0900d7.setOnClickListener(null);
    view7f0900d7 = null;
    view7f0900eb.setOnClickListener(null);
    view7f0900eb = null;
  }
}
