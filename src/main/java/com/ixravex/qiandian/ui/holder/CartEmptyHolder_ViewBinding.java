/*
 * Looks up the two empty-cart buttons under the source view, throwing if either id is absent or is
 * not an AppCompatTextView, and nulls them on unbind.
 */
package com.ixravex.qiandian.ui.holder;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class CartEmptyHolder_ViewBinding implements Unbinder {
    private CartEmptyHolder target;

    @UiThread
    public CartEmptyHolder_ViewBinding(CartEmptyHolder target, View source) {
        this.target = target;

        target.vGoCoupon = Utils.findRequiredViewAsType(source, R.id.v_go_coupon, "field 'vGoCoupon'", AppCompatTextView.class);
        target.vGoHome = Utils.findRequiredViewAsType(source, R.id.v_go_home, "field 'vGoHome'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        CartEmptyHolder target = this.target;
        // unbind works only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vGoCoupon = null;
        target.vGoHome = null;
    }
}
