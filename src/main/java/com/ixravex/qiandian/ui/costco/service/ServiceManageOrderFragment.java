/*
 * Loads a paged list of service orders for one state into a pull-to-refresh list, and fetches the
 * first page only once the fragment is both visible and has its views ready. Scrolling to the
 * bottom while idle requests the next page. page is the page being requested, and aidPage keeps
 * its previous value so that a failed request can roll it back. Page 1 replaces the contents of
 * the shared orders list and later pages append to it, and the adapter renders that list. Accept
 * and done act on the adapter's serviceOrder and post an EventBus event on success.
 */
package com.ixravex.qiandian.ui.costco.service;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.order.service.ServiceOrder;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class ServiceManageOrderFragment extends BaseFragment {

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.srl)
    SwipeRefreshLayout srl;
    @BindView(R.id.v_empty)
    TextView vEmpty;
    @BindView(R.id.bar)
    ProgressBar bar;


    /**
     * Both flags are checked together in lazyLoad; isLazyLoaded is cleared again only by
     * setLoadRefresh.
     */
    private boolean isPrepared;//是否准备好
    private boolean isLazyLoaded;//是否已经懒加载过

    /**
     * Read from the "state" argument and passed unchanged to every list request.
     */
    private String state;

    /**
     * 1-based; a response is treated as a replacement when page is 1 and as an append otherwise.
     */
    private int page = 1;
    /**
     * True when the last page came back full; with a page size of 10, a page of 10 allows another
     * request and a page of 7 does not.
     */
    private boolean canLoadMore;
    /**
     * Keeps the "no more" toast from repeating on every bottom scroll until a page-1 load resets
     * it.
     */
    private boolean noMoreShowed;
    /**
     * Set only on the scroll path and cleared in onFinish, so only one scroll-triggered request
     * runs at a time.
     */
    private boolean isLoading;
    /**
     * For example, at page 3 a bottom scroll sets aidPage to 3 and page to 4; if that request
     * fails, page goes back to 3.
     */
    private int aidPage = 1;//辅助page，管理页码

    /**
     * The adapter receives this same instance, so the list is cleared and refilled in place rather
     * than reassigned.
     */
    private final ArrayList<ServiceOrder> orders = new ArrayList<>();
    private ServiceManageOrderAdapter adapter;


    /**
     * Stores state in the arguments Bundle, from which afterCreated reads it back.
     */
    public static ServiceManageOrderFragment newInstance(String state) {
        Bundle args = new Bundle();
        args.putString("state", state);
        ServiceManageOrderFragment fragment = new ServiceManageOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lv_simple;
    }

    @Override
    public View getViewAddMargin() {
        return null;
    }

    @Override
    public void afterCreated() {
        state = getArguments().getString("state");

        srl.setColorSchemeResources(R.color.colorAccent);
        // A pull reloads from page 1 through getList.
        srl.setOnRefreshListener(this::getList);
        // Kept off until the first request finishes (onFinish enables it), so a pull cannot
        // overlap the initial load.
        srl.setEnabled(false);

        lv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fires only when scrolling stops with the last row visible, i.e. position
                // getCount() - 1.
                if (SCROLL_STATE_IDLE == scrollState && view.getLastVisiblePosition() == view.getCount() - 1) {
                    if (isLoading) return;
                    if (canLoadMore) {
                        aidPage = page;
                        page++;
                        isLoading = true;
                        orderListI();
                    } else {
                        if (!noMoreShowed) {
                            ToastUtil.showShort("没有更多了");
                            noMoreShowed = true;
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // setUserVisibleHint can run before the views exist; this flag lets lazyLoad skip those
        // calls, and the call below covers that case.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    /**
     * Fetches only when visible, prepared and not yet loaded; it shows the progress bar and blocks
     * pull-to-refresh meanwhile.
     */
    private void lazyLoad() {
        if (getUserVisibleHint()
                && isPrepared
                && !isLazyLoaded) {
            isLazyLoaded = true;
            vEmpty.setVisibility(View.GONE);
            bar.setVisibility(View.VISIBLE);
            srl.setEnabled(false);
            getList();
        }
    }

    /**
     * Clears the loaded flag so the list reloads now if visible, or else on the next visible
     * moment.
     */
    public void setLoadRefresh() {
        isLazyLoaded = false;
        lazyLoad();
    }

    /**
     * Restarts at page 1; aidPage keeps the old page so a failed refresh leaves paging where it
     * was, e.g. page 4 stays 4.
     */
    private void getList() {
        aidPage = page;
        page = 1;
        orderListI();
    }

    /**
     * Shows the empty view when orders is empty; the adapter is built once and only notified
     * afterwards.
     */
    private void freshAdapter() {
        if (orders.size() > 0) {
            vEmpty.setVisibility(View.GONE);
        } else {
            vEmpty.setVisibility(View.VISIBLE);
        }
        if (adapter == null) {
            adapter = new ServiceManageOrderAdapter(this, orders);
            lv.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    private void orderListI() {
        NetWorker
                .tag(this)
                .serviceManageOrderList(state, Integer.toString(page), new JsonCallback<BaseModel<ListModel<ServiceOrder>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ListModel<ServiceOrder>>> response) {
                        // Assumes the body, its infor and the item list are all non-null.
                        ArrayList<ServiceOrder> list = response.body().getInfor().getListItems();
                        if (page == 1) {
                            orders.clear();
                            orders.addAll(list);
                            freshAdapter();
                            canLoadMore = list.size() >= App.getSysPageSize();
                            noMoreShowed = false;
                        } else {
                            // An empty later page ends paging, and page keeps the number just
                            // requested.
                            if (list.size() > 0) {
                                orders.addAll(list);
                                freshAdapter();
                                canLoadMore = list.size() >= App.getSysPageSize();
                            } else {
                                canLoadMore = false;
                                ToastUtil.showShort("没有更多了");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<BaseModel<ListModel<ServiceOrder>>> response) {
                        super.onError(response);
                        // Undoes the page change made before the request.
                        page = aidPage;
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or error: it re-enables pull, stops both spinners and
                        // allows the next scroll load.
                        super.onFinish();
                        srl.setEnabled(true);
                        srl.setRefreshing(false);
                        bar.setVisibility(View.GONE);
                        isLoading = false;
                    }
                });
    }

    /**
     * Needs adapter and its serviceOrder to be set; success posts SERVICE_ORDER_ACCEPT, and the
     * list here is not changed.
     */
    public void orderAcceptI() {
        NetWorker
                .tag(this)
                .serviceManageOrderAccept(adapter.serviceOrder.getId(), new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        // progressBar comes from the base class and is dismissed in onFinish on
                        // both outcomes.
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        EventBus.getDefault().post(new EventModel(EventType.SERVICE_ORDER_ACCEPT));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }

    /**
     * Same flow as orderAcceptI, but for the done request and the SERVICE_ORDER_DONE event.
     */
    public void orderDoneI() {
        NetWorker
                .tag(this)
                .serviceManageOrderDone(adapter.serviceOrder.getId(), new JsonCallback<BaseModel<Void>>() {
                    @Override
                    public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                        super.onStart(request);
                        progressBar.show();
                    }

                    @Override
                    public void onSuccess(Response<BaseModel<Void>> response) {
                        EventBus.getDefault().post(new EventModel(EventType.SERVICE_ORDER_DONE));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        progressBar.dismiss();
                    }
                });
    }


}
