/*
 * Shows one paged list of the user's comments, either goods or services, filtered by a state
 * string passed in through newInstance. afterCreated builds the adapter and hooks up paging.
 * lazyLoad then issues the first request only once the view is prepared and the page is visible to
 * the user. Each request goes through onLoad to a NetWorker endpoint chosen by type, and the
 * shared callback hands the returned items to rvLayout together with the adapter. setLoadRefresh
 * lets a parent force a reload.
 */
package com.ixravex.qiandian.ui.personal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

public class CommentListFragment extends BaseFragment {
    /**
     * 1-商品；2-服务
     */
    private int type;
    /**
     * Passed unchanged to the list request and to the adapter, which picks its button text and
     * action from it.
     */
    private String state;
    private CommentLvAdapter adapter;
    //是否已经初始化完毕
    private boolean isPrepared;
    //是否已经加载
    private boolean isLazyLoaded;
    @BindView(R.id.rv_layout)
    RvLayout rvLayout;
    Unbinder unbinder;

    public static CommentListFragment newInstance(int type, String state) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("state", state);
        CommentListFragment fragment = new CommentListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void afterCreated() {
        // type falls back to 1 when the argument is missing; state may come back null.
        type = getArguments().getInt("type", 1);
        state = getArguments().getString("state");
        adapter = new CommentLvAdapter(new ArrayList<>(), getContext(), type, state);
        rvLayout.setAdapter(adapter);
        rvLayout.setOnLoadListener(this::onLoad);
        // isPrepared must be set before lazyLoad runs. Visibility callbacks can arrive before the
        // views and adapter exist, and the guard ignores those early calls.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each visibility change retries lazyLoad. The guard lets only the first call that finds
        // the page both visible and prepared load data.
        lazyLoad();
    }

    public void setLoadRefresh() {
        // Clearing the flag lets the next lazyLoad refresh again. If the page is visible now, it
        // reloads at once; otherwise the reload waits until the page becomes visible.
        isLazyLoaded = false;
        lazyLoad();
    }

    private void lazyLoad() {
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            onRefresh();
        }
    }

    private void onRefresh() {
        // The adapter's paging is refreshed before the request, so the page number read in onLoad
        // reflects that refreshed state.
        adapter.refreshPage();
        onLoad();
    }

    private void onLoad() {
        // Any type other than 1 uses the project list. The page number comes from the adapter and
        // is sent as a decimal string.
        if (type == 1) NetWorker.tag(this).myGoodsCommentList(state, Integer.toString(adapter.getCurrentPage()), callback);
        else NetWorker.tag(this).myProjectCommentList(state, Integer.toString(adapter.getCurrentPage()), callback);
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
        // Releases the bindings made in onCreateView once the view is gone.
        unbinder.unbind();
    }

    private final JsonCallback<BaseModel<ListModel<CommentListDto>>> callback = new JsonCallback<BaseModel<ListModel<CommentListDto>>>() {
        @Override
        public void onSuccess(Response<BaseModel<ListModel<CommentListDto>>> response) {
            // Reads the item list from the response body's infor object and hands it, with the
            // adapter, to rvLayout.onSuccess. The same callback serves both endpoints and every
            // page.
            ArrayList<CommentListDto> listItems = response.body().getInfor().getListItems();
            rvLayout.onSuccess(adapter, listItems);
        }
    };
}
