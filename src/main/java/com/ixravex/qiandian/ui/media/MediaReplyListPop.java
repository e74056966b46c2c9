/*
 * A drop-down panel under an anchor view that shows one comment's header above a paged list of its
 * replies. showPop caches the comment in mComment and reloads only when a different id arrives.
 * Otherwise it just shows the popup again. Liking, deleting and replying to the comment itself are
 * passed to the detail activity. Likes and deletes on single replies are requested here and
 * patched into the adapter on success. Every request is tagged with this instance, so
 * cancelNetWork drops all of them. refreshData and freshDetail clear mComment while hidden, which
 * forces a full reload on the next show.
 */
package com.ixravex.qiandian.ui.media;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.ixravex.base.model.BaseModel;
import com.ixravex.base.net.JsonCallback;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.Comment;
import com.ixravex.qiandian.model.ListModel;
import com.ixravex.qiandian.model.Reply;
import com.ixravex.qiandian.net.NetWorker;
import com.ixravex.qiandian.ui.ReplyRvAdapter;
import com.ixravex.qiandian.view.rv.RvLayout;

import java.util.ArrayList;

public class MediaReplyListPop {
    private final PopupWindow popup;
    private final View root;
    private final MediaDetailActivity mActivity;
    /**
     * Holds the loaded replies and the page counter that onLoad sends.
     */
    private final ReplyRvAdapter adapter;
    private final View anchor;

    @BindView(R.id.iv_close)
    AppCompatImageView ivClose;
    @BindView(R.id.avatar)
    AppCompatImageView avatar;
    @BindView(R.id.nickname)
    AppCompatTextView nickname;
    @BindView(R.id.tv_good)
    AppCompatTextView tvGood;
    @BindView(R.id.content)
    AppCompatTextView content;
    @BindView(R.id.time)
    AppCompatTextView time;
    @BindView(R.id.count)
    AppCompatTextView count;
    @BindView(R.id.remove)
    AppCompatTextView remove;
    @BindView(R.id.rv_layout)
    RvLayout rvLayout;

    /**
     * Null means nothing is loaded, so the next showPop reloads even for the same comment id.
     */
    private Comment mComment;

    public MediaReplyListPop(MediaDetailActivity activity, View anchor) {
        this.mActivity = activity;
        this.anchor = anchor;

        popup = new PopupWindow(activity);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //1、设置背景必须，否则点击背景不隐藏
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setFocusable(true);
        //2、设置进入、退出动效。
        popup.setAnimationStyle(R.style.PopupAnimation);

        root = LayoutInflater.from(activity).inflate(R.layout.pop_media_reply_list, null);
        // Must run before the listeners below, because the @BindView fields stay null until
        // binding.
        ButterKnife.bind(this, root);

        popup.setContentView(root);


        //关闭
        ivClose.setOnClickListener(v -> popup.dismiss());
        //点赞
        tvGood.setOnClickListener(v -> {
            // Logged-out taps do nothing. isTop picks the call: true removes the like, false adds
            // it.
            if (App.getInstance().isLogin()) {
                if (mComment.isTop()) {
                    activity.commentGoodRemoveI();
                } else {
                    activity.commentGoodAddI();
                }
            }
        });
        //删除
        remove.setOnClickListener(v -> activity.commentRemoveI());

        //回复留言
        count.setOnClickListener(v -> {
            if (App.getInstance().isLogin()) {
                // Replying to the comment itself passes empty reply and client ids, unlike
                // addNewReply below, which passes the tapped reply's.
                activity.toReplyAdd(mComment.getId(), "",
                        "", mComment.getNickname());
            }
        });

        adapter = new ReplyRvAdapter(new ArrayList<>(), activity);
        adapter.setOnReplyOperateListener(new ReplyRvAdapter.OnReplyOperateListener() {
            @Override
            public void goodAdd(Reply item) {
                MediaReplyListPop.this.replyGoodAddI(item);
            }

            @Override
            public void goodRemove(Reply item) {
                MediaReplyListPop.this.replyGoodRemoveI(item);
            }

            @Override
            public void addNewReply(Reply item) {
                activity.toReplyAdd(mComment.getId(), item.getId(),
                        item.getClient_id(), item.getNickname());
            }

            @Override
            public void removeThis(Reply item) {
                MediaReplyListPop.this.replyRemoveI(item);
            }
        });
        rvLayout.setAdapter(adapter);
        // rvLayout calls onLoad again for later pages, using the adapter's current page.
        rvLayout.setOnLoadListener(this::onLoad);
    }

