/*
 * Shows one blog comment with a paged list of its replies, and lets the user like, delete and
 * answer them. The comment arrives as a serializable intent extra and is given to ReplyRvAdapter,
 * whose two listener interfaces route taps to the network methods here. Pages load through onLoad,
 * which both the load listener and onRefresh use. A sent reply goes through the shared replyCall,
 * which posts a BLOG_REPLY_ADD event that this activity's own subscriber answers by reloading the
 * list. reply_count holds the latest count from the server and is returned as the result when the
 * screen closes.
 */
package com.ixravex.qiandian.ui.blog;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseActivity;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.Comment;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.model.Reply;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.ReplyRvAdapter;
import com.ixravex.qiandian.ui.dialog.NoticeDoDialog;
import com.ixravex.qiandian.util.EventModel;
import com.ixravex.qiandian.util.EventType;
import com.ixravex.qiandian.util.ToastUtil;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


public class BlogReplyListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;
    @BindView(R.id.tv_right)
    AppCompatTextView tvRight;
    @BindView(R.id.iv_right)
    AppCompatImageView ivRight;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.rv_layout)
    RvLayout rvLayout;

    /**
     * Read from the "comment" intent extra in afterCreated; every request here reads its id, so
     * the extra is required.
     */
    private Comment comment;
    /**
     * Shared success handler for both comment and reply posts.
     */
    private JsonCallback<BaseModel<Comment>> replyCall;
    private ReplyRvAdapter adapter;
    /**
     * Null until a post or delete succeeds, so closing earlier returns RESULT_OK with a null
     * reply_count extra; an empty string stands for a response with no comment body.
     */
    private String reply_count;

    @Override
    public int getLayoutId() {
        return R.layout.group_rv_title;
    }

    @Override
    public View getViewAddMargin() {
        return vTitle;
    }

    @Override
    public void afterCreated() {
        KeyboardUtils.hideSoftInput(this);
        comment = (Comment) getIntent().getSerializableExtra("comment");
        tvTitle.setText("查看回复");
        adapter = new ReplyRvAdapter(new ArrayList<>(),
                this);

        adapter.setComment(comment);
        adapter.setOnReplyOperateListener(new ReplyRvAdapter.OnReplyOperateListener() {
            @Override
            public void goodAdd(Reply reply) {
                replyGoodAddI(reply);
            }

            @Override
            public void goodRemove(Reply reply) {
                replyGoodRemoveI(reply);
            }

            @Override
            public void addNewReply(Reply reply) {
                // Answering a reply keeps the parent comment's id and adds the reply author's
                // client id and the reply id; the hint shows that author's nickname.
                showReply(reply.getNickname(), comment.getId(), reply.getClient_id(), reply.getId());
            }

            @Override
            public void removeThis(Reply reply) {
                // Deletion runs only after the user confirms in the notice dialog.
                NoticeDoDialog noticeDoDialog = new NoticeDoDialog(BlogReplyListActivity.this,
                        R.string.tip_delete_comment);
                noticeDoDialog.setOnTipsSubmitListener(
                        () -> replyRemoveI(reply));
                noticeDoDialog.show();

            }

        });
        adapter.setOnReplyListener(new ReplyRvAdapter.OnReplyListener() {
            @Override
            public void goodAdd() {
                commentGoodAddI();
            }

            @Override
            public void goodRemove() {
                commentGoodRemoveI();
            }

            @Override
            public void addNewReply() {
                // Answering the comment itself requires login and passes null client and reply
                // ids.
                if (App.getInstance().isLogin())
                    showReply(comment.getNickname(), comment.getId(), null, null);
            }

            @Override
            public void commentRemove() {
                commentRemoveI();
            }
        });

        rvLayout.setAdapter(adapter);
        // Load-more calls onLoad directly, without resetting the adapter's paging.
        rvLayout.setOnLoadListener(this::onLoad);
        onRefresh();

        replyCall = new JsonCallback<BaseModel<Comment>>() {
            @Override
            public void onSuccess(Response<BaseModel<Comment>> response) {
                ToastUtil.showShort("评论成功！");
                Comment nComment = response.body().getInfor();
                // This activity is itself subscribed to this event, so a successful post also
                // reloads the reply list through onRefresh.
                EventBus.getDefault().post(new EventModel(EventType.BLOG_REPLY_ADD));
                reply_count = nComment != null ? nComment.getReply_count() : "";
            }
        };
        // Registered once the adapter exists, since onMessageEvent calls into it; unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onBackPressed() {
        // Back press and the back icon both return RESULT_OK with reply_count so the caller can
        // update its own count.
        Intent intent = new Intent();
        intent.putExtra("reply_count", reply_count);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        intent.putExtra("reply_count", reply_count);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventModel event) {

        if (event.getType() == EventType.BLOG_REPLY_ADD) {
            onRefresh();
        }

    }

    private void onRefresh() {
        // Resets the adapter's paging first, then requests with whatever page and refresh state
        // the adapter reports.
        adapter.refreshPage();
        onLoad();
    }

    private void onLoad() {

        // Sends the adapter's current page number as a string.
        NetWorker.tag(this)
                .blogReplyList(comment.getId(), Integer.toString(adapter.getCurrentPage()),
                        new JsonCallback<BaseModel<ListModel<Reply>>>() {
                            @Override
                            public void onSuccess(Response<BaseModel<ListModel<Reply>>> response) {
                                ListModel<Reply> listModel = response.body().getInfor();
                                ArrayList<Reply> items = listModel.getListItems();
                                // A refresh replaces the list and ends the pull animation, while a
                                // load-more appends. In both cases fewer items than the system
                                // page size marks the last page: with a page size of 10, receiving
                                // 7 items means no more data, while receiving 10 allows another
                                // load.
                                if (adapter.IsRefresh()) {
                                    rvLayout.rf.finishRefresh();
                                    rvLayout.loading.showContent();
                                    adapter.refresh(items);
                                    rvLayout.rf.setNoMoreData(items.size() < App.getSysPageSize());
                                } else {
                                    adapter.loadMore(items);
                                    if (items.size() < App.getSysPageSize())
                                        rvLayout.rf.finishLoadMoreWithNoMoreData();
                                    else
                                        rvLayout.rf.finishLoadMore();
                                }
                            }
                        });
    }

    private void commentGoodAddI() {
        NetWorker.tag(this).blogCommentGoodAdd(comment.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // Changed locally only after the server call succeeds; position 0 is redrawn, the
                // row this code treats as the comment.
                comment.setIs_top("1");
                comment.setTop_count(BaseUtil.addString(comment.getTop_count()));
                adapter.notifyItemChanged(0);
            }
        });
    }

    private void commentGoodRemoveI() {
        NetWorker.tag(this).blogCommentGoodRemove(comment.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                comment.setIs_top("0");
                // The count string goes through BaseUtil.reduceString, the counterpart of
                // addString in commentGoodAddI.
                comment.setTop_count(BaseUtil.reduceString(comment.getTop_count()));
                adapter.notifyItemChanged(0);
            }
        });
    }

    private void commentRemoveI() {
        NetWorker.tag(this).blogCommentRemove(comment.getId(), new JsonCallback<BaseModel<Comment>>() {
            @Override
            public void onSuccess(Response<BaseModel<Comment>> response) {
                // Waits 1000 ms on the main thread via the title view, then closes and returns the
                // count from the response, or an empty string if no comment came back.
                vTitle.postDelayed(() -> {
                    Comment nComment = response.body().getInfor();
                    reply_count = nComment != null ? nComment.getReply_count() : "";
                    Intent intent = new Intent();
                    intent.putExtra("reply_count", reply_count);
                    setResult(RESULT_OK, intent);
                    finish();
                }, 1000);
            }
        });
    }

    private void replyRemoveI(Reply reply) {
        NetWorker.tag(this).blogReplyRemove(reply.getId(), new JsonCallback<BaseModel<Comment>>() {
            @Override
            public void onSuccess(Response<BaseModel<Comment>> response) {
                // The reply leaves the adapter only after the server call succeeds.
                adapter.remove(reply);
                Comment nComment = response.body().getInfor();
                reply_count = nComment != null ? nComment.getReply_count() : "";
                ToastUtil.showShort(R.string.tip_delete_success);
            }
        });
    }

    private void replyGoodAddI(Reply reply) {
        NetWorker.tag(this).blogReplyGoodAdd(reply.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                reply.setIs_top("1");
                reply.setTop_count(BaseUtil.addString(reply.getTop_count()));
                // The whole list is redrawn because the reply's adapter position is not known
                // here.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void replyGoodRemoveI(Reply reply) {
        NetWorker.tag(this).blogReplyGoodRemove(reply.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                reply.setIs_top("0");
                reply.setTop_count(BaseUtil.reduceString(reply.getTop_count()));
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void showReply(String name, String comment_id, String client_id, String reply_id) {

        // Always opens the dialog in reply mode (type 2), with no topic id.
        BlogReplyDialog blogReplyDialog = new BlogReplyDialog(this, 2,
                name, null, comment_id, client_id, reply_id);

        blogReplyDialog.setOnReplyListener(new BlogReplyDialog.OnReplyListener() {
            @Override
            public void onReply(String comment_id, String content, String client_id, String reply_id) {
                replyAdd(comment_id, content, client_id, reply_id);
            }

            @Override
            public void onComment(String topic_id, String content) {
                commentAdd(topic_id, content);
            }
        });

        blogReplyDialog.show();
    }

    private void commentAdd(String topic_id, String content) {
        NetWorker.tag(this).blogCommentAdd(topic_id, content, replyCall);
    }

    private void replyAdd(String comment_id, String content, String client_id, String reply_id) {
        NetWorker.tag(this).blogReplyAdd(comment_id, content, client_id, reply_id, replyCall);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also hidden on every resume, so coming back from another screen does not leave the
        // keyboard up.
        KeyboardUtils.hideSoftInput(this);
    }

}
