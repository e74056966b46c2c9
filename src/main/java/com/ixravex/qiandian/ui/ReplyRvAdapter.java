/*
 * Drives the reply list under a blog comment. Position 0 is a header showing the Comment set
 * through setComment, and each later position shows one Reply from mData, shifted by one. Binding
 * fills the views and attaches click handlers. These forward like, unlike, reply and delete
 * actions to one of two listeners: OnReplyListener for the header comment and
 * OnReplyOperateListener for a single reply. setComment must be called before the header is bound,
 * because binding reads the comment with no null check.
 */
package com.ixravex.qiandian.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.Comment;
import com.ixravex.qiandian.model.Reply;
import com.ixravex.qiandian.ui.adapter.BaseRvAdapter;
import com.ixravex.qiandian.ui.adapter.BaseRvHolder;
import com.ixravex.qiandian.util.TextUtils;

import java.util.List;

/**
 * blog评论回复界面
 */
public class ReplyRvAdapter extends BaseRvAdapter<Reply> {

    /**
     * Receives actions on the header comment; while null, header clicks do nothing.
     */
    private OnReplyListener onReplyListener;
    /**
     * Receives actions on single replies; it is null-checked on every click.
     */
    private OnReplyOperateListener onReplyOperateListener;
    /**
     * Header data, read directly whenever position 0 is bound.
     */
    private Comment comment;

    public ReplyRvAdapter(List<Reply> data, Context context) {
        super(data, context);
    }

    /**
     * getItemViewType returns the position itself, so only position 0 gets the header layout and
     * every other position gets the reply layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0)
            return new ReplyHeadViewHolder(parent, R.layout.item_blog_reply_head);
        return new ReplyViewHolder(parent, R.layout.item_comment_reply);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ReplyViewHolder) {
            ReplyViewHolder holder1 = (ReplyViewHolder) holder;
            // The header occupies position 0, so with three replies positions 1 to 3 read mData
            // indices 0 to 2.
            Reply model = mData.get(position - 1);
            holder1.setData(model);
            // Avatar clicks are consumed with no action.
            holder1.avatar.setOnClickListener(v -> {
            });
            holder1.tvGood.setOnClickListener(v -> {
                // isTop, which also picks the checked icon in setData, sets the toggle direction:
                // true calls goodRemove, false calls goodAdd.
                if (!App.getInstance().isLogin()) return;
                if (onReplyOperateListener != null) {
                    if (model.isTop())
                        onReplyOperateListener.goodRemove(model);
                    else
                        onReplyOperateListener.goodAdd(model);
                }
            });
            // Row taps and count taps both call addNewReply with this reply, and both need a
            // login; the model is also kept as each view's tag.
            holder1.itemView.setTag(model);
            holder1.itemView.setOnClickListener(v -> {
                if (!App.getInstance().isLogin()) return;
                if (onReplyOperateListener != null) {
                    onReplyOperateListener.addNewReply(model);
                }
            });
            holder1.count.setTag(model);
            holder1.count.setOnClickListener(v -> {
                if (!App.getInstance().isLogin()) return;
                if (onReplyOperateListener != null) {
                    onReplyOperateListener.addNewReply(model);
                }
            });
            // The delete control shows only for the reply's owner, and its click has no login
            // check, unlike the like and reply taps.
            holder1.remove.setVisibility(model.isOwner() ? View.VISIBLE : View.GONE);
            holder1.remove.setTag(model);
            holder1.remove.setOnClickListener(v -> {
                if (onReplyOperateListener != null) {
                    onReplyOperateListener.removeThis(model);
                }
            });
        } else if (holder instanceof ReplyHeadViewHolder) {
            // 头
            ReplyHeadViewHolder holder1 = (ReplyHeadViewHolder) holder;
            // The header is filled here from comment rather than through
            // ReplyHeadViewHolder.setData, which does nothing.
            ImageWorker.loadCirclePic(mContext, comment.getAvatar(), R.mipmap.default_avatar, holder1.avatar);
            holder1.nickname.setText(comment.getNickname());
            // Icon and colour switch together on comment.isTop(): the checked icon with the accent
            // colour, otherwise the plain icon with the hint colour.
            holder1.tvGood.setCompoundDrawablesWithIntrinsicBounds(0, 0, comment.isTop() ? R.mipmap.radio_fabulous_check : R.mipmap.radio_fabulous, 0);
            holder1.tvGood.setTextColor(ColorUtils.getColor(comment.isTop() ? R.color.colorAccent : R.color.txt_hint));
            holder1.tvGood.setText(comment.getTop_count());

            holder1.content.setText(comment.getContent());
            holder1.time.setText(comment.getCreate_at());
            holder1.remove.setVisibility(comment.isOwner() ? View.VISIBLE : View.GONE);

            // Same toggle as on replies, but the listener methods take no argument because the
            // header always refers to the one comment.
            holder1.tvGood.setOnClickListener(v -> {
                if (!App.getInstance().isLogin()) return;
                if (onReplyListener != null) {
                    if (comment.isTop())
                        onReplyListener.goodRemove();
                    else
                        onReplyListener.goodAdd();
                }
            });
            holder1.remove.setOnClickListener(v -> {
                if (onReplyListener != null) {
                    onReplyListener.commentRemove();
                }
            });
            // Header reply and delete taps reach the listener without a login check.
            holder1.count.setOnClickListener(v -> {
                if (onReplyListener != null) {
                    onReplyListener.addNewReply();
                }
            });
        }
    }

    public void setOnReplyOperateListener(OnReplyOperateListener onReplyOperateListener) {
        this.onReplyOperateListener = onReplyOperateListener;
    }

    public void setOnReplyListener(OnReplyListener onReplyListener) {
        this.onReplyListener = onReplyListener;
    }

    /**
     * Redraws only the header row; reply rows are not rebound.
     */
    public void setComment(Comment comment) {
        this.comment = comment;
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty reply list still shows the comment.
        return mData.size() + 1;
    }

