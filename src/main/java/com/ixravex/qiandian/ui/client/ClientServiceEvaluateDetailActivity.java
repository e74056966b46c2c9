/*
 * Shows one service evaluation with its replies in a refreshable list, and lets the user like,
 * delete, reply to, and follow its author. The evaluation id comes from the "id" intent extra.
 * onLoad fetches the detail, puts it at adapter position 0 and refills the reply rows; it runs
 * again on pull-to-refresh, on a new intent and when an EVALUATE_REPLY_SUCCESS event arrives.
 * Adapter callbacks lead to the network methods below. Like and follow changes are applied to the
 * model and redrawn before the request, then reverted in onError, and deleting the evaluation
 * broadcasts an event and closes the screen.
 */
package com.ixravex.qiandian.ui.client;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.inspur.fkh.video.player.JzStd;
import com.inspur.fkh.video.player.JzVd;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.net.JsonNetWorker;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.net.OkCallBack;
import com.ixravex.qiandian.ui.dialog.NoticeDoDialog;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.ToastUtil;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClientServiceEvaluateDetailActivity extends BaseActivity {

    /**
     * Evaluation id read from the "id" extra. It is replaced in onNewIntent and used for loading,
     * deleting the evaluation and opening the reply screen.
     */
    private String id;
    private ClientServiceEvaluateReplyAdapter adapter;
    /**
     * Detail from the most recent successful load. It is null until the first response with a body
     * arrives, and the like handler mutates it in place.
     */
    private ServiceEvaluateDetail serviceEvaluateDetail;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_right)
    AppCompatTextView tvRight;
    @BindView(R.id.iv_right)
    AppCompatImageView ivRight;
    @BindView(R.id.bottom_l)
    LinearLayout bottomL;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.rv_layout)
    RvLayout rvLayout;

    @Override
    protected View getViewAddMargin() {
        return vTitle;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent delivered to this existing instance switches to the new id and reloads, so the
        // screen shows that evaluation without being recreated.
        id = intent.getStringExtra("id");
        onLoad();

    }

    @Override
    protected void afterCreated() {
        tvTitle.setText("评价详情");
        id = getIntent().getStringExtra("id");
        // The adapter starts empty; all rows come from onLoad.
        adapter = new ClientServiceEvaluateReplyAdapter(new ArrayList<>(), this);
        adapter.setOnEvaluateListener(new ClientServiceEvaluateReplyAdapter.OnEvaluateListener() {
            @Override
            public void delComment() {
                // Deleting the whole evaluation uses the activity's id field rather than anything
                // the adapter passes, and runs only after the user confirms the dialog.
                NoticeDoDialog dialog = new NoticeDoDialog(ClientServiceEvaluateDetailActivity.this, R.string.tip_delete_evaluate);
                dialog.setOnTipsSubmitListener(() -> {
                    delServiceComment(id);
                });
                dialog.show();
            }

            @Override
            public void delReply(String replyId) {
                // A reply is deleted by the id the adapter supplies, after the same kind of
                // confirmation.
                NoticeDoDialog dialog = new NoticeDoDialog(ClientServiceEvaluateDetailActivity.this, R.string.tip_delete_comment);
                dialog.setOnTipsSubmitListener(() -> {
                    delServiceCommentReply(replyId);
                });
                dialog.show();
            }

            @Override
            public void loveComment() {
                serviceCommentLove();
            }

            @Override
            public void loveComment(ServiceEvaluate evaluate, int mIndex) {
                serviceCommentLove(evaluate, mIndex);
            }

            @Override
            public void focusAdd(ServiceEvaluateDetail serviceEvaluateDetail) {
                clientFocusAdd(serviceEvaluateDetail);
            }

            @Override
            public void focusRemove(ServiceEvaluateDetail serviceEvaluateDetail) {
                NoticeDoDialog dialog = new NoticeDoDialog(ClientServiceEvaluateDetailActivity.this, R.string.tip_focus_no);
                dialog.setOnTipsSubmitListener(() -> {
                    clientFocusRemove(serviceEvaluateDetail);
                });
                dialog.show();
            }

            @Override
            public void toClient(String clientId) {
                startActivity(new Intent(ClientServiceEvaluateDetailActivity.this, ClientCenterActivity.class)
                        .putExtra("id", clientId));
            }

            @Override
            public void toShop() {
                // The shop id is read from the last loaded detail, so this relies on onLoad having
                // succeeded.
                startActivity(new Intent(ClientServiceEvaluateDetailActivity.this, ClientServiceActivity.class)
                        .putExtra("id", serviceEvaluateDetail.getShopId()));
            }

            @Override
            public void toReply() {
                startActivity(new Intent(ClientServiceEvaluateDetailActivity.this, ClientServiceEvaluateReplyAddActivity.class)
                        .putExtra("id", id));
                overridePendingTransition(R.anim.push_bottom_in, 0);
            }

        });
        rvLayout.setAdapter(adapter);
        // Pull-to-refresh reloads everything. Load-more is off because one detail response carries
        // the whole reply list.
        rvLayout.setOnLoadListener(() -> onLoad());
        rvLayout.rf.setEnableLoadMore(false);
        adapter.refreshPage();
        // Initial load. EventBus registration follows so that reply-success events trigger later
        // reloads.
        onLoad();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {
        // Only EVALUATE_REPLY_SUCCESS is handled: a newly posted reply makes this screen reload
        // its detail. Other event types are ignored.
        switch (event.getType()) {
            case EVALUATE_REPLY_SUCCESS:
                onLoad();
                break;
            default:
                break;
        }
    }

    /**
     * Optimistic follow: isFocus becomes "1" and the header row is redrawn with payload 206 before
     * the request is sent. On success VIDEO_PERSON_FOLLOW is broadcast with the client id; on
     * error the flag goes back to "0" and the row is redrawn again.
     */
    public void clientFocusAdd(ServiceEvaluateDetail serviceEvaluateDetail) {
        serviceEvaluateDetail.setIsFocus("1");
        adapter.notifyItemChanged(0, Integer.valueOf(206));
        NetWorker.tag(this).clientFocusAdd(serviceEvaluateDetail.getClientId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                EventBus.getDefault().post(new EventModel(EventType.VIDEO_PERSON_FOLLOW,
                        serviceEvaluateDetail.getClientId()));
            }

            @Override
            public void onError(Response<BaseModel<Void>> response) {
                super.onError(response);
                serviceEvaluateDetail.setIsFocus("0");
                adapter.notifyItemChanged(0, Integer.valueOf(206));
            }
        });
    }


    /**
     * Mirror of clientFocusAdd. It sets "0" first and restores "1" on error, and posts the same
     * VIDEO_PERSON_FOLLOW event on success.
     */
    public void clientFocusRemove(ServiceEvaluateDetail serviceEvaluateDetail) {
        serviceEvaluateDetail.setIsFocus("0");
        adapter.notifyItemChanged(0, Integer.valueOf(206));
        NetWorker.tag(this).clientFocusRemove(serviceEvaluateDetail.getClientId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                EventBus.getDefault().post(new EventModel(EventType.VIDEO_PERSON_FOLLOW,
                        serviceEvaluateDetail.getClientId()));
            }

            @Override
            public void onError(Response<BaseModel<Void>> response) {
                super.onError(response);
                serviceEvaluateDetail.setIsFocus("1");
                adapter.notifyItemChanged(0, Integer.valueOf(206));
            }
        });
    }

    private void onLoad() {
        // Each load starts with refreshPage, so the IsRefresh check in the callback passes and the
        // reply rows are filled through refresh().
        adapter.refreshPage();
        JsonNetWorker.tag(this).serviceCommentDetail(id, new OkCallBack<ServiceEvaluateDetail>() {
            @Override
            public void onSuccess(Response<ServiceEvaluateDetail> response) {
                // Stops the refresh spinner and shows content even when the body is null.
                rvLayout.rf.finishRefresh();
                rvLayout.loading.showContent();
                serviceEvaluateDetail = response.body();
                // A null body leaves the previous header and replies on screen.
                if (serviceEvaluateDetail != null) {
                    adapter.setServiceEvaluateDetail(serviceEvaluateDetail);
                    // The header always sits at adapter position 0; notifying it without a payload
                    // rebinds it fully.
                    adapter.notifyItemChanged(0);
                    if (serviceEvaluateDetail.getReplyList() != null) {
                        if (adapter.IsRefresh()) {
                            adapter.refresh(serviceEvaluateDetail.getReplyList());
                            // All replies arrive in this single response, so the list is marked as
                            // having no more data.
                            rvLayout.rf.setNoMoreData(true);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the fields and click handler declared with ButterKnife annotations.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.bottom_l})
    public void Onclick(View view) {
        switch (view.getId()) {
            // The back arrow closes the screen. The bottom bar opens the reply composer for this
            // evaluation, sliding it in from the bottom, the same as the adapter's toReply
            // callback.
            case R.id.iv_back:
                finish();
                break;
            case R.id.bottom_l:
                startActivity(new Intent(ClientServiceEvaluateDetailActivity.this,
                        ClientServiceEvaluateReplyAddActivity.class).putExtra("id", id));
                overridePendingTransition(R.anim.push_bottom_in, 0);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_service_evaluate_detail;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases all JzVd players whenever the screen is paused.
        JzVd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When JzStd.backPress() returns true, the player has taken the press and the activity
        // stays open.
        if (JzStd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * The parameter id is the reply's id and hides the field of the same name. After a successful
     * delete the whole detail reloads.
     */
    private void delServiceCommentReply(String id) {
        JsonNetWorker.tag(this).delServiceCommentReply(id, new OkCallBack<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtil.showShort(R.string.tip_delete_success);
                onLoad();
            }
        });
    }

    /**
     * On success the deletion is broadcast as EVALUATE_DELETE_SUCCESS and the activity finishes
     * 1000 ms later. bottomL only serves as the handler that posts this delay, and the toast shows
     * in the meantime.
     */
    private void delServiceComment(String id) {
        JsonNetWorker.tag(this).delServiceComment(id, new OkCallBack<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtil.showShort(R.string.tip_delete_success);
                EventBus.getDefault().post(new EventModel(EventType.EVALUATE_DELETE_SUCCESS));
                bottomL.postDelayed(() -> {
                    finish();
                }, 1000);
            }
        });
    }

    /**
     * Toggles the like on a reply row before the request is sent. Example: with isLove true and
     * topCount "5", "5" goes through BaseUtil.reduceString and isLove becomes "0". The original
     * count string and love flag are captured in locals, so onError restores them exactly. The row
     * at mIndex is redrawn with payload 204, and the request passes false where the evaluation
     * like passes true.
     */
    private void serviceCommentLove(ServiceEvaluate serviceEvaluate, int mIndex) {
        boolean love = serviceEvaluate.isLove();
        String count = serviceEvaluate.getTopCount();
        serviceEvaluate.setTopCount(love ? BaseUtil.reduceString(count) : BaseUtil.addString(count));
        serviceEvaluate.setIsLove(love ? "0" : "1");
        adapter.notifyItemChanged(mIndex, Integer.valueOf(204));
        JsonNetWorker.tag(this).serviceCommentLove(serviceEvaluate.getId(), false, new OkCallBack<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                EventBus.getDefault().post(new EventModel(EventType.EVALUATE_FOLLOW_SUCCESS));
            }

            @Override
            public void onError(Response<BaseModel<Void>> response) {
                super.onError(response);
                serviceEvaluate.setTopCount(count);
                serviceEvaluate.setIsLove(love ? "1" : "0");
                adapter.notifyItemChanged(mIndex, Integer.valueOf(204));
            }
        });
    }

    /**
     * Same toggle for the evaluation at position 0. The detail is handed back to the adapter with
     * setServiceEvaluateDetail before each redraw, both when applying the change and when
     * reverting it.
     */
    private void serviceCommentLove() {
        boolean love = serviceEvaluateDetail.isLove();
        String count = serviceEvaluateDetail.getTopCount();
        serviceEvaluateDetail.setTopCount(love ? BaseUtil.reduceString(count) : BaseUtil.addString(count));
        serviceEvaluateDetail.setIsLove(love ? "0" : "1");
        adapter.setServiceEvaluateDetail(serviceEvaluateDetail);
        adapter.notifyItemChanged(0, Integer.valueOf(204));
        JsonNetWorker.tag(this).serviceCommentLove(serviceEvaluateDetail.getId(), true, new OkCallBack<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                EventBus.getDefault().post(new EventModel(EventType.EVALUATE_FOLLOW_SUCCESS));
            }

            @Override
            public void onError(Response<BaseModel<Void>> response) {
                super.onError(response);
                serviceEvaluateDetail.setTopCount(count);
                serviceEvaluateDetail.setIsLove(love ? "1" : "0");
                adapter.setServiceEvaluateDetail(serviceEvaluateDetail);
                adapter.notifyItemChanged(0, Integer.valueOf(204));
            }
        });
    }


}
