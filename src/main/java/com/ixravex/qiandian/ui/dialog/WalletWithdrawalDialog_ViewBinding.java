/*
 * Binds the six view fields of WalletWithdrawalDialog from a source view. It attaches one click
 * listener each to the close icon and the next button, and both go to the dialog's onClick, which
 * tells them apart by view id. The two clickable views are also kept in fields so that unbind can
 * detach their listeners. unbind then nulls all six view fields and the stored target, and it can
 * run only once.
 */
package com.ixravex.qiandian.ui.dialog;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class WalletWithdrawalDialog_ViewBinding implements Unbinder {
    private WalletWithdrawalDialog target;

    private View view2131296950;

    private View view2131298148;

    @UiThread
    public WalletWithdrawalDialog_ViewBinding(WalletWithdrawalDialog target) {
        // Uses the dialog window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletWithdrawalDialog_ViewBinding(final WalletWithdrawalDialog target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        // One lookup serves both the ivClose field and the click binding. castView checks that the
        // view is an AppCompatImageView.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
        view2131296950 = view;
        // The debouncing listener ignores a repeat click posted before it re-enables, which limits
        // double dismissals.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three views get no click binding. A missing id or a wrong type makes the lookup
        // throw.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", AppCompatTextView.class);
        target.etWx = Utils.findRequiredViewAsType(source, R.id.et_wx, "field 'etWx'", AppCompatEditText.class);
        target.vWx = Utils.findRequiredViewAsType(source, R.id.v_wx, "field 'vWx'", LinearLayout.class);
        // Follows the same pattern as iv_close: the field cast plus a debounced listener routed to
        // onClick, which here guards against double submits.
        view = Utils.findRequiredView(source, R.id.v_next, "field 'vNext' and method 'onClick'");
        target.vNext = Utils.castView(view, R.id.v_next, "field 'vNext'", AppCompatTextView.class);
        view2131298148 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WalletWithdrawalDialog target = this.target;
        // Guards against a second unbind, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivClose = null;
        target.tvMoney = null;
        target.etWx = null;
        target.vWx = null;
        target.vNext = null;

        // Listeners are detached before the stored view references are dropped.
        view2131296950.setOnClickListener(null);
        view2131296950 = null;
        view2131298148.setOnClickListener(null);
        view2131298148 = null;
    }
}
