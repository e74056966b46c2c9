/*
 * Binds the views of the project edit screen to fields of a ProjectEditActivity, routes four of
 * them to its single click handler, and undoes both in unbind. The constructor looks up every view
 * by id in the given source view, casts it and stores it into the activity. For each clickable
 * view it also keeps the view in a field of its own. unbind must be called at most once and only
 * after construction; it nulls the activity's fields and removes the listeners through those kept
 * views.
 */
package com.ixravex.qiandian.ui.costco.service;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import io.dcloud.feature.weex_switch.SwitchButton;

public class ProjectEditActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null target marks the binding as already undone.
   */
  private ProjectEditActivity target;

  /**
   * Kept only so unbind can remove this view's click listener after the activity's own field has
   * been cleared.
   */
  private View ivBackView;

  private View etCategoryView;

  private View tvSubmitView;

  private View tvAddView;

  public ProjectEditActivity_ViewBinding(ProjectEditActivity target) {
    // With no source given, the window's decor view is searched, so every id below must be present
    // somewhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectEditActivity_ViewBinding(final ProjectEditActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes Butter Knife throw, with the quoted field
    // name in the message. A layout change that drops one of these ids therefore fails at bind
    // time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // All four click listeners call the same onViewClicked, so that method must tell the views
    // apart by their id. The debouncing wrapper drops repeat clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.et_category, "field 'etCategory' and method 'onViewClicked'");
    target.etCategory = Utils.castView(view, R.id.et_category, "field 'etCategory'", AppCompatTextView.class);
    etCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", AppCompatEditText.class);
    // switchBar1 and switchBar2 are cast to the weex SwitchButton, so the layout must use that
    // class for these ids.
    target.switchBar1 = Utils.findRequiredViewAsType(source, R.id.switch_bar1, "field 'switchBar1'", SwitchButton.class);
    target.gv1 = Utils.findRequiredViewAsType(source, R.id.gv1, "field 'gv1'", RecyclerView.class);
    target.gv2 = Utils.findRequiredViewAsType(source, R.id.gv2, "field 'gv2'", RecyclerView.class);
    target.etCost = Utils.findRequiredViewAsType(source, R.id.et_cost, "field 'etCost'", AppCompatEditText.class);
    target.switchBar2 = Utils.findRequiredViewAsType(source, R.id.switch_bar2, "field 'switchBar2'", SwitchButton.class);
    target.etSell = Utils.findRequiredViewAsType(source, R.id.et_sell, "field 'etSell'", AppCompatEditText.class);
    target.etVip = Utils.findRequiredViewAsType(source, R.id.et_vip, "field 'etVip'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", AppCompatTextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vMessage = Utils.findRequiredViewAsType(source, R.id.v_message, "field 'vMessage'", RecyclerView.class);
    target.addTitle = Utils.findRequiredViewAsType(source, R.id.add_title, "field 'addTitle'", AppCompatEditText.class);
    target.addContent = Utils.findRequiredViewAsType(source, R.id.add_content, "field 'addContent'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", AppCompatTextView.class);
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProjectEditActivity target = this.target;
    // A second unbind fails loudly instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any later call.
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.vTitle = null;
    target.ivRight = null;
    target.tvRight = null;
    target.etName = null;
    target.etCategory = null;
    target.etContent = null;
    target.switchBar1 = null;
    target.gv1 = null;
    target.gv2 = null;
    target.etCost = null;
    target.switchBar2 = null;
    target.etSell = null;
    target.etVip = null;
    target.tvSubmit = null;
    target.vMessage = null;
    target.addTitle = null;
    target.addContent = null;
    target.tvAdd = null;

    // Listeners are removed through the kept views because the activity's fields were nulled
    // above. Removing them also drops the listeners' captured reference to target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    etCategoryView.setOnClickListener(null);
    etCategoryView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
