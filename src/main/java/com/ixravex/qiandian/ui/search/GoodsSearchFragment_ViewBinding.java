/*
 * Binds GoodsSearchFragment's view fields to the inflated layout and routes clicks on the four
 * sort tab containers to its OnClick; unbind undoes both. The constructor looks up each required
 * view by id and casts it to the field's type, and ButterKnife's Utils throws with the quoted
 * field description when a view is missing or of the wrong type. Each clickable view is kept in
 * its own field so unbind can detach its listener. unbind works once, and a second call throws.
 */
package com.ixravex.qiandian.ui.search;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.view.rv.RvLayout;

public class GoodsSearchFragment_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null value means the bindings are already released.
     */
    private GoodsSearchFragment target;

    /**
     * These hold the four clickable containers so unbind can remove their listeners.
     */
    private View sortView;
    private View salesView;
    private View voucherView;
    private View priceView;

    public GoodsSearchFragment_ViewBinding(final GoodsSearchFragment target, View view) {
        this.target = target;

        target.rvLayout = Utils.findRequiredViewAsType(view, R.id.rv_layout, "field 'rvLayout'", RvLayout.class);
        target.tvSort = Utils.findRequiredViewAsType(view, R.id.tv_sort, "field 'tvSort'", AppCompatTextView.class);
        target.bgSort = Utils.findRequiredViewAsType(view, R.id.bg_sort, "field 'bgSort'", AppCompatImageView.class);
        target.ivSort = Utils.findRequiredViewAsType(view, R.id.iv_sort, "field 'ivSort'", AppCompatImageView.class);
        // Looked up once as a plain View to attach the listener, then cast for the typed field.
        View sortClick = Utils.findRequiredView(view, R.id.v_sort, "field 'vSort' and method 'OnClick'");
        target.vSort = Utils.castView(sortClick, R.id.v_sort, "field 'vSort'", ConstraintLayout.class);
        sortView = sortClick;
        // A debouncing listener filters rapid repeat clicks, so a quick double tap does not toggle
        // a sort twice.
        sortClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvSales = Utils.findRequiredViewAsType(view, R.id.tv_sales, "field 'tvSales'", AppCompatTextView.class);
        target.bgSales = Utils.findRequiredViewAsType(view, R.id.bg_sales, "field 'bgSales'", AppCompatImageView.class);
        View salesClick = Utils.findRequiredView(view, R.id.v_sales, "field 'vSales' and method 'OnClick'");
        target.vSales = Utils.castView(salesClick, R.id.v_sales, "field 'vSales'", ConstraintLayout.class);
        salesView = salesClick;
        salesClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvVoucher = Utils.findRequiredViewAsType(view, R.id.tv_voucher, "field 'tvVoucher'", AppCompatTextView.class);
        target.bgVoucher = Utils.findRequiredViewAsType(view, R.id.bg_voucher, "field 'bgVoucher'", AppCompatImageView.class);
        target.ivVoucherUp = Utils.findRequiredViewAsType(view, R.id.iv_voucher_up, "field 'ivVoucherUp'", AppCompatImageView.class);
        target.ivVoucherDown = Utils.findRequiredViewAsType(view, R.id.iv_voucher_down, "field 'ivVoucherDown'", AppCompatImageView.class);
        View voucherClick = Utils.findRequiredView(view, R.id.v_voucher, "field 'vVoucher' and method 'OnClick'");
        target.vVoucher = Utils.castView(voucherClick, R.id.v_voucher, "field 'vVoucher'", ConstraintLayout.class);
        voucherView = voucherClick;
        voucherClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
        target.bgPrice = Utils.findRequiredViewAsType(view, R.id.bg_price, "field 'bgPrice'", AppCompatImageView.class);
        target.ivPriceUp = Utils.findRequiredViewAsType(view, R.id.iv_price_up, "field 'ivPriceUp'", AppCompatImageView.class);
        target.ivPriceDown = Utils.findRequiredViewAsType(view, R.id.iv_price_down, "field 'ivPriceDown'", AppCompatImageView.class);
        View priceClick = Utils.findRequiredView(view, R.id.v_price, "field 'vPrice' and method 'OnClick'");
        target.vPrice = Utils.castView(priceClick, R.id.v_price, "field 'vPrice'", ConstraintLayout.class);
        priceView = priceClick;
        priceClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.vTop = Utils.findRequiredViewAsType(view, R.id.v_top, "field 'vTop'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GoodsSearchFragment target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the state counts as released even if a later step throws.
        this.target = null;

        // Nulling the fields lets the fragment drop its view references after the view is
        // destroyed.
        target.rvLayout = null;
        target.tvSort = null;
        target.bgSort = null;
        target.ivSort = null;
        target.vSort = null;
        target.tvSales = null;
        target.bgSales = null;
        target.vSales = null;
        target.tvVoucher = null;
        target.bgVoucher = null;
        target.ivVoucherUp = null;
        target.ivVoucherDown = null;
        target.vVoucher = null;
        target.tvPrice = null;
        target.bgPrice = null;
        target.ivPriceUp = null;
        target.ivPriceDown = null;
        target.vPrice = null;
        target.vTop = null;

        // Removing the listeners breaks the link from the views back to the fragment through
        // target.
        sortView.setOnClickListener(null);
        sortView = null;
        salesView.setOnClickListener(null);
        salesView = null;
        voucherView.setOnClickListener(null);
        voucherView = null;
        priceView.setOnClickListener(null);
        priceView = null;
    }
}
