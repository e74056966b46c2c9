/*
 * Gets client_id through the fragment arguments set in newInstance and lists that client's videos
 * in pages through RvLayout. RvLayout's load listener calls onLoad, which requests the adapter's
 * current page and passes the result to rvLayout.onSuccess. A refresh first resets the adapter's
 * page. Tapping a video opens VideoPlayActivity with the loaded list, the tapped index, the
 * current page and the client id. The isPrepared and isLazyLoaded flags are shared by
 * afterCreated, setUserVisibleHint and onDestroyView.
 */
package com.ixravex.qiandian.ui.client;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.SizeUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.model.ShortVideo;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.adapter.ClientVideoRvAdapter;
import com.ixravex.qiandian.ui.video.VideoPlayActivity;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

/**
 * A three-column grid of one client's short videos. It loads once per view, the first time the
 * fragment is both visible and laid out.
 */
public class ClientVideoFragment extends BaseFragment {

    @BindView(R.id.rv_layout)
    RvLayout rvLayout;
    Unbinder unbinder;

    private ClientVideoRvAdapter adapter;
    private String client_id;


    /**
     * The id goes in the arguments Bundle, which afterCreated reads back under the same
     * "client_id" key.
     */
    public static ClientVideoFragment newInstance(String client_id) {
        Bundle args = new Bundle();
        args.putString("client_id", client_id);
        ClientVideoFragment details01Fragment = new ClientVideoFragment();
        details01Fragment.setArguments(args);
        return details01Fragment;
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
        Bundle args = getArguments();
        client_id = args.getString("client_id");

        int padding = SizeUtils.dp2px(8);
        // Padding is 8dp at the sides, 10dp at the top and half of 8dp at the bottom. At density 3
        // that is 24px, 30px and 12px.
        rvLayout.rv.setPadding(padding, SizeUtils.dp2px(10), padding, padding / 2);
        rvLayout.loading.setEmptyText("暂无视频");
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        // adapter
        adapter = new ClientVideoRvAdapter(new ArrayList<>(), getContext());
        adapter.setOnClientVideoListener(position -> {
            // 播放视频
            ArrayList<ShortVideo> videos = new ArrayList<>(adapter.getData());
            startActivity(new Intent(getContext(), VideoPlayActivity.class)
                    .putExtra("from", 3)
                    .putExtra("videos", videos)
                    .putExtra("index", position)
                    .putExtra("page", adapter.getCurrentPage())
                    .putExtra("client_id", client_id));
        });
        rvLayout.setAdapter(adapter, manager);

        // listener
        rvLayout.setOnLoadListener(this::onLoad);

        //懒加载
        isPrepared = true;
        // Either this or setUserVisibleHint may come first. Both call lazyLoad, and whichever call
        // finds every condition true starts the load.
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private boolean isPrepared;
    private boolean isLazyLoaded;

    private void lazyLoad() {
        // Loads at most once per view, and only when the fragment is visible and its views exist.
        if (!getUserVisibleHint() || !isPrepared || isLazyLoaded) {
            return;
        }
        isLazyLoaded = true;
        onRefresh();
    }

    private void onRefresh() {
        adapter.refreshPage();
        onLoad();
    }

    private void onLoad() {
        // There is no error callback here. On failure nothing reaches rvLayout, and the adapter's
        // page is whatever it was before.
        NetWorker.tag(this).clientVideoList(client_id, Integer.toString(adapter.getCurrentPage()), new JsonCallback<BaseModel<ListModel<ShortVideo>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<ShortVideo>>> response) {
                ArrayList<ShortVideo> videos = response.body().getInfor().getListItems();
                rvLayout.onSuccess(adapter, videos);
            }
        });
    }

    /*
     * Override
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both flags are reset so that a newly created view loads again once it is visible.
        isPrepared = false;
        isLazyLoaded = false;
        unbinder.unbind();
    }
}
