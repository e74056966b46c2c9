/*
 * Connects GoodsListActivity's annotated fields to views in its layout and routes clicks on
 * tv_right and iv_back to onViewClicked. The one-argument constructor looks them up in the
 * window's decor view, which is what ButterKnife.bind(activity) uses. unbind clears the fields and
 * listeners and may run only once.
 */
package com.ixravex.qiandian.ui.consume.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class GoodsListActivity_ViewBinding implements Unbinder {
    private GoodsListActivity target;

    /**
     * Keeps the tv_right view so unbind can remove its listener; view2131296932 does the same for
     * iv_back.
     */
    private View view2131297861;
    private View view2131296932;

    public GoodsListActivity_ViewBinding(GoodsListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted field name if the layout lacks the id, so the
        // layout must contain all of these views.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        view2131297861 = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a double
        // tap does not start CityActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
        target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
        // iv_back has no field in the activity, only a click handler.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view2131296932 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsListActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRight = null;
        target.vTitle = null;
        target.rvLayout = null;

        view2131297861.setOnClickListener(null);
        view2131297861 = null;
        view2131296932.setOnClickListener(null);
        view2131296932 = null;
    }
}
