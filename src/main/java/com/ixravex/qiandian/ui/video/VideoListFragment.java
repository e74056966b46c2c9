/*
 * Shows a two-column grid of short videos, fetched one page at a time and filtered by category
 * type, city, and either a search keyword or a hot tip. afterCreated reads the arguments, builds
 * the adapter and calls lazyLoad. lazyLoad starts the first load only once the page is visible and
 * prepared. onRefresh resets the adapter's paging and then calls onLoad, which requests the
 * adapter's current page and hands the results to rvLayout. Tapping an item opens
 * VideoPlayActivity with the loaded list and filters. EventBus events change the like and follow
 * flags on the loaded items in place.
 */
package com.ixravex.qiandian.ui.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.model.ShortVideo;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.adapter.VideoGvAdapter;
import com.ixravex.qiandian.ui.listener.OnRvItemViewClickListener;
import com.ixravex.qiandian.ui.search.HotTip;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频列表
 */
public class VideoListFragment extends BaseFragment {

    @BindView(R.id.rv_layout)
    RvLayout rvLayout;
    Unbinder unbinder;

    /**
     * isPrepared is true once afterCreated has built the adapter and list. isLazyLoaded makes the
     * first load happen once per view, until a keyword change resets it.
     */
    private boolean isPrepared;
    private boolean isLazyLoaded;
    private String keyword, type, city;
    private VideoGvAdapter adapter;
    private HotTip hotTip;