    public void showPop(Comment comment) {
        // Showing comment A twice just shows the popup again. Showing B after A cancels A's
        // requests, resets the adapter page, swaps in B and loads B's first page.
        if (mComment == null || !mComment.getId().equals(comment.getId())) {
            //不同条目的评论
            cancelNetWork();
            adapter.refreshPage();
            mComment = comment;
            setDetail();
            onLoad();
        }
        popup.showAsDropDown(anchor);

    }

    /**
     * 刷新回复列表
     */
    public void refreshData() {
        if (mComment == null) {
            return;
        }
        // Hidden popup: rather than loading now, forget the comment so the next showPop does a
        // full reload.
        if (!popup.isShowing()) {
            mComment = null;
            return;
        }
        adapter.refreshPage();
        onLoad();
    }

    public void deleteComment() {
        if (popup.isShowing()) {
            popup.dismiss();
        }
        // Clearing makes a later showPop reload even for the same id.
        mComment = null;
    }

    public void cancelNetWork() {
        // Matches NetWorker.tag(this), so every request this popup started is cancelled.
        OkGo.getInstance().cancelTag(this);
    }

    public void freshDetail(Comment comment) {
        if (mComment == null) {
            return;
        }
        if (!popup.isShowing()) {
            mComment = null;
            return;
        }
        // Replaces only the header. The reply list is not reloaded.
        mComment = comment;
        setDetail();
    }

    private void setDetail() {
        //头像
        ImageWorker.loadCirclePic(mActivity, mComment.getAvatar(), R.mipmap.default_avatar, avatar);
        nickname.setText(mComment.getNickname());
        //点赞
        tvGood.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                mComment.isTop() ? R.mipmap.radio_fabulous_check : R.mipmap.radio_fabulous, 0);
        tvGood.setTextColor(ColorUtils.getColor(mComment.isTop() ?
                R.color.colorAccent : R.color.txt_hint));
        tvGood.setText(mComment.getTop_count());
        content.setText(mComment.getContent());
        time.setText(mComment.getCreate_at());

        // INVISIBLE rather than GONE keeps the header layout the same for non-owners.
        remove.setVisibility(mComment.isOwner() ? View.VISIBLE : View.INVISIBLE);
    }

    //获取回复列表
    private void onLoad() {
        // showPop and refreshData call adapter.refreshPage just before this, so those loads start
        // from the reset page.
        NetWorker.tag(this).mediaReplyList(mComment.getId(),
                String.valueOf(adapter.getCurrentPage()),
                new JsonCallback<BaseModel<ListModel<Reply>>>() {
                    @Override
                    public void onSuccess(Response<BaseModel<ListModel<Reply>>> response) {
                        ArrayList<Reply> listItems = response.body().getInfor().getListItems();
                        // rvLayout.onSuccess takes both the adapter and the new items.
                        rvLayout.onSuccess(adapter, listItems);
                    }

                    @Override
                    public void onError(Response<BaseModel<ListModel<Reply>>> response) {
                        super.onError(response);
                        rvLayout.onError();
                    }
                });
    }


    //点赞回复
    private void replyGoodAddI(Reply item) {
        NetWorker.tag(this).mediaReplyGoodAdd(item.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // The reply is patched in place and redrawn instead of reloading, so the pages
                // already loaded stay. "1" marks it liked, and the count goes through
                // BaseUtil.addString.
                item.setIs_top("1");
                item.setTop_count(BaseUtil.addString(item.getTop_count()));
                adapter.notifyDataSetChanged();
            }
        });
    }

    //取消点赞回复
    private void replyGoodRemoveI(Reply item) {
        NetWorker.tag(this).mediaReplyGoodRemove(item.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // Mirror of the like case: "0" marks it not liked, and the count goes through
                // BaseUtil.reduceString.
                item.setIs_top("0");
                item.setTop_count(BaseUtil.reduceString(item.getTop_count()));
                adapter.notifyDataSetChanged();
            }
        });
    }

    //删除回复
    private void replyRemoveI(Reply item) {
        NetWorker.tag(this).mediaReplyRemove(item.getId(), new JsonCallback<BaseModel<Void>>() {
            @Override
            public void onStart(Request<BaseModel<Void>, ? extends Request> request) {
                super.onStart(request);
                // Shown in onStart and dismissed in onFinish, which runs after success or error,
                // so the progress bar always closes.
                mActivity.progressBar.show();
            }

            @Override
            public void onSuccess(Response<BaseModel<Void>> response) {
                // The reply is dropped locally only after the server confirms, with no list
                // reload.
                adapter.remove(item);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mActivity.progressBar.dismiss();
            }
        });
    }

}
