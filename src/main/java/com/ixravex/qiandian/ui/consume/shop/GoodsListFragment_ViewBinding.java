/*
 * Fills GoodsListFragment's six view fields from the fragment's inflated view and sends clicks on
 * iv_back and tv_right to onViewClicked. It is built from ButterKnife.bind(this, view) in
 * onCreateView, with that view as the source. unbind undoes every assignment and listener and
 * throws if called a second time.
 */
package com.ixravex.qiandian.ui.consume.shop;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class GoodsListFragment_ViewBinding implements Unbinder {
    private GoodsListFragment target;

    /**
     * Holds the tv_right view so unbind can detach its listener later; view2131296932 holds
     * iv_back for the same reason.
     */
    private View view2131297861;
    private View view2131296932;

    public GoodsListFragment_ViewBinding(final GoodsListFragment target, View source) {
        this.target = target;

        View view;
        // iv_back is both a field and a click target here, so it is looked up once and then cast
        // to AppCompatImageView.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
        view2131296932 = view;
        // DebouncingOnClickListener ignores a click that closely follows another, so a quick
        // double tap on back reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", AppCompatTextView.class);
        view2131297861 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // iv_right is bound but gets no click handler.
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", AppCompatImageView.class);
        target.vTitle = Utils.findRequiredViewAsType(source, R.id.v_title, "field 'vTitle'", FrameLayout.class);
        // A missing id in the inflated layout makes the lookup throw with the quoted field name.
        target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
    }

    @Override
    public void unbind() {
        GoodsListFragment target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.vTitle = null;
        target.rvLayout = null;

        // Listeners are removed from the kept views as well, because the anonymous listeners
        // capture the fragment and clearing the fields alone would leave them holding it.
        view2131296932.setOnClickListener(null);
        view2131296932 = null;
        view2131297861.setOnClickListener(null);
        view2131297861 = null;
    }
}
