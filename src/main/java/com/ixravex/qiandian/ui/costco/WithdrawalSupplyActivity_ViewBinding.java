/*
 * Binds a withdrawal form's views onto the activity's fields: amount entry, a radio group of three
 * account kinds, and the account fields grouped under vAli, vBank and vWx. Back, the right title
 * text, vAll and vNext also send clicks to onViewClicked(View), which receives the view to tell
 * them apart. unbind clears every field and listener and can run only once.
 */
package com.ixravex.qiandian.ui.costco;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class WithdrawalSupplyActivity_ViewBinding implements Unbinder {
  private WithdrawalSupplyActivity target;

  /**
   * The four clickable views are held here so unbind can still reach them after the activity's
   * fields are nulled.
   */
  private View ivBackView;

  private View tvRightView;

  private View vAllView;

  private View vNextView;

  /**
   * Searches the window's decor view, so the content view must be set before this binder is
   * created.
   */
  public WithdrawalSupplyActivity_ViewBinding(WithdrawalSupplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawalSupplyActivity_ViewBinding(final WithdrawalSupplyActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView fails at bind time, naming the field, if the id is missing; castView
    // fails the same way if the view has another type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that follow each other too quickly, which keeps a
    // double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are bound by findRequiredViewAsType in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
    target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
    // etMoneyTip is cast to AppCompatTextView, not an edit text; only etMoney takes input.
    target.etMoneyTip = Utils.findRequiredViewAsType(source, R.id.et_money_tip, "field 'etMoneyTip'", AppCompatTextView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.v_all, "field 'vAll' and method 'onViewClicked'");
    target.vAll = Utils.castView(view, R.id.v_all, "field 'vAll'", AppCompatTextView.class);
    vAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOver = Utils.findRequiredViewAsType(source, R.id.tv_over, "field 'tvOver'", TextView.class);
    // The buttons are bound separately from rg, so the activity can read either the group or a
    // single button.
    target.rbAli = Utils.findRequiredViewAsType(source, R.id.rb_ali, "field 'rbAli'", RadioButton.class);
    target.rbWx = Utils.findRequiredViewAsType(source, R.id.rb_wx, "field 'rbWx'", RadioButton.class);
    target.rbYhk = Utils.findRequiredViewAsType(source, R.id.rb_yhk, "field 'rbYhk'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // The account fields come in three groups, each followed by its LinearLayout: ali name and
    // account, then bank account, nickname and name, then wx name.
    target.etAliAccount = Utils.findRequiredViewAsType(source, R.id.et_ali_account, "field 'etAliAccount'", AppCompatEditText.class);
    target.etAliName = Utils.findRequiredViewAsType(source, R.id.et_ali_name, "field 'etAliName'", AppCompatEditText.class);
    target.vAli = Utils.findRequiredViewAsType(source, R.id.v_ali, "field 'vAli'", LinearLayout.class);
    target.etBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'etBankAccount'", AppCompatEditText.class);
    target.etBankNickname = Utils.findRequiredViewAsType(source, R.id.et_bank_nickname, "field 'etBankNickname'", AppCompatEditText.class);
    target.etBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'etBankName'", AppCompatEditText.class);
    target.vBank = Utils.findRequiredViewAsType(source, R.id.v_bank, "field 'vBank'", LinearLayout.class);
    target.etWxName = Utils.findRequiredViewAsType(source, R.id.et_wx_name, "field 'etWxName'", AppCompatEditText.class);
    target.vWx = Utils.findRequiredViewAsType(source, R.id.v_wx, "field 'vWx'", LinearLayout.class);
    // vNext joins ivBack, tvRight and vAll in routing its clicks to onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.v_next, "field 'vNext' and method 'onViewClicked'");
    target.vNext = Utils.castView(view, R.id.v_next, "field 'vNext'", AppCompatTextView.class);
    vNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalSupplyActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the activity keeps no view references after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.vTitle = null;
    target.etMoneyTip = null;
    target.etMoney = null;
    target.vAll = null;
    target.tvOver = null;
    target.rbAli = null;
    target.rbWx = null;
    target.rbYhk = null;
    target.rg = null;
    target.etAliAccount = null;
    target.etAliName = null;
    target.vAli = null;
    target.etBankAccount = null;
    target.etBankNickname = null;
    target.etBankName = null;
    target.vBank = null;
    target.etWxName = null;
    target.vWx = null;
    target.vNext = null;

    // Each listener is removed before its stored view is dropped, ending the anonymous classes'
    // hold on the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    vAllView.setOnClickListener(null);
    vAllView = null;
    vNextView.setOnClickListener(null);
    vNextView = null;
  }
}
