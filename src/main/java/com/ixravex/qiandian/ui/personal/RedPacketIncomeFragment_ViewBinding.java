/*
 * Binds rvLayout from the fragment's view, and unbind clears it. A second unbind throws
 * IllegalStateException.
 */
package com.ixravex.qiandian.ui.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class RedPacketIncomeFragment_ViewBinding implements Unbinder {
    private RedPacketIncomeFragment target;

    public RedPacketIncomeFragment_ViewBinding(RedPacketIncomeFragment target, View source) {
        this.target = target;

        // Throws if rv_layout is missing or is not an RvLayout.
        target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
    }

    @Override
    public void unbind() {
        RedPacketIncomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLayout = null;
    }
}
