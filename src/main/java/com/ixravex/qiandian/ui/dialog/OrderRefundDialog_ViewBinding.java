/*
 * Connects an OrderRefundDialog to its layout. The constructor looks up the title, the close
 * button and the reason container by id and stores them in the dialog's fields. It also sends
 * clicks on the close and confirm views to the dialog's onClick. unbind reverses this: it clears
 * the dialog's fields and the click listeners so the views stop referring to the dialog.
 */
package com.ixravex.qiandian.ui.dialog;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class OrderRefundDialog_ViewBinding implements Unbinder {
    private OrderRefundDialog target;

    private View view2131296651;

    private View view2131296649;

    public OrderRefundDialog_ViewBinding(OrderRefundDialog target) {
        // With no source view given, lookups search the dialog window's decor view, so the
        // dialog's window must already exist.
        this(target, target.getWindow().getDecorView());
    }

    public OrderRefundDialog_ViewBinding(final OrderRefundDialog target, View source) {
        this.target = target;

        View view;
        target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.dialog_close, "field 'dialogClose' and method 'onClick'");
        target.dialogClose = Utils.castView(view, R.id.dialog_close, "field 'dialogClose'", FrameLayout.class);
        view2131296651 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.vReasons = Utils.findRequiredViewAsType(source, R.id.v_reasons, "field 'vReasons'", LinearLayout.class);
        // The confirm view is kept only so its listener can be removed later, because the dialog
        // has no field for it.
        view = Utils.findRequiredView(source, R.id.dialog_bt_sure, "method 'onClick'");
        view2131296649 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderRefundDialog target = this.target;
        // A second unbind call throws at once, because the first call has already cleared the
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogTitle = null;
        target.dialogClose = null;
        target.vReasons = null;

        view2131296651.setOnClickListener(null);
        view2131296651 = null;
        view2131296649.setOnClickListener(null);
        view2131296649 = null;
    }
}
