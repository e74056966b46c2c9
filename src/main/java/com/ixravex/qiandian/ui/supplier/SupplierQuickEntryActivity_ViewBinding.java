/*
 * Binds the views of a SupplierQuickEntryActivity into that activity's fields and sends clicks on
 * eleven of them to target.onViewClicked. The constructor looks each view up by id under a source
 * view. Views that only need a field are bound by type alone. Views that also take clicks are kept
 * in this object's own fields. unbind reverses everything once: it clears the target's fields
 * first, then uses the kept views to detach their listeners, because the target no longer holds
 * them by then.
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
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.ed.FloatLabeledEditText;

public class SupplierQuickEntryActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null here to mean the bindings
   * are already cleared.
   */
  private SupplierQuickEntryActivity target;

  /**
   * Each of these view fields exists only so unbind can remove its click listener after the
   * target's own field has been set to null.
   */
  private View ivBackView;

  private View e7View;

  private View f7View;

  private View ivIdcardZView;

  private View ivIdcardZRemoveView;

  private View ivIdcardFView;

  private View ivIdcardFRemoveView;

  private View bt1View;

  private View tv2View;

  private View iv1View;

  private View btSubmitView;

  /**
   * Searches the whole window by using the decor view as the root, so the activity's content view
   * must already be set when this runs.
   */
  public SupplierQuickEntryActivity_ViewBinding(SupplierQuickEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupplierQuickEntryActivity_ViewBinding(final SupplierQuickEntryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is absent,
    // so a layout missing any bound id fails here instead of later with a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView throws when the found view is not of the declared class, for example if the
    // layout's iv_back were not an AppCompatImageView.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across its instances and
    // re-enables it on the next main-thread post, so a second tap on any bound view in the same
    // frame is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share one handler, so the activity has to tell them apart by the
        // view's id.
        target.onViewClicked(p0);
      }
    });
    // Bound by type with no click listener, so no reference is kept here and unbind only nulls the
    // target field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", AppCompatEditText.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", AppCompatEditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'etContact'", AppCompatEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.e7, "field 'e7' and method 'onViewClicked'");
    target.e7 = Utils.castView(view, R.id.e7, "field 'e7'", AppCompatEditText.class);
    e7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f7, "field 'f7' and method 'onViewClicked'");
    target.f7 = Utils.castView(view, R.id.f7, "field 'f7'", FloatLabeledEditText.class);
    f7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.e8 = Utils.findRequiredViewAsType(source, R.id.e8, "field 'e8'", AppCompatEditText.class);
    target.f8 = Utils.findRequiredViewAsType(source, R.id.f8, "field 'f8'", FloatLabeledEditText.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_idcard_z, "field 'ivIdcardZ' and method 'onViewClicked'");
    target.ivIdcardZ = Utils.castView(view, R.id.iv_idcard_z, "field 'ivIdcardZ'", CornerImageView.class);
    ivIdcardZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_z_remove, "field 'ivIdcardZRemove' and method 'onViewClicked'");
    target.ivIdcardZRemove = Utils.castView(view, R.id.iv_idcard_z_remove, "field 'ivIdcardZRemove'", AppCompatImageView.class);
    ivIdcardZRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_f, "field 'ivIdcardF' and method 'onViewClicked'");
    target.ivIdcardF = Utils.castView(view, R.id.iv_idcard_f, "field 'ivIdcardF'", CornerImageView.class);
    ivIdcardFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_f_remove, "field 'ivIdcardFRemove' and method 'onViewClicked'");
    target.ivIdcardFRemove = Utils.castView(view, R.id.iv_idcard_f_remove, "field 'ivIdcardFRemove'", AppCompatImageView.class);
    ivIdcardFRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt1, "field 'bt1' and method 'onViewClicked'");
    target.bt1 = Utils.castView(view, R.id.bt1, "field 'bt1'", LinearLayout.class);
    bt1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", AppCompatTextView.class);
    tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv1, "field 'iv1' and method 'onViewClicked'");
    target.iv1 = Utils.castView(view, R.id.iv1, "field 'iv1'", AppCompatImageView.class);
    iv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", AppCompatTextView.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // If any lookup above throws, the constructor stops partway: earlier target fields stay set
    // and earlier listeners stay attached, and no Unbinder is returned to clear them.
    target.fName = Utils.findRequiredViewAsType(source, R.id.f_name, "field 'fName'", FloatLabeledEditText.class);
    target.fCompanyName = Utils.findRequiredViewAsType(source, R.id.f_company_name, "field 'fCompanyName'", FloatLabeledEditText.class);
    target.fContact = Utils.findRequiredViewAsType(source, R.id.f_contact, "field 'fContact'", FloatLabeledEditText.class);
    target.fPhone = Utils.findRequiredViewAsType(source, R.id.f_phone, "field 'fPhone'", FloatLabeledEditText.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local first because the field is cleared before the view fields are
    // nulled.
    SupplierQuickEntryActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards any use of these fields in the activity sees null, so code that runs after unbind
    // must check for it.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.etName = null;
    target.etCompanyName = null;
    target.etContact = null;
    target.etPhone = null;
    target.e7 = null;
    target.f7 = null;
    target.e8 = null;
    target.f8 = null;
    target.vTitle = null;
    target.ivIdcardZ = null;
    target.ivIdcardZRemove = null;
    target.ivIdcardF = null;
    target.ivIdcardFRemove = null;
    target.bt1 = null;
    target.tv2 = null;
    target.iv1 = null;
    target.btSubmit = null;
    target.fName = null;
    target.fCompanyName = null;
    target.fContact = null;
    target.fPhone = null;

    // Removing the listener also drops the anonymous listener's reference to the activity, which
    // would otherwise stay reachable through the view.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    e7View.setOnClickListener(null);
    e7View = null;
    f7View.setOnClickListener(null);
    f7View = null;
    ivIdcardZView.setOnClickListener(null);
    ivIdcardZView = null;
    ivIdcardZRemoveView.setOnClickListener(null);
    ivIdcardZRemoveView = null;
    ivIdcardFView.setOnClickListener(null);
    ivIdcardFView = null;
    ivIdcardFRemoveView.setOnClickListener(null);
    ivIdcardFRemoveView = null;
    bt1View.setOnClickListener(null);
    bt1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
    iv1View.setOnClickListener(null);
    iv1View = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
