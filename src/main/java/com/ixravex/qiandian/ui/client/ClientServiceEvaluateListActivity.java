/*
 * Shows a paged list of service reviews for the id passed in the intent, with four filter buttons
 * (all, with pictures/video, good, bad) that set the evaluate and hasImg fields and reload.
 * onRefresh calls adapter.refreshPage, shows the progress bar and calls onLoad. onLoad requests
 * the adapter's current page with the active filters, fills the filter counts and hands the rows
 * to rvLayout, which also calls onLoad for later pages. Follow, unfollow and like change the row
 * locally first, undo the change if the request fails, and post an EventBus event if it succeeds.
 * Review add and delete events trigger a refresh.
 */
package com.ixravex.qiandian.ui.client;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.BList;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.dialog.NoticeDoDialog;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 服务评价列表
 */
public class ClientServiceEvaluateListActivity extends BaseActivity {
    @BindView(R.id.iv_back) AppCompatImageView ivBack;
    @BindView(R.id.tv_title) AppCompatTextView tvTitle;
    @BindView(R.id.tv_right) AppCompatTextView tvRight;
    @BindView(R.id.iv_right) AppCompatImageView ivRight;
    @BindView(R.id.v_title) FrameLayout vTitle;
    @BindView(R.id.tv_all) AppCompatRadioButton tvAll;
    @BindView(R.id.tv_pic) AppCompatRadioButton tvPic;
    @BindView(R.id.tv_good) AppCompatRadioButton tvGood;
    @BindView(R.id.tv_bad) AppCompatRadioButton tvBad;
    @BindView(R.id.rv_layout) RvLayout rvLayout;

    /**
     * Starts with an empty list; rows arrive only through rvLayout.onSuccess in onLoad.
     */
    private ClientServiceEvaluateAdapter adapter;

    /**
     * Review filter sent with each request: "1" for good, "0" for bad, null when the good/bad
     * filter is off.
     */
    private String evaluate;
    /**
     * Picture/video filter sent with each request: "1" when on, null when off.
     */
    private String hasImg;
    /**
     * Id from the "id" intent extra; sent with every list request and replaced in onNewIntent.
     */
    private String id;

    @Override protected View getViewAddMargin() {
        return vTitle;
    }

