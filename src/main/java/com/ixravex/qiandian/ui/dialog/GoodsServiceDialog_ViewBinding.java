/*
 * Binds GoodsServiceDialog's RecyclerView field rys and connects the dialog_close view to
 * target.onClick through a debouncing listener. unbind releases both and may be called only once.
 */
package com.ixravex.qiandian.ui.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class GoodsServiceDialog_ViewBinding implements Unbinder {

    private GoodsServiceDialog   target;
    public GoodsServiceDialog_ViewBinding(GoodsServiceDialog target) {
        // The one-argument form searches the dialog window's decor view, so the dialog's content
        // must be set before binding or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }
    public GoodsServiceDialog_ViewBinding(GoodsServiceDialog target, View source) {
        this.target = target;
        target.rys = Utils.findRequiredViewAsType(source, R.id.rys, "field 'rys'", RecyclerView.class);
        // The close view is bound only for its click, and no field on the target receives it.
        closeView = Utils.findRequiredView(source, R.id.dialog_close, "method 'onClick'");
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
        GoodsServiceDialog target = this.target;
        // this.target is set to null a few lines below, so a repeated call throws here.
        if(target == null)
            throw new  java.lang.IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rys = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
