/*
 * Shows a paged goods search result list under a sort bar of four tabs: comprehensive or new,
 * sales, voucher amount and price. A tab tap sets order_by through setUi, which restyles the tabs
 * and reloads from the first page, and onLoad turns order_by into the order_by and order_type
 * request parameters. The query is a HotTip (its content and id) when one is set, otherwise a
 * plain keyword. Loading is gated by lazyLoad, which needs the fragment visible and prepared. The
 * setters and LOGIN/LOGOUT events clear isLazyLoaded to force a fresh first page, and the fragment
 * stays registered on EventBus from afterCreated until onDestroyView.
 */
package com.ixravex.qiandian.ui.search;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.adapter.ShopGoodsRvAdapter;
import com.ixravex.qiandian.ui.consume.shop.ShopGoods;
import com.ixravex.qiandian.ui.dialog.GoodsSearchPop;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The sort constants are only UI state codes; onLoad maps each to request values, e.g.
 * SEARCH_GOODS_PRICE_LESS "02" becomes order_by "0" with order_type "2".
 */
public class GoodsSearchFragment extends BaseFragment {
    /* 综合 */
    public final static String SEARCH_GOODS_SORT = "1";
    /* 销量 */
    public final static String SEARCH_GOODS_SALE = "2";
    /* 新品 */
    public final static String SEARCH_GOODS_NEW = "4";
    /* 价格从高到底（商品价格） */
    public final static String SEARCH_GOODS_PRICE_MANY = "01";
    /* 价格从低到高（商品价格） */
    public final static String SEARCH_GOODS_PRICE_LESS = "02";
    /* 价格从高到底（优惠卷金额） */
    public final static String SEARCH_GOODS_VOUCHER_MANY = "31";
    /* 价格从低到高（优惠卷金额） */
    public final static String SEARCH_GOODS_VOUCHER_LESS = "32";

    @BindView(R.id.rv_layout)
    RvLayout rvLayout;

    private ShopGoodsRvAdapter adapter;

    @BindView(R.id.tv_sort)
    AppCompatTextView tvSort;
    @BindView(R.id.bg_sort)
    AppCompatImageView bgSort;
    @BindView(R.id.iv_sort)
    AppCompatImageView ivSort;
    @BindView(R.id.v_sort)
    ConstraintLayout vSort;
    @BindView(R.id.tv_sales)
    AppCompatTextView tvSales;
    @BindView(R.id.bg_sales)
    AppCompatImageView bgSales;
    @BindView(R.id.v_sales)
    ConstraintLayout vSales;
    @BindView(R.id.tv_voucher)
    AppCompatTextView tvVoucher;
    @BindView(R.id.bg_voucher)
    AppCompatImageView bgVoucher;
    @BindView(R.id.iv_voucher_up)
    AppCompatImageView ivVoucherUp;
    @BindView(R.id.iv_voucher_down)
    AppCompatImageView ivVoucherDown;
    @BindView(R.id.v_voucher)
    ConstraintLayout vVoucher;
    @BindView(R.id.tv_price)
    AppCompatTextView tvPrice;
    @BindView(R.id.bg_price)
    AppCompatImageView bgPrice;
    @BindView(R.id.iv_price_up)
    AppCompatImageView ivPriceUp;
    @BindView(R.id.iv_price_down)
    AppCompatImageView ivPriceDown;
    @BindView(R.id.v_price)
    ConstraintLayout vPrice;

    /**
     * Current sort code, starting at SEARCH_GOODS_SORT; setUi is its only writer, and both the tab
     * styling and onLoad read it.
     */
    String order_by = SEARCH_GOODS_SORT;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @BindView(R.id.v_top)
    LinearLayout vTop;

