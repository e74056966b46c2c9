/*
 * Shows a bottom sheet, two thirds of the app screen height tall, that lists the replies under one
 * video comment and lets the user like, unlike, delete or answer them. setComment selects the
 * comment and loads its first page. onLoad fetches pages through NetWorker and puts the server's
 * reply total in the title. Actions on a single reply call the network directly and patch the row
 * on success. Actions on the comment itself, and all reply composing, go out through
 * OnCommentListListener. mComment must be set before any load or reply action runs, because those
 * read its id.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.lzy.okgo.model.Response;
import com.ixravex.base.base.BaseDialog;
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
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

public class VideoReplyListDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    AppCompatImageView ivClose;
    @BindView(R.id.rv_layout)
    RvLayout rvLayout;
    private final ReplyRvAdapter adapter;

    public VideoReplyListDialog(Context context) {
        super(context, R.style.MyDialogStyleBottom);
        setCancelable(true);
        // Height is a fixed fraction of the app screen: a 1920 px screen gives 1920 * 2 / 3 = 1280
        // px, and the width fills the parent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getAppScreenHeight() * 2 / 3);
        getView().setLayoutParams(layoutParams);
        adapter = new ReplyRvAdapter(new ArrayList<>(), context);
        // Per-reply actions. Likes and deletes are sent from this dialog, while replying to a
        // reply opens the composer with that reply's id, client id and nickname as the target.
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
                showAddReply(reply.getId(), reply.getClient_id(), reply.getNickname());
            }

            @Override
            public void removeThis(Reply reply) {
                replyRemoveI(reply);
            }
        });
        // Actions on the comment shown at the top of the list. Liking, unliking and replying do
        // nothing when the user is not logged in, but removal is passed on regardless.
        adapter.setOnReplyListener(new ReplyRvAdapter.OnReplyListener() {
            @Override
            public void goodAdd() {
                if (App.getInstance().isLogin()) {
                    if (onCommentListListener != null) {
                        onCommentListListener.onGoodAdd(mComment);
                    }
                }

            }

            @Override
            public void goodRemove() {
                if (App.getInstance().isLogin()) {
                    if (onCommentListListener != null) {
                        onCommentListListener.onGoodRemove(mComment);
                    }
                }
            }

            @Override
            public void addNewReply() {
                if (App.getInstance().isLogin()) {
                    // An empty reply id and client id mark a reply to the comment itself rather
                    // than to one of its replies.
                    showAddReply("", "", mComment.getNickname());
                }
            }

            @Override
            public void commentRemove() {
                if (onCommentListListener != null) {
                    onCommentListListener.onRemove(mComment);
                }
            }
        });
        rvLayout.setAdapter(adapter);
        // Further pages requested by rvLayout go through the same onLoad, which fetches whatever
        // page the adapter reports as current.
        rvLayout.setOnLoadListener(() -> onLoad());
    }


    @Override
    protected void afterCreated() {

    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_video_reply_list;
    }

    /**
     * The comment whose replies are shown. Null means nothing is loaded, so the next setComment
     * always reloads, even for the same id.
     */
    private Comment mComment;

    public void setComment(Comment comment) {
        // Selecting the comment already shown keeps the current list and skips the reload.
        if (mComment != null && mComment.getId().equals(comment.getId())) {
            return;
        }
        if (onCommentListListener != null) {
            // Lets the listener cancel requests still pending for the previous comment before the
            // list switches.
            onCommentListListener.cancelNetWork();
        }
        // Placeholder count until the first page's response sets the real total.
        tvTitle.setText("0条回复");
        mComment = comment;
        setDetail();
        onRefresh();
    }

    /**
     * Closes the dialog and forgets the comment, so opening it again for any comment triggers a
     * fresh load.
     */
    public void deleteComment() {
        if (isShowing()) {
            dismiss();
        }
        mComment = null;
    }

    public void refreshData() {
        if (mComment == null) {
            return;
        }
        // A hidden dialog does not reload. Clearing mComment instead makes the next setComment
        // reload from scratch.
        if (!isShowing()) {
            mComment = null;
            return;
        }
        onRefresh();
    }

    public void onRefresh() {
        // Resets the adapter's paging first so that onLoad requests the first page.
        adapter.refreshPage();
        onLoad();
    }

    public void freshDetail(Comment comment) {
        if (mComment == null) {
            return;
        }
        if (!isShowing()) {
            mComment = null;
            return;
        }
        // Replaces only the header comment; the reply list and the count stay as they are.
        mComment = comment;
        setDetail();
    }

    private void setDetail() {
        adapter.setComment(mComment);
    }

    private void freshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void showAddReply(String r_comment_id, String r_client_id, String r_nickname) {
        if (onCommentListListener != null) {
            // The listener always receives the current comment's id plus the optional reply
            // target.
            onCommentListListener.showAddReply(mComment.getId(), r_comment_id, r_client_id, r_nickname);
        }
    }


    private void onLoad() {
        NetWorker.tag(mContext).videoReplyList(mComment.getId(), Integer.toString(adapter.getCurrentPage()), new JsonCallback<BaseModel<ListModel<Reply>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<Reply>>> response) {
                // The total comes from the server's totalCount, not from the number of items
                // loaded so far.
                tvTitle.setText(String.format("%s条回复", response.body().getInfor().getTotalCount()));
                ArrayList<Reply> listModels = response.body().getInfor().getListItems();
                rvLayout.onSuccess(adapter, listModels);
            }
        });
    }


    private void replyGoodAddI(Reply reply) {
        NetWorker.tag(mContext).videoReplyGoodAdd(reply.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // On success the row is marked as liked and its count is passed through
                // BaseUtil.addString. Nothing changes if the request fails.
                reply.setIs_top("1");
                reply.setTop_count(BaseUtil.addString(reply.getTop_count()));
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void replyGoodRemoveI(Reply reply) {
        NetWorker.tag(mContext).videoReplyGoodRemove(reply.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // Mirror of the like path: clears the liked flag and passes the count through
                // BaseUtil.reduceString.
                reply.setIs_top("0");
                reply.setTop_count(BaseUtil.reduceString(reply.getTop_count()));
                adapter.notifyDataSetChanged();
            }
        });
    }


    private void replyRemoveI(Reply reply) {
        NetWorker.tag(mContext).videoReplyRemove(reply.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                adapter.remove(reply);
                // The count is read back from the title by stripping the suffix, then lowered by
                // one but never below zero. For example, "12条回复" becomes 11.
                int replyNumber = Integer.parseInt(tvTitle.getText().toString().replace("条回复", ""));
                if (replyNumber > 0) {
                    replyNumber -= 1;
                }
                tvTitle.setText(String.format("%s条回复", replyNumber));
            }
        });
    }


    private OnCommentListListener onCommentListListener;

    public void setOnCommentListListener(OnCommentListListener onCommentListListener) {
        this.onCommentListListener = onCommentListListener;
    }

    /**
     * Callbacks the host implements. The dialog forwards comment-level actions and composing here
     * rather than handling them itself.
     */
    public interface OnCommentListListener {
        void showAddReply(String comment_id, String r_comment_id, String r_client_id, String r_nickname);

        void onGoodAdd(Comment comment);

        void onGoodRemove(Comment comment);

        void onRemove(Comment comment);

        void cancelNetWork();
    }
}
