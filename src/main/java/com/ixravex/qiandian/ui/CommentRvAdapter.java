/*
 * Shows a list of comments held in the adapter's own list, all in one row layout. A full bind runs
 * setData, while a bind with any payload only redraws the like count, icon and color. Taps store
 * the tapped comment in the public mComment field and then call a listener method with no
 * arguments, so the listener has to read mComment to know which comment was meant. The list is
 * replaced by refreshData or extended by addMoreData, and each sends the matching change notice.
 */
package com.ixravex.qiandian.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.Comment;

import java.util.ArrayList;
import java.util.List;

public class CommentRvAdapter extends RecyclerView.Adapter<CommentRvAdapter.CommentHolder> {

    private final Context mContext;
    private final ArrayList<Comment> comments;

    private OnCommentOperateListener onCommentOperateListener;

    /**
     * The last comment whose like, reply or remove view was tapped; it is null until the first tap
     * and is overwritten just before each listener call.
     */
    public Comment mComment;

    public CommentRvAdapter(Context mContext) {
        this.mContext = mContext;
        this.comments = new ArrayList<>();
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_reply, parent, false);
        return new CommentHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentHolder holder, int position, List<Object> payloads) {
        // Payload contents are not inspected: any non-empty list triggers the like-only redraw.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            Comment comment = comments.get(position);
            holder.tvGood.setText(BaseUtil.trans2w(comment.getTop_count(), "w"));
            holder.tvGood.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, comment.isTop() ? R.mipmap.radio_fabulous_check : R.mipmap.radio_fabulous, 0);
            holder.tvGood.setTextColor(ColorUtils.getColor(comment.isTop() ? R.color.colorAccent : R.color.txt_black));
        }
    }

    @Override
    public void onBindViewHolder(CommentHolder holder, int position) {
        setData(holder, position);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @SuppressWarnings("ConstantConditions")
    private void setData(CommentHolder holder, final int position) {
        Comment comment = comments.get(position);

        ImageWorker.loadCirclePic(mContext, comment.getAvatar(), R.mipmap.default_avatar, holder.avatar);
        holder.nickname.setText(comment.getNickname());
        holder.tvGood.setText(comment.getTop_count());

        holder.tvGood.setText(BaseUtil.trans2w(comment.getTop_count(), "w"));
        holder.tvGood.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, comment.isTop() ? R.mipmap.radio_fabulous_check : R.mipmap.radio_fabulous, 0);
        holder.tvGood.setTextColor(ColorUtils.getColor(comment.isTop() ? R.color.colorAccent : R.color.txt_black));
        holder.content.setText(comment.getContent());
        holder.time.setText(comment.getCreate_at());
        // A positive reply count is shown as its number with the replies label, so a count of 3
        // reads "3条回复"; otherwise the reply prompt is shown, the format adding an empty string.
        holder.count.setText(BaseUtil.largerZero(comment.getReply_count()) ? String
                .format("%s条回复", comment.getReply_count()) : String
                .format("回复Ta%s", ""));

        holder.avatar.setOnClickListener(v -> {
        });

        // The row's comment travels as the view's tag, so the handler reads whichever comment this
        // recycled view was last bound to.
        holder.tvGood.setTag(comment);
        holder.tvGood.setOnClickListener(v -> {
            mComment = (Comment) v.getTag();
            if (App.getInstance().isLogin() && onCommentOperateListener != null) {
                if (mComment.isTop()) {
                    onCommentOperateListener.goodRemove();
                } else {
                    onCommentOperateListener.goodAdd();
                }
            }
        });

        holder.count.setTag(comment);
        holder.count.setOnClickListener(v -> {
            mComment = (Comment) v.getTag();
            if (BaseUtil.largerZero(mComment.getReply_count())) {
                if (onCommentOperateListener != null) {
                    onCommentOperateListener.toReplyList();
                }
            } else if (App.getInstance().isLogin() && onCommentOperateListener != null) {
                onCommentOperateListener.addNewReply();
            }

        });
        // INVISIBLE keeps the button's space for non-owners, so rows line up whether or not it
        // shows.
        holder.remove.setVisibility(comment.isOwner() ? View.VISIBLE : View.INVISIBLE);
        holder.remove.setTag(comment);
        holder.remove.setOnClickListener(v -> {
            mComment = (Comment) v.getTag();
            if (onCommentOperateListener != null) {
                onCommentOperateListener.removeThis();
            }
        });
    }

    public void setOnCommentOperateListener(OnCommentOperateListener onCommentOperateListener) {
        this.onCommentOperateListener = onCommentOperateListener;
    }

    /**
     * Returns the backing list itself; edits made through it are not announced to the
     * RecyclerView.
     */
    public ArrayList<Comment> getList() {
        return comments;
    }

    /**
     * The argument must be a different list from the one getList returns, because clearing first
     * would empty it before it is copied.
     */
    public void refreshData(ArrayList<Comment> mList) {
        comments.clear();
        comments.addAll(mList);
        notifyDataSetChanged();
    }

    public void addMoreData(ArrayList<Comment> mList) {
        comments.addAll(mList);
        // Inserted rows start at the old size: ten comments plus five new ones notify positions 10
        // to 14.
        notifyItemRangeInserted(comments.size() - mList.size(), mList.size());
    }

    /**
     * The callbacks carry no comment; mComment is set to the tapped one before any of them runs.
     */
    public interface OnCommentOperateListener {

        void goodAdd();

        void goodRemove();

        void addNewReply();

        void toReplyList();

        void removeThis();
    }

    /**
     * The view fields are filled by ButterKnife.bind in the constructor, so they are usable as
     * soon as the holder exists.
     */
    static class CommentHolder extends RecyclerView.ViewHolder {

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

        public CommentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
