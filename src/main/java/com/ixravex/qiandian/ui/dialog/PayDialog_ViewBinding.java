/*
 * Connects a PayDialog to its layout. It stores the amount text and the two payment rows in the
 * dialog's fields and attaches a click listener to each of the four clickable views. All four
 * listeners forward to the dialog's onClick, which tells them apart by id. unbind clears the three
 * fields, detaches all four listeners, and throws if called a second time.
 */
package com.ixravex.qiandian.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class PayDialog_ViewBinding implements Unbinder {
    private PayDialog target;

    /**
     * These four fields hold the clickable views (the two payment rows, the close icon and the
     * next button) so that unbind can detach their listeners.
     */
    private View view2131297659;
    private View view2131297948;
    private View view2131296950;
    private View view2131298148;

    public PayDialog_ViewBinding(PayDialog target) {
        // This form searches the dialog window's decor view, so the window must exist before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public PayDialog_ViewBinding(final PayDialog target, View source) {
        this.target = target;

        View view;
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ali, "field 'tvAli' and method 'onClick'");
        target.tvAli = Utils.castView(view, R.id.tv_ali, "field 'tvAli'", TextView.class);
        view2131297659 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wx, "field 'tvWx' and method 'onClick'");
        target.tvWx = Utils.castView(view, R.id.tv_wx, "field 'tvWx'", TextView.class);
        view2131297948 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The close icon and the next button have no dialog fields; they are looked up only to
        // receive the shared onClick listener.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        view2131296950 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_next, "method 'onClick'");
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
        PayDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call throw instead of touching the dialog
        // again.
        this.target = null;

        target.tvMoney = null;
        target.tvAli = null;
        target.tvWx = null;

        view2131297659.setOnClickListener(null);
        view2131297659 = null;
        view2131297948.setOnClickListener(null);
        view2131297948 = null;
        view2131296950.setOnClickListener(null);
        view2131296950 = null;
        view2131298148.setOnClickListener(null);
        view2131298148 = null;
    }
}