    /**
     * Only id is replaced; evaluate and hasImg keep their values, so the new id loads with
     * whatever filter was last chosen.
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        id = intent.getStringExtra("id");
        onRefresh();
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_order_evaluate_list;
    }

    @Override protected void afterCreated() {
        tvTitle.setText("评价列表");

        id = getIntent().getStringExtra("id");
        adapter = new ClientServiceEvaluateAdapter(new ArrayList<ServiceEvaluate>(), this, 3);
        rvLayout.setAdapter(adapter);

        // The text says no one has reviewed yet.
        rvLayout.loading.setEmptyText("还没有人评价哦，快去评价吧");
        adapter.setOnEvaluateListener(new ClientServiceEvaluateAdapter.OnEvaluateListener() {
            @Override public void toDetail(ServiceEvaluate serviceEvaluate) {
                startActivity(new Intent(ClientServiceEvaluateListActivity.this, ClientServiceEvaluateDetailActivity.class)
                        .putExtra("id", serviceEvaluate.getId()));
            }

            @Override public void focusAdd(final ServiceEvaluate serviceEvaluate, final int mIndex) {
                clientFocusAdd(serviceEvaluate, mIndex);
            }

            @Override public void focusRemove(final ServiceEvaluate serviceEvaluate, final int mIndex) {
                NoticeDoDialog dialog = new NoticeDoDialog(ClientServiceEvaluateListActivity.this, R.string.tip_focus_no);
                // Unfollowing needs confirmation in a dialog; following in focusAdd goes ahead
                // without asking.
                dialog.setOnTipsSubmitListener(() -> clientFocusRemove(serviceEvaluate, mIndex));
                dialog.show();
            }

            @Override public void toLove(ServiceEvaluate evaluate, int mIndex) {
                serviceCommentLove(evaluate, mIndex);
            }

            @Override public void toClient(String clientId) {
                startActivity(new Intent(ClientServiceEvaluateListActivity.this, ClientCenterActivity.class)
                        .putExtra("id", clientId));
            }
        });

        // onLoad reads adapter.getCurrentPage on each call, so every load that rvLayout triggers
        // asks for the page the adapter reports at that moment.
        rvLayout.setOnLoadListener(this::onLoad);

        onRefresh();

        // Events are delivered on the main thread, so onMessageEvent can call onRefresh and touch
        // views directly.
        EventBus.getDefault().register(this);
    }

    @Override public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Only EVALUATE_ADD and EVALUATE_DELETE_SUCCESS cause a reload; any other event type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel eventModel) {
        switch (eventModel.getType()) {
            case EVALUATE_ADD:
            case EVALUATE_DELETE_SUCCESS:
                onRefresh();
                break;
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to views in the inflated layout.
        ButterKnife.bind(this);
    }

    private void onRefresh() {
        // refreshPage must run before onLoad, because onLoad takes its page number from the
        // adapter.
        adapter.refreshPage();
        progressBar.show();
        onLoad();
    }

    private void onLoad() {
        JsonNetWorker.tag(this)
                .serviceCommentList(String.valueOf(adapter.getCurrentPage()),
                        String.valueOf(App.getSysPageSize()), id, evaluate, hasImg,
                        new OkCallBack<BList<ServiceEvaluate>>() {
                            @Override public void onSuccess(Response<BList<ServiceEvaluate>> response) {
                                BList<ServiceEvaluate> body = response.body();
                                // A null body leaves the counts and list unchanged, but onFinish
                                // still runs and hides the progress bar.
                                if (body == null)return;

                                tvAll.setText("全部");
                                // The counts come from the response and are added to the labels,
                                // e.g. a hasImg total of 12 gives "图/视频12".
                                tvPic.setText(String.format("图/视频%s", body.getHasImgTotal()));
                                tvGood.setText(String.format("好评%s", body.getPraiseTotal()));
                                tvBad.setText(String.format("差评%s", body.getBadTotal()));

                                ArrayList<ServiceEvaluate> list = response.body().getList();
                                rvLayout.onSuccess(adapter, list);
                            }

                            // Runs after success and after error, so the progress bar shown in
                            // onRefresh is hidden in both cases.
                            @Override public void onFinish() {
                                super.onFinish();
                                progressBar.dismiss();
                            }
                        });
    }

    // 关注用户
    public void clientFocusAdd(final ServiceEvaluate serviceEvaluate, final int mIndex) {
        // The row changes before the request is sent; mIndex and the item object are kept so a
        // failed request can undo the same row.
        serviceEvaluate.setIsFocus("1");
        adapter.notifyItemChanged(mIndex, 206);

        NetWorker.tag(this).clientFocusAdd(serviceEvaluate.getClientId(), new JsonCallback<BaseModel<Void>>() {
            @Override public void onSuccess(Response<BaseModel<Void>> response) {
                // Only a successful follow is broadcast, with the followed client's id attached.
                EventBus.getDefault().post(new EventModel(EventType.VIDEO_PERSON_FOLLOW, serviceEvaluate.getClientId()));
            }

            @Override public void onError(Response<BaseModel<Void>> response) {
                super.onError(response);
                serviceEvaluate.setIsFocus("0");
                adapter.notifyItemChanged(mIndex, 206);
            }
        });
    }

    // 取消关注
    public void clientFocusRemove(final ServiceEvaluate serviceEvaluate, final int mIndex) {
        // Same local-change-then-undo flow as clientFocusAdd, in the opposite direction.
        serviceEvaluate.setIsFocus("0");
        adapter.notifyItemChanged(mIndex, 206);

        NetWorker.tag(this).clientFocusRemove(serviceEvaluate.getClientId(), new JsonCallback<BaseModel<Void>>() {
            @Override public void onSuccess(Response<BaseModel<Void>> response) {
                EventBus.getDefault().post(new EventModel(EventType.VIDEO_PERSON_FOLLOW, serviceEvaluate.getClientId()));
            }

            @Override public void onError(Response<BaseModel<Void>> response) {
                super.onError(response);
                serviceEvaluate.setIsFocus("1");
                adapter.notifyItemChanged(mIndex, 206);
            }
        });
    }

    // 赞
    private void serviceCommentLove(final ServiceEvaluate serviceEvaluate, final int mIndex) {
        // The old like state and count are saved first, because the error callback restores
        // exactly these values. If b is false, the count goes through addString and isLove becomes
        // "1". If b is true, the count goes through reduceString and isLove becomes "0".
        final boolean b = serviceEvaluate.isLove();
        final String count = serviceEvaluate.getTopCount();
        serviceEvaluate.setTopCount(b ? BaseUtil.reduceString(count) : BaseUtil.addString(count));
        serviceEvaluate.setIsLove(b ? "0" : "1");
        adapter.notifyItemChanged(mIndex, 204);

        JsonNetWorker.tag(this).serviceCommentLove(serviceEvaluate.getId(), true, new OkCallBack<BaseModel<Void>>() {
            @Override public void onSuccess(Response<BaseModel<Void>> response) {
                EventBus.getDefault().post(new EventModel(EventType.EVALUATE_FOLLOW_SUCCESS));
            }

            @Override public void onError(Response<BaseModel<Void>> response) {
                super.onError(response);
                serviceEvaluate.setTopCount(count);
                serviceEvaluate.setIsLove(b ? "1" : "0");
                adapter.notifyItemChanged(mIndex, 204);
            }
        });
    }

    /**
     * Each filter clears the other kind, so a request uses at most one of evaluate and hasImg.
     * Every filter click reloads from the page that refreshPage sets.
     */
    @OnClick({R.id.iv_back, R.id.tv_all, R.id.tv_pic, R.id.tv_good, R.id.tv_bad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_all:     // 全部
                evaluate = null;
                hasImg = null;
                onRefresh();
                break;
            case R.id.tv_pic:     // 图片/视频
                hasImg = "1";
                evaluate = null;
                onRefresh();
                break;
            case R.id.tv_good:    // 好评
                evaluate = "1";
                hasImg = null;
                onRefresh();
                break;
            case R.id.tv_bad:    // 差评
                evaluate = "0";
                hasImg = null;
                onRefresh();
                break;
        }
    }
}
