/*
 * Shows a bottom sheet listing the comments of one short video, loaded page by page from the
 * server, and lets the user add comments and replies, like or unlike a comment, delete one, or
 * open its replies. showPop must run first: it stores the video, cancels earlier requests, resets
 * the counter and loads the first page. Every request is tagged with the dialog, so cancelNetWork
 * can drop them together, and one progress HUD covers the add and remove calls. A VideoReplyAddPop
 * handles text entry and a VideoReplyListDialog shows one comment's replies; both call back into
 * this dialog, which updates the list and the reply dialog after each change. On dismiss, the
 * current count is handed to the outer listener.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.base.BaseDialog;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.model.LoginInfo;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.Comment;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.model.ShortVideo;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.CommentLvAdapter;
import com.ixravex.qiandian.ui.video.VideoReplyAddPop;
import com.ixravex.qiandian.util.ToastUtil;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

public class CommentListDialog extends BaseDialog {

    /**
     * Header text of the form "<n>条评论"; besides being shown, it holds the running total, which the
     * dismiss listener and commentRemoveI parse back into a number.
     */
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.v_title)
    FrameLayout vTitle;
    @BindView(R.id.rv_layout)
    RvLayout rvLayout;
    @BindView(R.id.input)
    TextView input;
    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_video_comment;
    }
    /**
     * One HUD shared by the add and remove requests; the dismiss listener hides it if a request is
     * still in flight.
     */
    private final KProgressHUD progressBar;
    /**
     * Set by showPop and cleared after its first call, so each opening reports the count at most
     * once.
     */
    private OnOuterDismissListener onOuterDismissListener;
    private final VideoReplyAddPop replyPop;
    private final CommentLvAdapter adapter;
    /**
     * Video whose comments are listed; onLoad and commentAddI read its id, so it must be set
     * before either of them runs.
     */
    private ShortVideo shortVideo;
    private final VideoReplyListDialog replyListDialog;

    public CommentListDialog(Context context) {
        super(context, R.style.MyDialogStyleBottom);
        setCancelable(true);
        // Fixes the sheet at two thirds of the app screen height, e.g. 1920 px gives 1280 px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getAppScreenHeight() * 2 / 3);
        getView().setLayoutParams(params);

        progressBar = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        this.setOnDismissListener(di -> {
            if (progressBar.isShowing()) {
                progressBar.dismiss();
            }
            if (onOuterDismissListener != null) {
                // Strips the suffix so the listener gets only the number, e.g. "12条评论" becomes
                // "12".
                String s = count.getText().toString().replace("条评论","");
                onOuterDismissListener.onDismiss(s);
                // Clearing the listener stops a later dismiss, without a new showPop, from
                // reporting again.
                onOuterDismissListener = null;
            }
        });

        // Load-more requests from the list go through onLoad, which asks for the adapter's current
        // page.
        rvLayout.setOnLoadListener(this::onLoad);
        adapter = new CommentLvAdapter(new ArrayList<>(), context);
        adapter.setOnCommentOperateListener(new CommentLvAdapter.OnCommentOperateListener() {
            @Override
            public void goodAdd(Comment comment) {
                commentGoodAddI(comment);
            }

            @Override
            public void goodRemove(Comment comment) {
                commentGoodRemoveI(comment);
            }

            @Override
            public void addNewReply(Comment comment) {
                // A direct reply to a comment starts with empty content and an empty user id, and
                // uses the comment's nickname as the name being replied to.
                showAddReply(comment.getId(), "", "", comment.getNickname());
            }

            @Override
            public void toReplyList(Comment comment) {
                // This callback reads replyListDialog only when it is invoked, which is after the
                // constructor has assigned it further down.
                replyListDialog.setComment(comment);
                replyListDialog.show();
            }

            @Override
            public void removeThis(Comment comment) {
                commentRemoveI(comment);
            }
        });
        rvLayout.setAdapter(adapter);
        replyPop = new VideoReplyAddPop(context);
        // Text entered in the reply pop is routed back to this dialog's own request methods.
        replyPop.setOnVideoReplyListener(new VideoReplyAddPop.OnVideoReplyListener() {
            @Override
            public void resetVideo() {
                CommentListDialog.this.resetVideo();
            }

            @Override
            public void replyAddI(String id, String content, String userId, String nickname) {
                CommentListDialog.this.replyAddI(id, content, userId, nickname);
            }

            @Override
            public void commentAddI(String content) {
                CommentListDialog.this.commentAddI(content);
            }
        });

        replyListDialog = new VideoReplyListDialog(context);
        // Likes, deletes and new replies started in the reply list dialog all run through this
        // dialog's request methods, so the comment list and the reply dialog are updated from the
        // same responses.
        replyListDialog.setOnCommentListListener(new VideoReplyListDialog.OnCommentListListener() {

            @Override
            public void cancelNetWork() {
                CommentListDialog.this.cancelNetWork();
            }

            @Override
            public void onRemove(Comment comment) {
                commentRemoveI(comment);
            }

            @Override
            public void onGoodRemove(Comment comment) {
                commentGoodRemoveI(comment);

            }

            @Override
            public void onGoodAdd(Comment comment) {
                commentGoodAddI(comment);

            }

            @Override
            public void showAddReply(String id, String content, String userId, String nickname) {
                CommentListDialog.this.showAddReply(id, content, userId, nickname);
            }

        });
    }

    @OnClick({R.id.close, R.id.input})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.input:

                // Without a login the tap does nothing.
                if (App.getInstance().isLogin()) {
                    replyPop.addCommentShow();
                }
                break;
        }
    }

    @Override
    protected void afterCreated() {

    }

    public void showPop(ShortVideo shortVideo, OnOuterDismissListener dismissListener) {
        this.onOuterDismissListener = dismissListener;
        // Cancelling first drops responses still pending for a previously shown video, so they
        // cannot land in this video's list.
        cancelNetWork();
        this.shortVideo = shortVideo;
        // Shows zero until the first page arrives and replaces it with the server's total.
        count.setText("0条评论");
        onRefresh();
        show();
    }

    private void onRefresh() {
        // Resets the adapter's paging before loading, so the request asks for the page the adapter
        // then reports as current.
        adapter.refreshPage();
        onLoad();
    }

    public void cancelNetWork() {
        // Cancels every OkGo request tagged with this dialog, the tag each NetWorker call here is
        // given.
        OkGo.getInstance().cancelTag(CommentListDialog.this);
    }

    public String getToken() {
        LoginInfo loginInfo = App.getInstance().getLoginInfo();
        // Falls back to an empty string when no login info is stored.
        return loginInfo == null ? "" : loginInfo.getToken();
    }

    public void showAddReply(String id, String content, String userId, String nickname) {
        replyPop.addReplyShow(id, content, userId, nickname);
    }

    /**
     * Lets a caller open the comment box without showing the list; the video stored here is the
     * one commentAddI posts to.
     */
    public void showAddComment(ShortVideo shortVideo) {
        this.shortVideo = shortVideo;
        replyPop.addCommentShow();
    }

    public void resetVideo() {
        // The video is kept while the list is on screen, because loading and posting still need
        // its id.
        if (!isShowing()) {
            shortVideo = null;
        }
    }

    private void onLoad() {
        // The page number is taken from the adapter and sent as a string.
        NetWorker.tag(this).videoCommentList(shortVideo.getId(), Integer.toString(adapter.getCurrentPage()), new JsonCallback<BaseModel<ListModel<Comment>>>() {
            @Override
            public void onSuccess(Response<BaseModel<ListModel<Comment>>> response) {
                // The count is replaced with the server's total rather than adjusted locally.
                count.setText(String.format("%s条评论", response.body().getInfor().getTotalCount()));
                ArrayList<Comment> listItems = response.body().getInfor().getListItems();
                // rvLayout.onSuccess receives the adapter together with the new page of items.
                rvLayout.onSuccess(adapter, listItems);
            }
        });
    }

    public void commentAddI(String content) {
        NetWorker.tag(this).videoCommentAdd(shortVideo.getId(), content, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtil.showShort(R.string.tip_release_success);
                replyPop.clearEditFocus();
                replyPop.dismiss();
                // The list is reloaded only while it is visible; a comment posted through
                // showAddComment with the sheet closed just shows the toast.
                if (isShowing()) {
                    onRefresh();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    public void replyAddI(String id, String content, String touserId, String tonickname) {
        NetWorker.tag(this).videoReplyAdd(id, tonickname, touserId, content, new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                ToastUtil.showShort(R.string.tip_release_success);
                replyPop.clearEditFocus();
                replyPop.dismiss();
                // Both the comment list and the reply list dialog are reloaded, since a new reply
                // changes what each of them shows.
                onRefresh();
                replyListDialog.refreshData();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    public void commentRemoveI(Comment comment) {
        NetWorker.tag(CommentListDialog.this).videoCommentRemove(comment.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // The comment is removed from the adapter directly instead of reloading the page.
                adapter.remove(comment);
                replyListDialog.deleteComment();
                // The count is parsed from the header and lowered by one, never below zero: "5条评论"
                // becomes "4条评论", while "0条评论" stays at 0.
                int count1 = Integer.parseInt(count.getText().toString().replace("条评论", ""));
                if (count1 > 0) count1 -= 1;
                count.setText(String.format("%s条评论", count1));

            }

            @Override
            public void onFinish() {
                super.onFinish();
                progressBar.dismiss();
            }
        });
    }

    public void commentGoodAddI(Comment comment) {
        NetWorker.tag(CommentListDialog.this).videoCommentGoodAdd(comment.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // The like state is changed on the same Comment object the adapter holds, then the
                // list is redrawn and the reply dialog gets that comment. The top count is updated
                // with BaseUtil.addString. No HUD is shown for likes.
                comment.setIs_top("1");
                comment.setTop_count(BaseUtil.addString(comment.getTop_count()));
                adapter.notifyDataSetChanged();
                replyListDialog.freshDetail(comment);
            }
        });
    }

    public void commentGoodRemoveI(Comment comment) {
        NetWorker.tag(CommentListDialog.this).videoCommentGoodRemove(comment.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                comment.setIs_top("0");
                // Mirrors commentGoodAddI: clears the like flag, updates the top count with
                // BaseUtil.reduceString, and refreshes both views.
                comment.setTop_count(BaseUtil.reduceString(comment.getTop_count()));
                adapter.notifyDataSetChanged();
                replyListDialog.freshDetail(comment);
            }
        });

    }

    /**
     * Receives the count as digits only, with the suffix removed, when the sheet opened by showPop
     * is dismissed.
     */
    public interface OnOuterDismissListener {
        void onDismiss(String count);
    }
}
