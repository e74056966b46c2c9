/*
 * Butter Knife binding for RechargeActivity. It looks up the title frame, coin text and grid by id
 * and stores them in the activity's fields. It also gives the back and next views debounced click
 * listeners, and both listeners call onViewClicked. unbind clears those fields and listeners and
 * may run only once.
 */
package com.ixravex.qiandian.ui.personal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;

public class RechargeActivity_ViewBinding implements Unbinder {
    private RechargeActivity target;

    /**
     * Kept so that unbind can remove the click listeners set on these views.
     */
    private View view7f0902a4;
    private View view7f090764;

    public RechargeActivity_ViewBinding(RechargeActivity target) {
        // Searches from the window's decor view, and each findRequired call throws if its view is
        // missing, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
        this.target = target;

        View view;
        target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
        target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0902a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.v_next, "method 'onViewClicked'");
        view7f090764 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RechargeActivity target = this.target;
        // A second call throws instead of silently clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTitle = null;
        target.tvCoin = null;
        target.gv = null;

        view7f0902a4.setOnClickListener(null);
        view7f0902a4 = null;
        view7f090764.setOnClickListener(null);
        view7f090764 = null;
    }
}
