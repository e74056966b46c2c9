/*
 * Binds WalletRecordDialog's title and list views from a source view and routes clicks on the
 * close view to the dialog's onClick. unbind clears those references and the click listener, and
 * it can run only once.
 */
package com.ixravex.qiandian.ui.dialog;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class WalletRecordDialog_ViewBinding implements Unbinder {
    private WalletRecordDialog target;

    private View view2131296651;

    @UiThread
    public WalletRecordDialog_ViewBinding(WalletRecordDialog target) {
        // With no explicit source, views are looked up under the dialog window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletRecordDialog_ViewBinding(final WalletRecordDialog target, View source) {
        this.target = target;

        View view;
        // findRequired lookups throw when an id is absent or has the wrong type, so the layout
        // must contain dialog_title, rv_layout and dialog_close.
        target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
        target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
        view = Utils.findRequiredView(source, R.id.dialog_close, "method 'onClick'");
        // Kept only so that unbind can detach the listener.
        view2131296651 = view;
        // The debouncing listener ignores a repeat click posted before it re-enables, so one tap
        // dismisses once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        WalletRecordDialog target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogTitle = null;
        target.rvLayout = null;

        view2131296651.setOnClickListener(null);
        view2131296651 = null;
    }
}
