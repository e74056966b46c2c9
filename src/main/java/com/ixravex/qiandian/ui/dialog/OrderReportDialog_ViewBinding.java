/*
 * Fills an OrderReportDialog's close, title and content fields from its layout and sends
 * close-button clicks to the dialog's onClick. unbind clears those fields and the close listener,
 * and each binding can be unbound only once.
 */
package com.ixravex.qiandian.ui.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class OrderReportDialog_ViewBinding implements Unbinder {
    private OrderReportDialog target;

    private View view2131296651;

    public OrderReportDialog_ViewBinding(OrderReportDialog target) {
        // Without an explicit source view, lookups search the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public OrderReportDialog_ViewBinding(final OrderReportDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dialog_close, "field 'dialogClose' and method 'onClick'");
        target.dialogClose = Utils.castView(view, R.id.dialog_close, "field 'dialogClose'", FrameLayout.class);
        view2131296651 = view;
        // The debouncing wrapper drops clicks that arrive in quick succession, then passes the
        // clicked view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderReportDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogClose = null;
        target.dialogTitle = null;
        target.tvContent = null;

        // The close view is stored because its listener holds the dialog, and that listener must
        // be removed to release it.
        view2131296651.setOnClickListener(null);
        view2131296651 = null;
    }
}