    /**
     * The type and city go into the arguments so afterCreated can read them back; either may be
     * null, since VideoMainActivity passes a null type for its nearby tab and a null city for
     * every other tab.
     */
    public static VideoListFragment newInstance(String type, String city) {
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("city", city);
        VideoListFragment fragment = new VideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void afterCreated() {
        // getArguments is only non-null when the fragment was built through newInstance.
        type = getArguments().getString("type");
        city = getArguments().getString("city");

        adapter = new VideoGvAdapter(new ArrayList<>(), getActivity());
        adapter.setListener(new OnRvItemViewClickListener() {
            @Override
            public void onClick(int position, Object object) {
                // The player gets the tapped index, a copy of the loaded list, the current page,
                // and whichever of type, city and keyword are non-empty, so it receives the same
                // list, page and filters this grid used.
                Intent intent = new Intent(getContext(), VideoPlayActivity.class);
                intent.putExtra("index", position);
                intent.putExtra("page", adapter.getCurrentPage());
                if (!StringUtils.isEmpty(type)) {
                    intent.putExtra("type", type);
                }
                if (!StringUtils.isEmpty(city)) {
                    intent.putExtra("city", city);
                }
                intent.putExtra("from", 2);
                intent.putExtra("videos", new ArrayList<ShortVideo>(adapter.getData()));
                if (!StringUtils.isEmpty(keyword)) {
                    intent.putExtra("keyword", keyword);
                }
                startActivity(intent);
            }

            @Override
            public void onClick(int position, Object object, int i) {

            }
        });
        rvLayout.rv.setPadding(2, 0, 2, 0);
        rvLayout.setAdapter(adapter, new GridLayoutManager(getActivity(), 2));
        // onLoad is handed to RvLayout as its load callback, and it always requests
        // adapter.getCurrentPage().
        rvLayout.setOnLoadListener(this::onLoad);

        // isLazyLoaded is reset so that a recreated view loads again, and isPrepared is set before
        // lazyLoad because lazyLoad returns early while it is false.
        isLazyLoaded = false;
        isPrepared = true;
        lazyLoad();

        //注册
        EventBus.getDefault().register(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    /**
     * Clearing hotTip switches onLoad to the keyword query; resetting isLazyLoaded reloads at once
     * if the page is visible, or else the next time it becomes visible.
     */
    public void setKeyword(String content) {
        this.hotTip = null;
        this.keyword = content;
        isLazyLoaded = false;
        lazyLoad();
    }

    /**
     * The second argument is stored as keyword, not as type. While hotTip is set, onLoad queries
     * by the tip.
     */
    public void setKeyword(HotTip tip, String type) {
        this.hotTip = tip;
        this.keyword = type;
        isLazyLoaded = false;
        lazyLoad();
    }

    /**
     * This bypasses lazyLoad, so a city change reloads even when the page is not visible.
     */
    public void changeCity(String city) {
        this.city = city;
        onRefresh();
    }

    /**
     * 懒加载
     */
    private void lazyLoad() {
        // For example, a hidden tab returns here without loading; its first visible call with
        // isPrepared true loads and sets the flag; later visibility changes return here until a
        // keyword change clears the flag.
        if (!getUserVisibleHint() || !isPrepared || isLazyLoaded) {
            return;
        }
        isLazyLoaded = true;
        onRefresh();
    }

    private void onRefresh() {
        // The adapter's paging is reset first, so onLoad asks for the first page again instead of
        // the next one.
        adapter.refreshPage();
        onLoad();
    }

    private void onLoad() {
        // With a hot tip, the tip's content and id are sent; otherwise the keyword is sent, and it
        // may be null.
        if (hotTip != null) {
            NetWorker.tag(this).shortVideoList(type, null, hotTip.getContent(), hotTip.getId(), city, Integer.toString(adapter.getCurrentPage()), new JsonCallback<BaseModel<ListModel<ShortVideo>>>() {
                @Override
                public void onSuccess(Response<BaseModel<ListModel<ShortVideo>>> response) {
                    ArrayList<ShortVideo> videos = response.body().getInfor().getListItems();
                    rvLayout.onSuccess(adapter, videos);
                }
            });
        } else {
            NetWorker.tag(this).shortVideoList(type, null, keyword, city, Integer.toString(adapter.getCurrentPage()), new JsonCallback<BaseModel<ListModel<ShortVideo>>>() {
                @Override
                public void onSuccess(Response<BaseModel<ListModel<ShortVideo>>> response) {
                    ArrayList<ShortVideo> videos = response.body().getInfor().getListItems();
                    rvLayout.onSuccess(adapter, videos);
                }
            });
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
        // The fields are bound after the base class inflates the view; the returned unbinder is
        // released in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        //解绑
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Each event carries an id String. Like events match it against a video's id and change
     * is_love and the like count; follow events match the uploader's client_id. For the count, the
     * current string goes to BaseUtil.add or subtract with "1", and the result is cast to int and
     * stored back as a string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel eventModel) {
        if (eventModel.getType() == EventType.VIDEO_FOLLOW) {
            String id = (String) eventModel.getObject();
            if (adapter != null && !StringUtils.isEmpty(id)) {
                for (ShortVideo shortVideo : adapter.getData()) {
                    if (shortVideo.getId().equals(id)) {
                        shortVideo.setIs_love("1");
                        shortVideo.setLove_count(String.valueOf((int) BaseUtil.add(shortVideo.getLove_count(), "1")));
                    }
                }
            }
        } else if (eventModel.getType() == EventType.VIDEO_FOLLOW_CANCEL) {
            String id = (String) eventModel.getObject();
            if (adapter != null && !StringUtils.isEmpty(id)) {
                for (ShortVideo shortVideo : adapter.getData()) {
                    if (shortVideo.getId().equals(id)) {
                        shortVideo.setIs_love("0");
                        shortVideo.setLove_count(String.valueOf((int) BaseUtil.subtract(shortVideo.getLove_count(), "1")));
                    }
                }
            }
        } else if (eventModel.getType() == EventType.VIDEO_PERSON_FOLLOW) {
            String id = (String) eventModel.getObject();

            LogUtils.e(id);

            if (adapter != null && !StringUtils.isEmpty(id)) {
                for (ShortVideo shortVideo : adapter.getData()) {
                    // Every video from the same uploader matches, so one follow event can update
                    // several items.
                    if (shortVideo.getClient_id().equals(id)) {
                        shortVideo.setIs_focus("1");
                    }
                }
            }
        } else if (eventModel.getType() == EventType.VIDEO_PERSON_FOLLOW_CANCEL) {
            String id = (String) eventModel.getObject();
            if (adapter != null && !StringUtils.isEmpty(id)) {
                for (ShortVideo shortVideo : adapter.getData()) {
                    if (shortVideo.getClient_id().equals(id)) {
                        shortVideo.setIs_focus("0");
                    }
                }
            }
        }
    }
}
