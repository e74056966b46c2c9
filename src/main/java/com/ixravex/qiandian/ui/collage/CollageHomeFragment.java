/*
 * Shows a paged list of collage goods in an RvLayout, fetched by category when a categoryId
 * argument is non-empty and otherwise by group. newInstance stores both ids in the arguments, and
 * afterCreated reads them, builds the adapter with refresh off and load-more on, marks the view
 * prepared and tries the first load. lazyLoad requests page one only once the view is prepared and
 * the fragment is visible; visibility changes and login or logout events retry it. Every page
 * returns through the shared okCallBack, which hands rows to rvLayout and, inside
 * CollageMoreActivity, ends that activity's pull-to-refresh.
 */
package com.ixravex.qiandian.ui.collage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.BList;
import com.ixravex.qiandian.bean.CollageGoods;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.adapter.CollageGoodsRvAdapter;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollageHomeFragment extends BaseFragment {


    @BindView(R.id.rv_layout)
    RvLayout rvLayout;


    private CollageGoodsRvAdapter adapter;
    private String categoryId, groupId;
    Unbinder unbinder;


    @Override
    public View getViewAddMargin() {
        return null;
    }

    /**
     * Both ids may be given; onLoad uses categoryId when it is non-empty and ignores groupId in
     * that case.
     */
    public static CollageHomeFragment newInstance(String categoryId, String groupId) {
        Bundle args = new Bundle();
        args.putString("categoryId", categoryId);
        args.putString("groupId", groupId);
        CollageHomeFragment fragment = new CollageHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void afterCreated() {

        // The arguments bundle is read without a null check, so the fragment must be created
        // through newInstance.
        categoryId = getArguments().getString("categoryId");
        groupId = getArguments().getString("groupId");
        // Pull-to-refresh is off here, so paging only moves forward through load-more; a host
        // reloads through refresh().
        rvLayout.rf.setEnableRefresh(false);


        adapter = new CollageGoodsRvAdapter(new ArrayList<>(), getContext(), -1);


        // The negative top padding pulls the list up by 12dp.
        rvLayout.rv.setPadding(0, SizeUtils.dp2px(-12), 0, 0);

        rvLayout.setAdapter(adapter);

        rvLayout.setOnLoadListener(this::onLoad);
        rvLayout.rf.setEnableLoadMore(true);
        rvLayout.setBackgroundColor(ColorUtils.getColor(R.color.transparent));
        rvLayout.rf.setBackgroundColor(ColorUtils.getColor(R.color.transparent));

        // The view is now bound, so isPrepared is set; if the fragment is not yet visible, loading
        // waits for setUserVisibleHint(true).
        isLazyLoaded = false;
        isPrepared = true;
        lazyLoad();
        // Registration is paired with the unregister in onDestroyView, once per view lifecycle.
        EventBus.getDefault().register(this);

    }

    private boolean isPrepared;
    private boolean isLazyLoaded;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can run before afterCreated; isPrepared is then false, so lazyLoad stops before
        // touching the still-null adapter.
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel messageEvent) {
        // LOGIN and LOGOUT clear the loaded flag so page one is fetched again, now if visible or
        // on the next visibility change; other event types are ignored.
        switch (messageEvent.getType()) {

            case LOGOUT:
            case LOGIN:
                isLazyLoaded = false;
                lazyLoad();
                break;


        }
    }

    // Loads the first page once, when the view is ready and the fragment is visible
    private void lazyLoad() {
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            adapter.refreshPage();
            onLoad();
        }
    }

    /**
     * Unlike lazyLoad this ignores isLazyLoaded, so it reloads from the first page whenever the
     * fragment is visible and prepared.
     */
    public void refresh() {
        if (getUserVisibleHint() && isPrepared) {
            adapter.refreshPage();
            onLoad();
        }
    }

    /**
     * The page number is taken from the adapter; if both ids are empty no request is sent.
     */
    private void onLoad() {
        if (!StringUtils.isEmpty(categoryId)) {
            JsonNetWorker.tag(this).getCollageList(categoryId, Integer.toString(adapter.getCurrentPage()), okCallBack);
        } else if (!StringUtils.isEmpty(groupId)) {
            JsonNetWorker.tag(this).getCollageGoodsList(groupId, Integer.toString(adapter.getCurrentPage()), okCallBack);
        }
    }

    /**
     * A null list is skipped entirely, leaving the adapter and the host's refresh state unchanged.
     */
    OkCallBack<BList<CollageGoods>> okCallBack = new OkCallBack<BList<CollageGoods>>() {
        @Override
        public void onSuccess(Response<BList<CollageGoods>> response) {
            ArrayList<CollageGoods> data = response.body().getList();
            if (data != null) {
                rvLayout.onSuccess(adapter, data);
                rvLayout.rf.setEnableRefresh(false);
                // refreshLayout is a package-visible field of the host activity, so it can be
                // finished from here.
                if (getActivity() instanceof CollageMoreActivity) {
                    ((CollageMoreActivity) getActivity()).refreshLayout.finishRefresh();
                }
            }


        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View views = super.onCreateView(inflater, container, savedInstanceState);

        // The Unbinder kept here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, views);
        return views;
    }

    @Override
    public int getLayoutId() {
        return R.layout.group_rv;
    }


}
