/*
 * Binds GoodsSearchPop's row container fl and its close view from source. Clicks on close go
 * through a debouncing listener to target.onClick. unbind clears both target fields and detaches
 * the listener; a second call throws IllegalStateException.
 */
package com.ixravex.qiandian.ui.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class GoodsSearchPop_ViewBinding implements Unbinder {

    private GoodsSearchPop   target;
    public GoodsSearchPop_ViewBinding(GoodsSearchPop target, View source) {
        this.target = target;
        // The typed lookup fails if fl is absent or is not a LinearLayout.
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", LinearLayout.class);
        View view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onClick'");
        // close and closeView refer to the same view, and unbind clears both.
        target.close = view;
        closeView = view;
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    private View closeView;

    @Override
    public void unbind() {
        GoodsSearchPop target = this.target;
        if(target == null)
            throw new  java.lang.IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.fl = null;
        target.close = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
