/*
 * Shows one paged list of followed items or fans, chosen by the type argument, and lets the user
 * follow or unfollow each row. afterCreated reads type, builds a FocusAdapter and routes its
 * follow taps either to a confirmation dialog or straight to focusAdd. It defers the first load to
 * lazyLoad until the page is both prepared and visible. onLoad picks the list endpoint by type and
 * feeds every page into the shared listCallback. Follow changes are applied to the row first and
 * reverted in the request's onError; types 0 and 3 also broadcast the change on EventBus.
 */
package com.ixravex.qiandian.ui.personal;

import android.os.Bundle;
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
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.adapter.FocusAdapter;
import com.ixravex.qiandian.ui.dialog.NoticeDoDialog;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的关注和粉丝
 */
public class FocusFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the type and afterCreated reads it back.
     */
    private static final String ARG_PARAM1 = "type";
    @BindView(R.id.rv_layout)
    RvLayout rvLayout;

    /**
     * 0 关注的客户
     * 1 关注的店铺
     * 2 关注的服务
     * 3 我的粉丝
     */
    private int type;

    private FocusAdapter adapter;

    /**
     * isPrepared turns true once the views and adapter exist. isLazyLoaded lets the first refresh
     * run only once, even though setUserVisibleHint can fire many times.
     */
    private boolean isPrepared;
    private boolean isLazyLoaded;

    /**
     * Created on first use in showTips and reused after that.
     */
    private NoticeDoDialog dialog;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;


    /**
     * Passes the type through fragment arguments, so it survives the system recreating the
     * fragment.
     */
    public static FocusFragment newInstance(int param1) {
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        FocusFragment fragment = new FocusFragment();
        fragment.setArguments(args);
        return fragment;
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
        // Falls back to 0 when no argument was set.
        type = getArguments().getInt(ARG_PARAM1, 0);

        adapter = new FocusAdapter(new ArrayList<>(), getActivity(), type);
        // For type 3 the row state is read from isDouble; for the other types it is read from
        // isFocus. Either way, a set flag leads to the unfollow confirmation and a clear flag
        // follows at once.
        adapter.setOnFocusListener((focusDto, index) -> {
            if (type == 3) {
                if (focusDto.isDouble()) {
                    showTips(focusDto, index);
                } else {
                    focusAdd(focusDto, index);
                }
            } else {
                if (focusDto.isFocus()) {
                    showTips(focusDto, index);
                } else {
                    focusAdd(focusDto, index);
                }
            }
        });
        // Adds a 10 dp gap above the first row.
        rvLayout.rv.setPadding(0, SizeUtils.dp2px(10), 0, 0);
        rvLayout.setAdapter(adapter);
        rvLayout.setOnLoadListener(() -> onLoad());
        // Set before the lazyLoad call below, so a page already visible at creation loads now
        // instead of waiting for the next visibility hint.
        isPrepared = true;
        if (type == 3) {
            rvLayout.loading.setEmptyText("暂无粉丝哦~");
        } else {
            rvLayout.loading.setEmptyText("暂无关注哦~");
        }
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoad();
    }

    private void lazyLoad() {
        // Example: a pager page is prepared while hidden, so this returns early. When the user
        // swipes to it, the hint turns true and the refresh runs once; later swipes do nothing.
        if (!getUserVisibleHint() || !isPrepared || isLazyLoaded) {
            return;
        }
        isLazyLoaded = true;
        onRefresh();
    }

    private void onRefresh() {
        // Calls adapter.refreshPage before onLoad, so the request uses the page number the adapter
        // reports after that call.
        adapter.refreshPage();
        onLoad();
    }

    /**
     * RvLayout's load listener also calls this for further pages. The page sent is the adapter's
     * current page as a decimal string. Types outside 0 to 3 send no request.
     */
    private void onLoad() {
        switch (type) {
            case 0:
                NetWorker.tag(this).myFocusClientList(
                        Integer.toString(adapter.getCurrentPage()),
                        listCallback
                );
                break;
            case 1:
                NetWorker.tag(this).myFocusShopList(
                        Integer.toString(adapter.getCurrentPage()),
                        listCallback
                );
                break;
            case 2:
                NetWorker.tag(this).myFocusServiceList(
                        Integer.toString(adapter.getCurrentPage()),
                        listCallback
                );
                break;
            case 3:
                NetWorker.tag(this).fansList(
                        Integer.toString(adapter.getCurrentPage()),
                        listCallback
                );
                break;

        }
    }

    /**
     * One callback instance serves every page request of this fragment. It hands the list items to
     * rvLayout.onSuccess together with the adapter; only success is handled here.
     */
    private final JsonCallback<BaseModel<ListModel<FocusDto>>> listCallback = new JsonCallback<BaseModel<ListModel<FocusDto>>>() {
        @Override
        public void onSuccess(Response<BaseModel<ListModel<FocusDto>>> response) {
            ArrayList<FocusDto> listDtos = response.body().getInfor().getListItems();
            rvLayout.onSuccess(adapter, listDtos);
        }
    };

    /**
     * 弹窗提醒
     */
    private void showTips(FocusDto focusDto, int index) {
        // Objects.requireNonNull throws if the fragment is no longer attached to an activity.
        if (dialog == null) {
            dialog = new NoticeDoDialog(Objects.requireNonNull(getActivity()), R.string.tip_focus_no);
        }
        // Set again on each call, so confirming removes the row tapped this time and not the one
        // from the first dialog.
        dialog.setOnTipsSubmitListener(() -> focusRemove(focusDto, index));
        dialog.show();
    }

    /**
     * 取消关注接口
     */
    public void focusRemove(FocusDto focusDto, int index) {
        // Clears the flag on screen before the request. onError puts "1" back so the row matches
        // the server again.
        changeFocus(focusDto, index, "0");

        switch (type) {
            case 0:
                // Types 0 and 3 both use the client endpoints, and only those two post
                // VIDEO_PERSON_FOLLOW with the item id on success.
                NetWorker.tag(FocusFragment.this).clientFocusRemove(
                        focusDto.getId(),
                        new JsonCallback<BaseModel<Void>>() {
                            @Override
                            public void onSuccess(Response<BaseModel<Void>> response) {
                                EventBus.getDefault().post(new EventModel(EventType.VIDEO_PERSON_FOLLOW, focusDto.getId()));
                            }

                            @Override
                            public void onError(Response<BaseModel<Void>> response) {
                                super.onError(response);
                                changeFocus(focusDto, index, "1");
                            }
                        }
                );
                break;

            case 1:
                NetWorker.tag(FocusFragment.this).shopFocusRemove(
                        focusDto.getId(),
                        new JsonCallback<BaseModel<Void>>() {
                            @Override
                            public void onSuccess(Response<BaseModel<Void>> response) {

                            }

                            @Override
                            public void onError(Response<BaseModel<Void>> response) {
                                super.onError(response);
                                changeFocus(focusDto, index, "1");
                            }
                        }
                );
                break;

            case 2:
                NetWorker.tag(FocusFragment.this).serviceFocusRemove(
                        focusDto.getId(),
                        new JsonCallback<BaseModel<Void>>() {
                            @Override
                            public void onSuccess(Response<BaseModel<Void>> response) {
                            }

                            @Override
                            public void onError(Response<BaseModel<Void>> response) {
                                super.onError(response);
                                changeFocus(focusDto, index, "1");
                            }
                        }
                );
                break;

            case 3:
                NetWorker.tag(FocusFragment.this).clientFocusRemove(
                        focusDto.getId(),
                        new JsonCallback<BaseModel<Void>>() {
                            @Override
                            public void onSuccess(Response<BaseModel<Void>> response) {
                                EventBus.getDefault().post(new EventModel(EventType.VIDEO_PERSON_FOLLOW, focusDto.getId()));
                            }

                            @Override
                            public void onError(Response<BaseModel<Void>> response) {
                                super.onError(response);
                                changeFocus(focusDto, index, "1");
                            }
                        }
                );
                break;
        }
    }

    /**
     * Writes the flag the row reads for this type (is_double for type 3, is_focus otherwise). It
     * then redraws only that row, passing 206 as the change payload.
     */
    private void changeFocus(FocusDto focusDto, int index, String flag) {
        if (type == 3) {
            focusDto.setIs_double(flag);
        } else {
            focusDto.setIs_focus(flag);
        }
        adapter.notifyItemChanged(index, 206);
    }

    /**
     * 添加关注接口
     */
    public void focusAdd(FocusDto focusDto, int index) {
        // Mirrors focusRemove: sets "1" first and restores "0" in onError.
        changeFocus(focusDto, index, "1");

        switch (type) {
            case 0:
                NetWorker.tag(FocusFragment.this).clientFocusAdd(
                        focusDto.getId(),
                        new JsonCallback<BaseModel<Void>>() {
                            @Override
                            public void onSuccess(Response<BaseModel<Void>> response) {
                                EventBus.getDefault().post(new EventModel(EventType.VIDEO_PERSON_FOLLOW, focusDto.getId()));
                            }

                            @Override
                            public void onError(Response<BaseModel<Void>> response) {
                                super.onError(response);
                                changeFocus(focusDto, index, "0");
                            }
                        }
                );
                break;

            case 1:
                NetWorker.tag(FocusFragment.this).shopFocusAdd(
                        focusDto.getId(),
                        new JsonCallback<BaseModel<Void>>() {
                            @Override
                            public void onSuccess(Response<BaseModel<Void>> response) {

                            }

                            @Override
                            public void onError(Response<BaseModel<Void>> response) {
                                super.onError(response);
                                changeFocus(focusDto, index, "0");
                            }
                        }
                );
                break;

            case 2:
                NetWorker.tag(FocusFragment.this).serviceFocusAdd(
                        focusDto.getId(),
                        new JsonCallback<BaseModel<Void>>() {
                            @Override
                            public void onSuccess(Response<BaseModel<Void>> response) {
                            }

                            @Override
                            public void onError(Response<BaseModel<Void>> response) {
                                super.onError(response);
                                changeFocus(focusDto, index, "0");
                            }
                        }
                );
                break;

            case 3:
                NetWorker.tag(FocusFragment.this).clientFocusAdd(
                        focusDto.getId(),
                        new JsonCallback<BaseModel<Void>>() {
                            @Override
                            public void onSuccess(Response<BaseModel<Void>> response) {
                                EventBus.getDefault().post(new EventModel(EventType.VIDEO_PERSON_FOLLOW, focusDto.getId()));
                            }

                            @Override
                            public void onError(Response<BaseModel<Void>> response) {
                                super.onError(response);
                                changeFocus(focusDto, index, "0");
                            }
                        }
                );
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder so onDestroyView can release rvLayout. The binding throws on a second
        // unbind, so each bind here must pair with exactly one unbind.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
