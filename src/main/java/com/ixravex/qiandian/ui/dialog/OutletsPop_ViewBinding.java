/*
 * Binds an OutletsPop's grid and close view from a given root view and forwards close clicks to
 * the popup's onClick, which dismisses it. unbind clears both fields and the listener.
 */
package com.ixravex.qiandian.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class OutletsPop_ViewBinding implements Unbinder {
    private OutletsPop target;

    private View view2131296560;

    /**
     * There is no single-argument constructor here, so the caller must supply the popup's root
     * view for the lookups.
     */
    public OutletsPop_ViewBinding(final OutletsPop target, View source) {
        this.target = target;

        View view;
        target.rys = Utils.findRequiredViewAsType(source, R.id.rys, "field 'rys'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
        // close is declared as a plain View, so it needs no cast.
        target.close = view;
        view2131296560 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OutletsPop target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rys = null;
        target.close = null;

        view2131296560.setOnClickListener(null);
        view2131296560 = null;
    }
}
