/*
 * Shows one page-by-page list of shop orders for a single order state and an optional keyword, and
 * turns each row action from ShopOrderAdapter into a dialog, a screen or a network call. Loading
 * is lazy. afterCreated marks the view prepared, and lazyLoad fetches refund reasons and the first
 * page only while the fragment is visible and not yet loaded, so setLoadRefresh clears that flag
 * to force a reload. Paying and cancelling first ask the server through isMergePay whether the
 * order is part of a merged payment. The answer is stored in merge and the merged total in payFee
 * before the pay screen or the cancel dialog opens. Successful receive, cancel and add-to-cart
 * calls post EventBus events so that listeners such as the parent tab fragment can react.
 */
package com.ixravex.qiandian.ui.order.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.net.JsonConvert;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.BList;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.act.InvitationByOrderActivity;
import com.ixravex.qiandian.ui.adapter.ShopOrderAdapter;
import com.ixravex.qiandian.ui.collage.CollageDetailActivity;
import com.ixravex.qiandian.ui.consume.CartActivity;
import com.ixravex.qiandian.ui.consume.shop.OrderMerge;
import com.ixravex.qiandian.ui.dialog.CollageShareDialog;
import com.ixravex.qiandian.ui.dialog.NoticeDoDialog;
import com.ixravex.qiandian.ui.dialog.OrderCancelDialog;
import com.ixravex.qiandian.ui.dialog.OrderMergeDialog;
import com.ixravex.qiandian.ui.order.OrderPayActivity;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.PriceUtil;
import com.ixravex.qiandian.util.ToastUtil;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class ShopOrderListFragment extends BaseFragment {
    @BindView(R.id.rv_layout)
    RvLayout rvLayout;
    /**
     * Order state sent with every shopOrderList request, read from the arguments in afterCreated.
     */
    private String state;
    /**
     * True once the adapter and list view exist; lazyLoad does nothing before that.
     */
    private boolean isPrepared;
    /**
     * Stops lazyLoad from fetching again until setLoadRefresh clears it.
     */
    private boolean isLazyLoaded;
    private ShopOrderAdapter adapter;
    /**
     * Cancel reasons from getRefundReasons; null until that request succeeds, and while null the
     * cancel paths only start the fetch instead of opening a dialog.
     */
    ArrayList<String> reasons;
    Unbinder unbinder;
    /**
     * Search text sent with every page request; null when the one-argument newInstance is used.
     */
    private String keyword;

    public static ShopOrderListFragment newInstance(String state) {
        Bundle bundle = new Bundle();
        bundle.putString("state", state);
        ShopOrderListFragment inst = new ShopOrderListFragment();
        inst.setArguments(bundle);
        return inst;
    }

    /**
     * Same as the one-argument factory but also stores a search keyword for afterCreated to read.
     */
    public static ShopOrderListFragment newInstance(String state, String key) {
        Bundle bundle = new Bundle();
        bundle.putString("state", state);
        bundle.putString("keyword", key);
        ShopOrderListFragment inst = new ShopOrderListFragment();
        inst.setArguments(bundle);
        return inst;
    }

    @Override
    public int getLayoutId() {
        return R.layout.group_rv;
    }

    @Override
    public View getViewAddMargin() {
        return null;
    }

    @Override
    public void afterCreated() {
        // Arguments come only from newInstance, so getArguments() is expected to be non-null here.
        state = getArguments().getString("state");
        keyword = getArguments().getString("keyword");
        // Cancel and pay row actions both go through isMergePay, differing only in the isPay flag;
        // the other callbacks open screens or dialogs directly.
        adapter = new ShopOrderAdapter(new ArrayList<>(), getActivity(), new ShopOrderAdapter.OnShopOrderListener() {
            @Override
            public void onCancel(String id) {
                isMergePay(0, id, null, null, null, false);
            }

            @Override
            public void addCart(ShopOrder model) {
                addCartI(model);
            }

            @Override
            public void onReceive(String id, boolean isRefunding) {
                // When the order has after-sale requests in progress, the prompt warns that
                // confirming receipt withdraws them; in both cases the request runs only after the
                // user confirms.
                NoticeDoDialog dialog = new NoticeDoDialog(getActivity(), isRefunding ? "该订单有售后中的宝贝，确认收货将自动撤回售后申请" : "确认收到货了吗？");
                dialog.setOnTipsSubmitListener(() -> shopOrderReceive(id, isRefunding));
                dialog.show();
            }

            @Override
            public void toComment(String id) {
                startActivity(new Intent(getActivity(), ShopOrderCommentActivity.class).putExtra("id", id));
            }

            @Override
            public void toPay(int payType, String orderId, String data1, String data2, String time) {
                isMergePay(payType, orderId, data1, data2, time, true);
            }

            @Override
            public void toDetail(String id) {
                startActivity(new Intent(getActivity(), ShopOrderDetailActivity.class).putExtra("id", id));
            }

            @Override
            public void toContact() {
                App.getInstance().callContact();
            }

            @Override
            public void toLogistics(ShopOrder data) {
                startActivity(new Intent(getActivity(), LogisticsActivity.class)
                        .putExtra("id", data.getId())
                        .putExtra("address_phone", data.getAddress_phone())
                        .putExtra("address_linkman", data.getAddress_linkname())
                        .putExtra("address", data.getAddress()));
            }

            @Override
            public void toShare(String groupGoodsId) {
                startActivity(new Intent(getActivity(), InvitationByOrderActivity.class).putExtra("id", groupGoodsId));
            }

            @Override
            public void toCollageInvitation(String id, String groupGoodsId) {
                CollageShareDialog dialog = new CollageShareDialog(getActivity());
                dialog.setData(id, groupGoodsId);
                dialog.show();
            }

            @Override
            public void toReOpen(ShopOrder data) {
                startActivity(new Intent(getActivity(), CollageDetailActivity.class).putExtra("id", data.getGroup_goods_id()));
            }

            @Override
            public void onRefund(ShopOrder model) {
            }

            @Override
            public void toCollageDetail(String groupId, String id) {
                startActivity(new Intent(getActivity(), CollageOrderDetailActivity.class).putExtra("orderId", id).putExtra("id", groupId));
            }
        });
        rvLayout.setAdapter(adapter);
        rvLayout.setBackgroundColor(ColorUtils.getColor(R.color.page_bg_gray));
        // The list view calls onLoad when it needs another page, and onLoad uses the adapter's
        // current page number.
        rvLayout.setOnLoadListener(this::onLoad);
        // isPrepared must be set before this lazyLoad call, or its guard skips the first load.
        isPrepared = true;
        lazyLoad();
    }

    /**
     * Replaces the search text and reloads; the reload happens now only if the fragment is visible
     * and prepared.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        setLoadRefresh();
    }

    /**
     * Runs whenever the ViewPager shows or hides this page; becoming visible forces a reload, so
     * returning to a tab refreshes its list. Before afterCreated, isPrepared is false and nothing
     * loads, and afterCreated's own lazyLoad call does the load instead.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            setLoadRefresh();
        }

    }


    /**
     * Fetches reasons and the first page at most once per reset; all three conditions must hold,
     * so calls made while hidden or before the view exists do nothing.
     */
    private void lazyLoad() {
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            getRefundReasons();
            onRefresh();
        }
    }

    /**
     * Public so the parent tab fragment can mark every list for reload after order events.
     */
    public void setLoadRefresh() {
        isLazyLoaded = false;
        lazyLoad();
    }

    /**
     * refreshPage runs before onLoad so that the page number onLoad reads is the one the adapter
     * sets for a fresh list.
     */
    private void onRefresh() {
        adapter.refreshPage();
        onLoad();
    }

    /**
     * Requests the cancel reasons with type argument 2; a missing list is replaced by an empty
     * one, so a successful reply always leaves reasons non-null.
     */
    private void getRefundReasons() {
        JsonNetWorker.tag(this).getRefundReasons(2, new OkCallBack<BList<String>>() {
            @Override
            public void onSuccess(Response<BList<String>> response) {
                reasons = response.body().getList();
                if (reasons == null) {
                    reasons = new ArrayList<>();
                }
            }
        });
    }

    /**
     * Shows the reason picker; isMerge decides whether the chosen reason goes to mergeCancel with
     * a JSON array of ids or to shopOrderCancel with one id.
     */
    private void showCancelDialog(String ids, boolean isMerge) {
        OrderCancelDialog dialog = new OrderCancelDialog(getContext());
        dialog.setReasons(reasons);
        dialog.setOnRefundListener(reason -> {
            if (isMerge) {
                mergeCancel(ids, reason);
            } else {
                shopOrderCancel(ids, reason);
            }
        });
        dialog.show();
    }

    /**
     * Requests one page for the current state and keyword and passes the items and the adapter to
     * rvLayout.onSuccess, which places them in the list.
     */
    private void onLoad() {
        NetWorker.tag(this).shopOrderList(state, Integer.toString(adapter.getCurrentPage()), keyword, new JsonCallback<BaseModel<ListModel<ShopOrder>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<ShopOrder>>> response) {
                ArrayList<ShopOrder> data = response.body().getInfor().getListItems();
                rvLayout.onSuccess(adapter, data);

            }
        });
    }

    /**
     * Result of the last isMergePay request; it is reset to null at each call, so a request that
     * fails leaves it null and the single-order path runs.
     */
    private OrderMerge merge;

    /**
     * The decision is made in onFinish, which runs whether the request succeeded or not. An order
     * the server reports as auto-cancelled (autoCancelOrderTime 1) only shows a toast and reloads
     * the list. A merged order (isMergePay 1) opens OrderMergeDialog, and any other case lets
     * isPay choose between toPay with the row's own fee and the cancel dialog.
     */
    private void isMergePay(int payType, String orderId, String data1, String data2, String time, boolean isPay) {
        merge = null;
        NetWorker.tag(this).isMergePay(orderId, new JsonCallback<BaseModel<OrderMerge>>() {
            @Override
            public void onSuccess(Response<BaseModel<OrderMerge>> response) {
                merge = response.body().getInfor();
            }

            @Override
            public void onStart(Request<BaseModel<OrderMerge>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
                if (merge != null) {
                    if (merge.getAutoCancelOrderTime() == 1) {
                        ToastUtil.showShort("订单已超时");
                        onRefresh();
                        return;
                    }
                    if (merge.getIsMergePay() == 1) {
                        // payFee sums payPrice over every order in the merged list, for example
                        // 10.50 and 5.20 give 15.70; onMerge uses it as the fee in place of data2.
                        payFee = new BigDecimal(0);
                        for (OrderMerge.ListDTO listDTO : merge.getList()) {//合并付款
                            payFee = payFee.add(new BigDecimal(listDTO.getPayPrice()));
                        }
                        OrderMergeDialog dialog = new OrderMergeDialog(getActivity(), isPay,merge.getList());
                        dialog.setOnOrderListener(new OrderMergeDialog.OnOrderListener() {
                            @Override
                            public void onMerge() {
                                // Passing "1" makes toPay mark the payment as merged; the summed
                                // fee is passed through PriceUtil.toMoney first.
                                toPay(payType, orderId, data1, String.valueOf(PriceUtil.toMoney(payFee)), time, "1");
                            }

                            @Override
                            public void onCancel() {
                                // Each order id is collected once, in first-seen order, and the
                                // list goes to mergeCancel as a JSON array string such as
                                // ["a","b"].
                                ArrayList<String> list = new ArrayList<>();
                                for (OrderMerge.ListDTO listDTO : merge.getList()) {
                                    if (!list.contains(listDTO.getOrderId())) {
                                        list.add(listDTO.getOrderId());
                                    }
                                }
                                // While reasons is still null, only the fetch is restarted and no
                                // dialog opens, so the user has to trigger cancel again once it
                                // has arrived.
                                if (reasons == null) {
                                    getRefundReasons();
                                } else {
                                    showCancelDialog(JSON.toJSONString(list), true);
                                }
                            }
                        });
                        dialog.show();
                        return;
                    }
                }
                if (isPay) {
                    toPay(payType, orderId, data1, data2, time, null);
                } else {
                    if (reasons == null) {
                        getRefundReasons();
                    } else {
                        showCancelDialog(orderId, false);
                    }
                }
            }
        });
    }

    /**
     * Total of the merged orders, written in isMergePay before the merge dialog's onMerge reads
     * it.
     */
    private BigDecimal payFee;

    /**
     * The extras carry data1 as id and data2 as fee; isMergePay becomes "1" for any non-empty
     * marker and "0" for null or empty.
     */
    private void toPay(int payType, String orderId, String data1, String data2, String time, String isMergePay) {
        startActivity(new Intent(getActivity(), OrderPayActivity.class)
                .putExtra("type", payType)
                .putExtra("id", data1)
                .putExtra("orderId", orderId)
                .putExtra("fee", data2)
                .putExtra("time", time)
                .putExtra("isMergePay", StringUtil.isEmpty(isMergePay) ? "0" : "1"));
        // Slides the pay screen in from the bottom; requireNonNull throws if the fragment is no
        // longer attached to an activity.
        Objects.requireNonNull(getActivity()).overridePendingTransition(R.anim.push_bottom_in, 0);
    }

    /**
     * 确认收到
     */
    public void shopOrderReceive(String id, boolean isRefunding) {
        // Success only posts SHOP_ORDER_RECEIVE and shows a toast; the lists reload through the
        // parent fragment's event handler.
        NetWorker.tag(this).shopOrderReceive(id, isRefunding, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                EventBus.getDefault().post(new EventModel(EventType.SHOP_ORDER_RECEIVE));
                ToastUtil.showShort("收货成功");
            }

            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * 取消订单
     *
     * @param reason 退款理由
     */
    private void shopOrderCancel(String id, String reason) {
        // After a single cancel succeeds, the posted event leads to list reloads, and the
        // cancelled order's detail screen opens.
        NetWorker.tag(this).shopOrderCancel(id, reason, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtil.showShort("取消订单成功");
                EventBus.getDefault().post(new EventModel(EventType.SHOP_ORDER_CANCEL));
                startActivity(new Intent(getActivity(), ShopOrderDetailActivity.class).putExtra("id", id));
            }

            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * 取消订单
     */
    private void mergeCancel(String ids, String reason) {
        // A merged cancel only shows a toast and posts the event; unlike shopOrderCancel, no
        // detail screen opens.
        JsonNetWorker.tag(this).mergeCancel(ids, reason, new OkCallBack<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtil.showShort("取消订单成功");
                EventBus.getDefault().post(new EventModel(EventType.SHOP_ORDER_CANCEL));
            }

            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * Adds every SKU of an order back to the cart. skuIds and buyNums are parallel lists, with
     * index i of one matching index i of the other, and both are sent as JSON arrays. An order
     * with no SKUs sends no request.
     */
    public void addCartI(ShopOrder item) {
        ArrayList<String> skuIds = new ArrayList<>();
        ArrayList<String> buyNums = new ArrayList<>();
        for (OrderGoods sku : item.getSkus()) {
            skuIds.add(sku.getSku_id());
            buyNums.add(sku.getSku_buy_num());
        }
        if (skuIds.size() > 0)
            NetWorker.tag(this).goodsAddCart(JsonConvert.toJson(skuIds), JsonConvert.toJson(buyNums), new JsonCallback<BaseModel<Void>>() {
                @Override
                public void onSuccess(Response<BaseModel<Void>> response) {
                    // After posting the CART_ADD event, the dialog offers to open CartActivity.
                    EventBus.getDefault().post(new EventModel(EventType.CART_ADD, false));
                    NoticeDoDialog dialog = new NoticeDoDialog(getActivity(), "添加购物车成功", "去购物车结算", "关闭");
                    dialog.setOnTipsSubmitListener(() -> ActivityUtils.startActivity(CartActivity.class));
                    dialog.show();
                }

                @Override
                public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                    super.onStart(request);
                    progressBar.show();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    progressBar.dismiss();
                }
            });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding needs the view that BaseFragment inflates, and the Unbinder is kept for
        // onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            // Adapter timers are stopped before the binding is cleared so that none keeps running
            // after the view is gone.
            adapter.cancelAllTimers();
        }
        // unbind sets rvLayout to null; calling it a second time on the same binding throws.
        unbinder.unbind();
    }
}
