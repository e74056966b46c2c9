/*
 * Shows a paged three-column grid of short videos: collected videos for TYPE_COLLECT, or the
 * myShortVideoList result for TYPE_MINE. It uses the same lazy first load, edit mode and confirmed
 * multi-delete flow as the collected goods list. The type decides the list endpoint, the removal
 * endpoint, the dialog title and the empty text. Tapping a video hands the whole loaded list, the
 * tapped index and the current page to VideoPlayActivity. While its view exists, the fragment
 * listens on EventBus to patch like and follow state on matching loaded videos, and it reloads
 * from the first page each time it is shown again after being hidden.
 */
package com.ixravex.qiandian.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseFragment;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.net.JsonConvert;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.model.ShortVideo;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.adapter.CollectVideoRvAdapter;
import com.ixravex.qiandian.ui.dialog.SimpleDialog;
import com.ixravex.qiandian.ui.listener.OnRvOperateListener;
import com.ixravex.qiandian.ui.video.VideoPlayActivity;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectVideoFragment extends BaseFragment {

    /**
     * Only these two values load, delete or show a dialog; for any other type, onLoad and
     * showDeleteDialog do nothing.
     */
    public static final int TYPE_COLLECT = -1;
    public static final int TYPE_MINE = -2;
    private int                      type;
    @BindView(R.id.rv_layout)
    RvLayout                         rvLayout;
    @BindView(R.id.box)
    CheckBox                         box;
    @BindView(R.id.v_bottom)
    FrameLayout                      vBottom;

    private boolean isPrepared;
    private boolean isLazyLoaded;
    private boolean isEdit;

    Unbinder unbinder;
    private CollectVideoRvAdapter adapter;

    private SimpleDialog dialog;
    private String deleteIds;

    public static CollectVideoFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        CollectVideoFragment fragment = new CollectVideoFragment();
        // type is kept in a field and in the arguments bundle, so it survives recreation.
        bundle.putInt("type", type);
        fragment.type = type;
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View getViewAddMargin() {
        return null;
    }

    @Override
    public void afterCreated() {
        // Falls back to the field set by newInstance when the key is absent.
        if (getArguments() != null) type = getArguments().getInt("type", type);
        int p = SizeUtils.dp2px(8);
        int pt = SizeUtils.dp2px(10);
        // The bottom padding is half the side padding.
        rvLayout.rv.setPadding(p, pt, p, p / 2);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        adapter = new CollectVideoRvAdapter(new ArrayList<>(), getContext());
        adapter.setOnRvOperateListener(new OnRvOperateListener() {
            @Override
            public void onItemClick(int position) {
                // "from" is 4 for TYPE_COLLECT and 1 otherwise, and the full loaded list travels
                // with the tapped index and the adapter's current page.
                startActivity(new Intent(getActivity(), VideoPlayActivity.class)
                        .putExtra("from", type == TYPE_COLLECT ? 4 : 1)
                        .putExtra("videos", adapter.getVideos())
                        .putExtra("index", position)
                        .putExtra("page", adapter.getCurrentPage()));
            }

            @Override
            public void onAllChecked(boolean isAllChecked) {
                box.setChecked(isAllChecked);
            }
        });
        rvLayout.setAdapter(adapter, layoutManager);
        rvLayout.setOnLoadListener(() -> onLoad());
        if (type == TYPE_COLLECT) rvLayout.loading.setEmptyText("暂无收藏哦~");
        else rvLayout.loading.setEmptyText("暂无视频哦~");
        isPrepared = true;
        lazyLoad();
        // Registered after the adapter exists and unregistered in onDestroyView, so events arrive
        // only while this view is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Unlike lazyLoad, which runs once, this reloads from the first page every time the
        // fragment is shown again.
        if (!hidden) onRefresh();
    }

    @OnClick({R.id.box, R.id.v_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.box:
                // Selection works on adapter.getVideos(), while the event handling below walks
                // adapter.getData().
                for (ShortVideo video : adapter.getVideos()) {
                    video.setChecked(box.isChecked());
                }
                adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 303);
                break;
            case R.id.v_delete:
                StringBuilder sb = new StringBuilder();
                for (ShortVideo video : adapter.getVideos()) {
                    if (video.isChecked()) {
                        sb.append(",").append(video.getId());
                    }
                }
                // Checked ids "7" and "9" become "7,9"; with nothing checked, no dialog opens.
                if (sb.length() > 0) showDeleteDialog(sb.substring(1));
                break;
        }
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        // Rows are rebound with payload 301 on entering edit mode and 302 on leaving it, and
        // leaving also clears the select-all box.
        if (edit) {
            vBottom.setVisibility(View.VISIBLE);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 301);
        } else {
            vBottom.setVisibility(View.GONE);
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), 302);
            box.setChecked(false);
        }
    }

    private void lazyLoad() {
        if (getUserVisibleHint() && isPrepared && !isLazyLoaded) {
            isLazyLoaded = true;
            onRefresh();
        }
    }

    public void onRefresh() {
        // Resets the adapter to its first page before requesting, so both list endpoints start
        // over.
        adapter.refreshPage();
        onLoad();
    }

    private void showDeleteDialog(String ids) {
        deleteIds = ids;
        // The dialog is created once, and its title and confirm action are set for the current
        // type on each call, so confirming removes through the endpoint matching that type.
        if (dialog == null) dialog = new SimpleDialog(getContext());
        switch (type) {
            case TYPE_COLLECT:
                dialog.setTitle("确定删除收藏");
                dialog.setListener((x) -> videoRemoveI());
                dialog.show();
                break;
            case TYPE_MINE:
                dialog.setTitle("确定删除视频");
                dialog.setListener((x) -> shortVideoRemove());
                dialog.show();
                break;
        }
    }

    private void onLoad() {
        switch (type) {
            case TYPE_MINE:
                myShortVideoList();
                break;
            case TYPE_COLLECT:
                myLoveVideoList();
                break;
        }
    }

    /**
     * Loads collected videos for the adapter's current page, with a new callback for each request.
     */
    private void myLoveVideoList() {
        NetWorker.tag(this).myLoveVideoList(Integer.toString(adapter.getCurrentPage()),
                new JsonCallback<BaseModel<ListModel<ShortVideo>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<ShortVideo>>> response) {
                ArrayList<ShortVideo> detailList = response.body().getInfor()
                                                           .getListItems();
                // A fresh page in edit mode brings unchecked items, so the select-all box is
                // cleared before the items are handed to rvLayout.
                if (!detailList.isEmpty() && isEdit) box.setChecked(false);
                rvLayout.onSuccess(adapter, detailList);
            }
        });
    }

    /**
     * Same handling as myLoveVideoList, but for the TYPE_MINE list endpoint.
     */
    private void myShortVideoList() {
        NetWorker.tag(this).myShortVideoList(Integer.toString(adapter.getCurrentPage()),
                new JsonCallback<BaseModel<ListModel<ShortVideo>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<ShortVideo>>> response) {
                ArrayList<ShortVideo> detailList = response.body().getInfor()
                                                           .getListItems();
                if (!detailList.isEmpty() && isEdit) box.setChecked(false);
                rvLayout.onSuccess(adapter, detailList);
            }
        });
    }

    private void videoRemoveI() {
        // deleteIds "7,9" splits into ["7","9"], which is sent as a JSON array.
        String[] ids = deleteIds.split(",");
        NetWorker.tag(this).videoLoveRemove(JsonConvert.toJson(ids), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                // The progress bar stays up from request start until onFinish, which follows
                // success or failure.
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                box.setChecked(false);
                // Clears the selection box and reloads from the first page so the removed videos
                // drop out.
                onRefresh();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    /**
     * The TYPE_MINE removal, with the same id format and the same progress and refresh handling as
     * videoRemoveI.
     */
    private void shortVideoRemove() {
        String[] ids = deleteIds.split(",");
        NetWorker.tag(this).shortVideoRemove(JsonConvert.toJson(ids), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                box.setChecked(false);
                onRefresh();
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
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the base class tears the view down, matching the registration in
        // afterCreated.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * ThreadMode.MAIN delivers events on the UI thread, so the adapter can be notified directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        if (event.getType() == EventType.VIDEO_FOLLOW) {
            // The event object must be a String id, or the cast throws ClassCastException; a null
            // adapter or an empty id ends handling.
            String data = (String) event.getObject();
            if (adapter == null || StringUtils.isEmpty(data)) return;
            for (int i = 0; i < adapter.getData()
                                       .size(); i++) {
                ShortVideo video = adapter.getData()
                                          .get(i);
                // There is no break, so every loaded copy with this id is updated and each one is
                // rebound by notifyItemChanged.
                if (video.getId().equals(data)) {
                    video.setIs_love("1");
                    // The count string is combined with "1" by BaseUtil.add, truncated to int and
                    // stored back as a string.
                    video.setLove_count(String.valueOf((int) BaseUtil.add(video.getLove_count(), "1")));
                    adapter.notifyItemChanged(i);
                }
            }
        } else if (event.getType() == EventType.VIDEO_FOLLOW_CANCEL) {
            String data = (String) event.getObject();
            if (adapter == null || StringUtils.isEmpty(data)) return;
            for (int i = 0; i < adapter.getData()
                                       .size(); i++) {
                ShortVideo video = adapter.getData()
                                          .get(i);
                if (video.getId().equals(data)) {
                    video.setIs_love("0");
                    // Mirrors the like case: is_love becomes "0" and the count is reduced through
                    // BaseUtil.subtract.
                    video.setLove_count(String.valueOf((int) BaseUtil.subtract(video.getLove_count(), "1")));
                    adapter.notifyItemChanged(i);
                }
            }
        } else if (event.getType() == EventType.VIDEO_PERSON_FOLLOW) {
            String data = (String) event.getObject();
            LogUtils.e(data);
            if (adapter == null || StringUtils.isEmpty(data)) return;
            // Matches on client_id rather than the video id, so every loaded video from that
            // client gets is_focus "1". Only the model flag changes here, and rows show it when
            // they are next bound.
            for (ShortVideo video : adapter.getData()) {
                if (video.getClient_id()
                         .equals(data)) {
                    video.setIs_focus("1");
                }
            }
        } else if (event.getType() == EventType.VIDEO_PERSON_FOLLOW_CANCEL) {
            String data = (String) event.getObject();
            if (adapter == null || StringUtils.isEmpty(data)) return;
            // The same pass as above, setting is_focus back to "0".
            for (ShortVideo video : adapter.getData()) {
                if (video.getClient_id()
                         .equals(data)) {
                    video.setIs_focus("0");
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        // Uses the same layout as CollectConsumeFragment.
        return R.layout.fragment_rv_collect;
    }
}