    /**
     * Created on the first open of the sort tab and reused afterwards; its listeners are set again
     * on every open.
     */
    private GoodsSearchPop goodsSearchPop;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_search;
    }

    @Override
    public View getViewAddMargin() {
        return null;
    }

    @Override
    public void afterCreated() {
        // 6dp padding on the left, top and right of the list, none at the bottom.
        int padding = SizeUtils.dp2px(6);
        rvLayout.rv.setPadding(padding, padding, padding, 0);
        // Span count 1, so the grid shows one item per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        adapter = new ShopGoodsRvAdapter(new ArrayList<>(), getContext(), 3);
        rvLayout.setAdapter(adapter, gridLayoutManager);
        // Load-more calls onLoad directly, so it requests the adapter's current page without
        // resetting paging.
        rvLayout.setOnLoadListener(() -> onLoad());
        // Marks the views and adapter ready for lazyLoad; setUi below runs onRefresh, so the
        // adapter must already exist at this point.
        isPrepared = true;
        setUi(order_by);
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
    }

    /**
     * When non-null, hotTip takes precedence over keyword in onLoad.
     */
    private HotTip hotTip;
    private String keyword;

    /**
     * Each setter clears isLazyLoaded so lazyLoad reloads page one; if the fragment is not yet
     * visible or prepared, the reload waits for setUserVisibleHint.
     */
    public void setHotTip(HotTip hotTip) {
        this.hotTip = hotTip;
        isLazyLoaded = false;
        lazyLoad();
    }

    /**
     * Leaves hotTip untouched, so a hotTip set earlier still wins over this keyword in onLoad.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        isLazyLoaded = false;
        lazyLoad();
    }

    public void setKeyword(HotTip hotTip, String keyword) {
        this.hotTip = hotTip;
        this.keyword = keyword;
        isLazyLoaded = false;
        lazyLoad();
    }

    @OnClick({R.id.v_sort, R.id.v_sales, R.id.v_voucher, R.id.v_price})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.v_sort:
                // When the comprehensive tab is already active, the first tap reapplies the
                // current order and opens the popup, and a tap while the popup is showing only
                // closes it.
                if (order_by.equals(SEARCH_GOODS_SORT) || order_by.equals(SEARCH_GOODS_NEW)) {
                    if (!cancel()) {
                        setUi(order_by);
                        showGoodsSearchPop();
                    }
                } else {
                    // From any other tab, this switches straight to SEARCH_GOODS_SORT without
                    // opening the popup.
                    cancel();
                    setUi(SEARCH_GOODS_SORT);
                }
                break;
            case R.id.v_sales:
                // Every branch calls cancel first, so an open popup closes before the sort
                // changes.
                cancel();
                setUi(SEARCH_GOODS_SALE);
                break;
            case R.id.v_voucher:
                // Voucher toggles: from VOUCHER_LESS it goes to VOUCHER_MANY, from anything else
                // to VOUCHER_LESS, so the first tap on this tab gives VOUCHER_LESS.
                if (order_by.equals(SEARCH_GOODS_VOUCHER_LESS)) {
                    cancel();
                    setUi(SEARCH_GOODS_VOUCHER_MANY);
                } else {
                    cancel();
                    setUi(SEARCH_GOODS_VOUCHER_LESS);
                }
                break;
            case R.id.v_price:
                // Price toggles the other way: from PRICE_MANY it goes to PRICE_LESS, otherwise to
                // PRICE_MANY, so the first tap gives PRICE_MANY.
                if (order_by.equals(SEARCH_GOODS_PRICE_MANY)) {
                    cancel();
                    setUi(SEARCH_GOODS_PRICE_LESS);
                } else {
                    cancel();
                    setUi(SEARCH_GOODS_PRICE_MANY);
                }
                break;
        }
    }

    /**
     * Stores the sort code, highlights the tab owning that code and greys the rest, then always
     * reloads from the first page through onRefresh.
     */
    private void setUi(String order_by) {
        this.order_by = order_by;
        tvSort.setTextColor(ColorUtils.getColor((order_by.equals(SEARCH_GOODS_SORT) || order_by.equals(SEARCH_GOODS_NEW)) ? R.color.colorAccent : R.color.black_99));
        bgSort.setVisibility((order_by.equals(SEARCH_GOODS_SORT) || order_by.equals(SEARCH_GOODS_NEW)) ? View.VISIBLE : View.GONE);
        ImageWorker.loadPic(ivSort.getContext(), (order_by.equals(SEARCH_GOODS_SORT) || order_by.equals(SEARCH_GOODS_NEW)) ? R.mipmap.icon_arrow_down_yellow : R.mipmap.icon_arrow_down_gray, ivSort);
        tvSales.setTextColor(ColorUtils.getColor(order_by.equals(SEARCH_GOODS_SALE) ? R.color.colorAccent : R.color.black_99));
        bgSales.setVisibility(order_by.equals(SEARCH_GOODS_SALE) ? View.VISIBLE : View.GONE);
        tvVoucher.setTextColor(ColorUtils.getColor((order_by.equals(SEARCH_GOODS_VOUCHER_MANY) || order_by.equals(SEARCH_GOODS_VOUCHER_LESS)) ? R.color.colorAccent : R.color.black_99));
        bgVoucher.setVisibility((order_by.equals(SEARCH_GOODS_VOUCHER_MANY) || order_by.equals(SEARCH_GOODS_VOUCHER_LESS)) ? View.VISIBLE : View.GONE);
        // The up arrow is highlighted for the MANY code and the down arrow for the LESS code; the
        // price arrows below follow the same rule.
        ImageWorker.loadPic(ivVoucherUp.getContext(), order_by.equals(SEARCH_GOODS_VOUCHER_MANY) ? R.mipmap.icon_arrow_up_yellow1 : R.mipmap.icon_arrow_up_gray1, ivVoucherUp);
        ImageWorker.loadPic(ivVoucherUp.getContext(), order_by.equals(SEARCH_GOODS_VOUCHER_LESS) ? R.mipmap.icon_arrow_down_yellow1 : R.mipmap.icon_arrow_down_gray1, ivVoucherDown);
        tvPrice.setTextColor(ColorUtils.getColor((order_by.equals(SEARCH_GOODS_PRICE_MANY) || order_by.equals(SEARCH_GOODS_PRICE_LESS)) ? R.color.colorAccent : R.color.black_99));
        bgPrice.setVisibility((order_by.equals(SEARCH_GOODS_PRICE_MANY) || order_by.equals(SEARCH_GOODS_PRICE_LESS)) ? View.VISIBLE : View.GONE);
        ImageWorker.loadPic(ivVoucherUp.getContext(), order_by.equals(SEARCH_GOODS_PRICE_MANY) ? R.mipmap.icon_arrow_up_yellow1 : R.mipmap.icon_arrow_up_gray1, ivPriceUp);
        ImageWorker.loadPic(ivVoucherUp.getContext(), order_by.equals(SEARCH_GOODS_PRICE_LESS) ? R.mipmap.icon_arrow_down_yellow1 : R.mipmap.icon_arrow_down_gray1, ivPriceDown);
        onRefresh();
    }

    /**
     * True once the first page for the current query has been requested; cleared whenever the
     * query or login state changes.
     */
    private boolean isLazyLoaded;
    /**
     * Set in afterCreated, since setUserVisibleHint can arrive before the views and adapter exist.
     */
    private boolean isPrepared;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible is what triggers a pending load that the setters or events could not
        // start.
        lazyLoad();
    }

    private void lazyLoad() {
        // Loads only when visible, prepared and not already loaded, so repeated visibility changes
        // do not refetch.
        if (!getUserVisibleHint() || !isPrepared || isLazyLoaded) {
            return;
        }
        isLazyLoaded = true;
        onRefresh();
    }


    private void onRefresh() {
        // Resets the adapter's paging first; onLoad then requests adapter.getCurrentPage().
        adapter.refreshPage();
        onLoad();
    }

    private void onLoad() {
        // These locals shadow the field and hold the request values; codes that no case matches,
        // such as SEARCH_GOODS_SORT, leave both null.
        String order_by = null;
        String order_type = null;

        // SEARCH_GOODS_SORT sends no order parameters
        switch (this.order_by) {
            case SEARCH_GOODS_SALE:
                order_by = "2";
                break;
            case SEARCH_GOODS_NEW:
                order_by = "4";
                break;
            // Price and voucher sorts send order_by "0" or "3" with order_type "1" for the MANY
            // code and "2" for the LESS code; sales and new send only order_by.
            case SEARCH_GOODS_PRICE_MANY:
                order_by = "0";
                order_type = "1";
                break;
            case SEARCH_GOODS_PRICE_LESS:
                order_by = "0";
                order_type = "2";
                break;
            case SEARCH_GOODS_VOUCHER_MANY:
                order_by = "3";
                order_type = "1";
                break;
            case SEARCH_GOODS_VOUCHER_LESS:
                order_by = "3";
                order_type = "2";
                break;
        }

        if (hotTip != null) {
            // HotTip query: sends its content and id, and the page number as a string.
            NetWorker.tag(this).goodsSearchList(hotTip.getContent(), hotTip.getId()
                    , Integer.toString(adapter.getCurrentPage()), order_by, order_type,
                    new JsonCallback<BaseModel<ListModel<ShopGoods>>>() {
                        @Override
                        public void onSuccess(Response<BaseModel<ListModel<ShopGoods>>> response) {
                            ArrayList<ShopGoods> list = response.body().getInfor().getListItems();
                            // rvLayout.onSuccess receives the adapter together with the page's
                            // items.
                            rvLayout.onSuccess(adapter, list);
                        }
                    });
        } else {
            // Keyword query: the id parameter is sent as an empty string.
            NetWorker.tag(this).goodsSearchList(keyword, ""
                    , Integer.toString(adapter.getCurrentPage()), order_by, order_type,
                    new JsonCallback<BaseModel<ListModel<ShopGoods>>>() {
                        @Override
                        public void onSuccess(Response<BaseModel<ListModel<ShopGoods>>> response) {
                            ArrayList<ShopGoods> list = response.body().getInfor().getListItems();
                            rvLayout.onSuccess(adapter, list);
                        }
                    });
        }
    }

    /**
     * Delivered on the main thread; LOGIN and LOGOUT force a reload of page one, but only if
     * lazyLoad's conditions hold.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel eventModel) {
        switch (eventModel.getType()) {
            case LOGIN:
            case LOGOUT:
                isLazyLoaded = false;
                lazyLoad();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the binding so onDestroyView can release the view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * While the popup is open, the tab background is hidden and the arrow points up. A selection
     * applies only if its order differs from the current one, and it also renames the sort tab to
     * the chosen title.
     */
    private void showGoodsSearchPop() {
        bgSort.setVisibility(View.GONE);
        ImageWorker.loadPic(ivSort.getContext(), R.mipmap.icon_arrow_up_yellow, ivSort);
        if (goodsSearchPop == null) {
            goodsSearchPop = new GoodsSearchPop(getActivity());
        }
        goodsSearchPop.setOnSpecOpeListener(goods -> {
            if (!goods.getOrder_by().equals(order_by)) {
                setUi(goods.getOrder_by());
                tvSort.setText(goods.getTitle());
            }
        });
        goodsSearchPop.setOnDismissListener(() -> {
            // Null checks are needed because the dismiss callback can run after unbind has cleared
            // these view fields.
            if (null != bgSort)
                bgSort.setVisibility(View.VISIBLE);
            if (null != ivSort)
                ImageWorker.loadPic(ivSort.getContext(), R.mipmap.icon_arrow_down_yellow, ivSort);
        });
        // Anchored to vTop.
        goodsSearchPop.showPop(vTop);
    }

    /**
     * Returns true only when it actually dismissed a showing popup; OnClick relies on this so that
     * tapping the sort tab while the popup is open only closes it.
     */
    private boolean cancel() {
        if (goodsSearchPop != null && goodsSearchPop.isShowing()) {
            goodsSearchPop.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the views are unbound, so no event-driven reload touches cleared
        // views.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The arguments bundle is empty; the query is supplied later through setHotTip or setKeyword.
     */
    public static GoodsSearchFragment newInstance() {
        Bundle args = new Bundle();
        GoodsSearchFragment fragment = new GoodsSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
