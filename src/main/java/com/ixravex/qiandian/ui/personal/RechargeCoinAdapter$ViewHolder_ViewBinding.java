/*
 * Butter Knife binding for one grid cell's ViewHolder: it fills the holder's coin and money text
 * views and its father layout from the inflated cell, and sets them back to null in unbind.
 */
package com.ixravex.qiandian.ui.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class RechargeCoinAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RechargeCoinAdapter.ViewHolder target;

    /**
     * Each lookup throws if the cell layout lacks the id or the view there has a different type.
     */
    public RechargeCoinAdapter$ViewHolder_ViewBinding(RechargeCoinAdapter.ViewHolder target, View source) {
        this.target = target;

        target.coin = Utils.findRequiredViewAsType(source, R.id.coin, "field 'coin'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.father = Utils.findRequiredViewAsType(source, R.id.father, "field 'father'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RechargeCoinAdapter.ViewHolder target = this.target;
        // Unbinding twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coin = null;
        target.money = null;
        target.father = null;
    }
}
