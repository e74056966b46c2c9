/*
 * Lists refund requests of one state and lets the user approve, refuse or complete them. type
 * picks the endpoint family, with 2 selecting the service endpoints and any other value the shop
 * ones, and state is sent with each page request. listCallback feeds each page into RvLayout.
 * voidCallback wraps each action request with the base progress bar and, on success, posts
 * MANAGE_REFUND_STATE_REFRESH, which RefundManageActivity answers by calling setLoadRefresh on its
 * pages. A page is fetched only once the fragment is both prepared and visible.
 */
package com.ixravex.qiandian.ui.costco;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.adapter.RefundManageAdapter;
import com.ixravex.qiandian.ui.dialog.RefundRefuseDialog;
import com.ixravex.qiandian.ui.order.RefundInfo;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class RefundListFragment extends BaseFragment {

    @BindView(R.id.rv_layout)
    RvLayout rvLayout;
    Unbinder unbinder;
    private RefundManageAdapter adapter;
    private String state;
    /**
     * Read in afterCreated with a default of 1; only the value 2 changes which endpoints are used.
     */
    private int type;

    /**
     * Shared by both list endpoints, so shop and service lists go into RvLayout the same way.
     */
    private final JsonCallback<BaseModel<ListModel<RefundInfo>>> listCallback = new JsonCallback<BaseModel<ListModel<RefundInfo>>>() {
        @Override
        public void onSuccess(Response<BaseModel<ListModel<RefundInfo>>> response) {
            ArrayList<RefundInfo> ls = response.body().getInfor().getListItems();
            rvLayout.onSuccess(adapter, ls);
        }
    };
    /**
     * A single instance serves the approve, refuse and done requests, so all three show the same
     * progress and post the same event.
     */
    private final JsonCallback<BaseModel<Void>> voidCallback = new JsonCallback<BaseModel<Void>>() {
        @Override
        public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
            super.onStart(request);
            // progressBar comes from BaseFragment; onStart shows it and onFinish dismisses it.
            progressBar.show();
        }

        @Override
        public void onSuccess(Response<BaseModel<Void>> response) {
            // Rather than reloading this list directly, the event reaches RefundManageActivity,
            // which calls setLoadRefresh on each of its pages, this one included.
            EventBus.getDefault().post(new EventModel(EventType.MANAGE_REFUND_STATE_REFRESH));
        }

        @Override
        public void onFinish() {
            super.onFinish();
            progressBar.dismiss();
        }
    };

    /**
     * The state is stored as a string in the bundle; RefundManageActivity passes "0" to "4".
     */
    public static RefundListFragment newInstance(int type, String state) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("state", state);
        RefundListFragment fragment = new RefundListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void afterCreated() {
        // Arguments are read here and not in onCreate; the fragment has to come from newInstance,
        // since getArguments() is used without a null check.
        type = getArguments().getInt("type", 1);
        state = getArguments().getString("state");
        adapter = new RefundManageAdapter(new ArrayList<>(), getActivity());
        adapter.setOnRefundManageListener(new RefundManageAdapter.OnRefundManageListener() {
            @Override
            public void toDetail(RefundInfo data) {
                // Opens RefundManageDetailActivity with the same type and the refund's id.
                startActivity(new Intent(getContext(), RefundManageDetailActivity.class)
                        .putExtra("type", type)
                        .putExtra("id", data.getId()));
            }

            @Override
            public void toYes(RefundInfo data) {
                yesI(data);
            }

            @Override
            public void toShowDialog(RefundInfo data) {
                showDialog(data);
            }

            @Override
            public void toRefund(RefundInfo data) {
                refundI(data);
            }
        });
        rvLayout.setAdapter(adapter);
        rvLayout.setOnLoadListener(this::onLoad);

        // isPrepared is set only after the adapter and load listener exist, so lazyLoad never
        // reaches onLoad with a null adapter.
        isPrepared = true;
        lazyLoad();
    }

    private boolean isPrepared;
    private boolean isLazyLoaded;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before afterCreated, isPrepared is false and this does nothing; the first load then
        // waits for afterCreated's own lazyLoad call.
        lazyLoad();
    }

    private void lazyLoad() {
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            onRefresh();
        }
    }

    /**
     * Clears the flag and retries: a page that is prepared and has a true visibility hint reloads
     * at once, and any other page loads when a later lazyLoad call finds it both.
     */
    public void setLoadRefresh() {
        isLazyLoaded = false;
        lazyLoad();
    }

    private void onRefresh() {
        adapter.refreshPage();
        onLoad();
    }

    public void showDialog(RefundInfo data) {
        RefundRefuseDialog dialog = new RefundRefuseDialog(getContext());
        dialog.setId(data.getId());
        // The dialog hands back a reason and a description, which refuseRefund sends to the
        // matching endpoint.
        dialog.setListener((reason, msg) -> {
            refuseRefund(reason, msg);
        });
        dialog.show();
    }

    private void onLoad() {
        // All requests here follow the same rule: type 2 uses the service endpoints, and any other
        // type the shop ones.
        if (type == 2) {
            NetWorker.tag(this).serviceManageRefundList(state, Integer.toString(adapter.getCurrentPage()), listCallback);
        } else
            NetWorker.tag(this).shopManageRefundList(state, Integer.toString(adapter.getCurrentPage()), listCallback);
    }

    public void yesI(RefundInfo data) {
        if (type == 2) {
            NetWorker.tag(this).serviceManageRefundYes(data.getId(), voidCallback);
        } else
            NetWorker.tag(this).shopManageRefundYes(data.getId(), voidCallback);
    }

    private void refuseRefund(String reason, String reasonDec) {
        if (type == 2) {
            NetWorker.tag(this).serviceManageRefundNo(reason, reasonDec, voidCallback);
        } else
            NetWorker.tag(this).shopManageRefundNo(reason, reasonDec, voidCallback);
    }

    /**
     * Only type 2 sends a request; for any other type the call does nothing.
     */
    public void refundI(RefundInfo data) {
        if (type == 2) {
            NetWorker.tag(this).serviceManageRefundDone(data.getId(), voidCallback);
        }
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