    /**
     * Per-reply callbacks for delete, like, unlike and reply, each given the Reply that was
     * tapped.
     */
    public interface OnReplyOperateListener {
        // 留言删除
        void removeThis(Reply data);

        // 赞
        void goodAdd(Reply data);

        // 取消赞
        void goodRemove(Reply data);

        // 回复
        void addNewReply(Reply data);
    }


    /**
     * The same actions for the header comment, with no argument because the adapter holds that
     * single comment.
     */
    public interface OnReplyListener {
        // 赞
        void goodAdd();

        // 取消赞
        void goodRemove();

        // 回复
        void addNewReply();

        // 留言删除
        void commentRemove();
    }

    /**
     * Each position gets its own view type, so RecyclerView reuses a holder only at the position
     * it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Reply row; ButterKnife binds its fields by id from the item view.
     */
    static class ReplyViewHolder extends BaseRvHolder<Reply> {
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


        public ReplyViewHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
        }

        @Override
        public void setData(Reply data) {
            ImageWorker.loadCirclePic(getContext(), data.getAvatar(), R.mipmap.default_avatar, avatar);
            nickname.setText(data.getNickname());
            tvGood.setText(data.getTop_count());
            tvGood.setCompoundDrawablesWithIntrinsicBounds(0, 0, data.isTop() ? R.mipmap.radio_fabulous_check : R.mipmap.radio_fabulous, 0);
            tvGood.setTextColor(ColorUtils.getColor(data.isTop() ? R.color.colorAccent : R.color.txt_hint));
            time.setText(data.getCreate_at());

            // Content must not be null, since a StringBuilder cannot be built from a null string.
            // When both the mentioned nickname and the quoted text are present, a coloured quote
            // is appended. For example, content "ok", nickname "x" and text "hi" give ok<font
            // color='#F1C620'>//@x</font><font color='#777777'>hi</font>, which is then passed to
            // TextUtils.setHtmlString.
            StringBuilder stringBuilder = new StringBuilder(data.getContent());
            if (!StringUtils.isEmpty(data.getAt_nickname()) && !StringUtils.isEmpty(data.getAt_content())) {
                stringBuilder.append("<font color='#F1C620'>");
                stringBuilder.append("//@");
                stringBuilder.append(data.getAt_nickname());
                stringBuilder.append("</font>");
                stringBuilder.append("<font color='#777777'>");
                stringBuilder.append(data.getAt_content());
                stringBuilder.append("</font>");
            }
            content.setText(TextUtils.setHtmlString(stringBuilder.toString()));
        }
    }

    /**
     * Header row holder; its setData stays empty because the adapter fills it from the Comment in
     * onBindViewHolder.
     */
    static class ReplyHeadViewHolder extends BaseRvHolder<Reply> {
        @BindView(R.id.avatar)
        AppCompatImageView avatar;
        @BindView(R.id.nickname)
        AppCompatTextView nickname;
        @BindView(R.id.remove)
        AppCompatTextView remove;
        @BindView(R.id.tv_good)
        AppCompatTextView tvGood;
        @BindView(R.id.content)
        AppCompatTextView content;
        @BindView(R.id.time)
        AppCompatTextView time;
        @BindView(R.id.count)
        AppCompatTextView count;

        public ReplyHeadViewHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
        }

        @Override
        public void setData(Reply data) {
        }
    }
}
