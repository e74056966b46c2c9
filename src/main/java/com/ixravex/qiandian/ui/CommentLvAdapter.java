/*
 * Drives a RecyclerView that lists comments, optionally under a header row describing a blog. When
 * blog is non-null, position 0 is the header (view type 0), and every comment row sits one
 * position later than its index in mData. Taps on header and comment views are passed on to two
 * listener interfaces registered through setters. The adapter never edits the blog or the comments
 * itself, so callers update the model and then refresh the view. They do this either through
 * setBlog or through a partial refresh whose integer payload (206, 207 or 208) redraws one part of
 * the header from the current blog.
 */
package com.ixravex.qiandian.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.Blog;
import com.ixravex.qiandian.model.Comment;
import com.ixravex.qiandian.model.ImageDto;
import com.ixravex.qiandian.picture.PictureAdapter;
import com.ixravex.qiandian.ui.adapter.BaseRvAdapter;
import com.ixravex.qiandian.ui.holder.CommentHeadViewHolder;
import com.ixravex.qiandian.ui.holder.CommentViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Raw types are suppressed because changeRefresh takes an untyped payload List.
 */
@SuppressWarnings("rawtypes")
public class CommentLvAdapter extends BaseRvAdapter<Comment> {

    private OnCommentOperateListener onCommentOperateListener;
    private OnBlogDetailListener onBlogDetailListener;

    /**
     * The blog shown in the header; null means there is no header row, which item count, view type
     * and the position offset all check.
     */
    private Blog blog;

    /**
     * Without a blog the adapter starts with comment rows only, until setBlog supplies one.
     */
    public CommentLvAdapter(List<Comment> datas, Context cx) {
        super(datas, cx);
    }

    public CommentLvAdapter(List<Comment> dataList, Context context, Blog blog) {
        super(dataList, context);
        this.blog = blog;
    }

    /**
     * Only a header holder reacts, and only to the first payload, which is cast to int: an empty
     * list or a non-Integer element throws, and any value other than 206, 207 or 208 changes
     * nothing.
     */
    @Override
    protected void changeRefresh(RecyclerView.ViewHolder holder, int position, List payloads) {
        if (holder instanceof CommentHeadViewHolder) {
            CommentHeadViewHolder h = (CommentHeadViewHolder) holder;
            int payload = (int) payloads.get(0);
            // 206: follow state, 207: collect state, 208: reply count
            switch (payload) {
                case 206:
                    h.focus.setText(blog.isFocus() ? R.string.str_followed : R.string.str_follow_add);
                    h.focus.setBackgroundResource(
                            blog.isFocus() ? R.drawable.bg_black_8b_15_ : R.drawable.stroke_theme_15);
                    h.focus.setTextColor(
                            ColorUtils.getColor(blog.isFocus() ? R.color.txt_hint : R.color.colorAccent));
                    break;
                // Product and project are checked separately, so if a blog reported both, the
                // project's love state would be the one left on the icon.
                case 207:
                    if (blog.isProduct()) {
                        h.ivCollect.setImageResource(
                                blog.isProductLove() ? R.mipmap.media_detail_like_y : R.mipmap.media_detail_like_n);
                    }
                    if (blog.isProject()) {
                        h.ivCollect.setImageResource(
                                blog.isProjectLove() ? R.mipmap.media_detail_like_y : R.mipmap.media_detail_like_n);
                    }
                    break;
                case 208:
                    h.tvReply
                            .setText(String.format("全部评论 （%s）", blog.getReply_count()));
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The header adds one row: five comments with a blog give six rows, and without a blog
        // five.
        return blog != null ? mData.size() + 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks the header and -1 every comment row; onCreateViewHolder picks the holder
        // class from this value.
        return blog != null && position == 0 ? 0 : -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == 0 ? new CommentHeadViewHolder(parent, R.layout.item_blog_detail_head)
                : new CommentViewHolder(parent, R.layout.item_comment_reply);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        Comment comment;
        if (holder instanceof CommentHeadViewHolder) {
            CommentHeadViewHolder h = (CommentHeadViewHolder) holder;
            // The click listeners below read the blog field when tapped rather than at bind time,
            // so they act on whichever blog setBlog last stored.
            if (blog != null) {

                h.setBlog(blog);
                h.tvReply.setText(String.format("全部评论 （%s）", blog.getReply_count()));

                // The media list puts any video first: two images plus a video id become three
                // entries, with the video at index 0, which then gives a three-column grid.
                ArrayList<ImageDto> images = new ArrayList<>();

                if (blog.getImageItems() != null) {
                    images.addAll(blog.getImageItems());
                }
                if (!StringUtils.isEmpty(blog.getAli_video_id())) {
                    images.add(0, new ImageDto(blog.getCover(), blog.getVideo_cover(), true));
                }

                // With no images and no video the grid is hidden; one or two entries use two
                // columns, three or more use three.
                if (images.isEmpty()) {
                    h.layout.setVisibility(View.GONE);
                } else {
                    if (images.size() >= 3) {
                        h.layout.setNumColumns(3);
                    } else {
                        h.layout.setNumColumns(2);
                    }

                    PictureAdapter adapter = new PictureAdapter(
                            ActivityUtils.getTopActivity(),
                            blog.getAli_video_id(),
                            blog.getVideo_cover(),
                            images,
                            2,
                            0,
                            9
                    );
                    h.layout.setAdapter(adapter);
                    h.layout.setVisibility(View.VISIBLE);
                }
            }

            // Avatar taps are not gated on login, unlike follow, report and delete.
            h.avatar.setOnClickListener(v -> {
                if (onBlogDetailListener != null) {
                    onBlogDetailListener.toClientCenter(blog.getClient_id());
                }
            });
            // Follow or unfollow is chosen from the blog's current focus flag; the button's text
            // and colors only change after the model is updated and changeRefresh gets 206, or the
            // row is rebound.
            h.focus.setOnClickListener(v -> {
                if (App.getInstance().isLogin() && onBlogDetailListener != null) {
                    if (!blog.isFocus()) {
                        onBlogDetailListener.focusAdd(blog);
                    } else {
                        onBlogDetailListener.focusRemove(blog);
                    }
                }
            });
            h.vReport.setOnClickListener(v -> {
                if (App.getInstance().isLogin() && onBlogDetailListener != null) {
                    onBlogDetailListener.toReport(blog.getId());
                }
            });
            h.vDelete.setOnClickListener(v -> {
                if (App.getInstance().isLogin() && onBlogDetailListener != null) {
                    onBlogDetailListener.toDelete(blog.getId());
                }
            });
            // Product takes precedence over project; for a blog that is neither, the tap does
            // nothing.
            h.vvProduct.setOnClickListener(v -> {
                if (onBlogDetailListener != null) {
                    if (blog.isProduct()) {
                        onBlogDetailListener.toGoodsDetail(blog.getProduct_sku_id());
                    } else if (blog.isProject()) {
                        onBlogDetailListener.toServiceDetail(blog.getProject_sku_id());
                    }
                }
            });
            // The love toggle uses the same product-then-project order, asking to remove when the
            // item is already loved and to add otherwise.
            h.vCollect.setOnClickListener(v -> {
                if (onBlogDetailListener != null) {
                    if (blog.isProduct()) {
                        if (blog.isProductLove()) {
                            onBlogDetailListener.goodsLoveRemove(blog);
                        } else {
                            onBlogDetailListener.goodsLoveAdd(blog);
                        }
                    } else if (blog.isProject()) {
                        if (blog.isProjectLove()) {
                            onBlogDetailListener.serviceLoveRemove(blog);
                        } else {
                            onBlogDetailListener.serviceLoveAdd(blog);
                        }
                    }
                }
            });
        } else if (holder instanceof CommentViewHolder) {
            CommentViewHolder h = (CommentViewHolder) holder;
            // Subtracting one undoes the header offset: with a blog, row 3 shows mData index 2.
            if (blog != null) {
                comment = mData.get(position - 1);
            } else {
                comment = mData.get(position);
            }
            // A null entry returns before any view is set, so the row keeps the texts and
            // listeners of its previous binding.
            if (comment == null) return;
            h.setData(comment);

            // comment is assigned in two branches and so is not effectively final; this copy lets
            // the lambdas capture it.
            Comment finalComment = comment;
            h.avatar.setOnClickListener(v -> {
                if (onBlogDetailListener != null) {
                    onBlogDetailListener.toClientCenter(finalComment.getClient_id());
                }
            });

            // Tapping anywhere on the row opens the reply list without a login check.
            h.itemView.setOnClickListener(v -> {
                if (onCommentOperateListener != null) {
                    onCommentOperateListener.toReplyList(finalComment);
                }
            });

            // The comment's top flag decides whether the tap asks to remove or to add a like; only
            // logged-in users reach the listener.
            h.tvGood.setOnClickListener(v -> {
                if (App.getInstance().isLogin() && onCommentOperateListener != null) {
                    if (finalComment.isTop()) {
                        onCommentOperateListener.goodRemove(finalComment);
                    } else {
                        onCommentOperateListener.goodAdd(finalComment);
                    }
                }
            });

            // With replies present, the tap opens the reply list for anyone; with none, it asks to
            // write a reply, and only when logged in.
            h.count.setOnClickListener(v -> {
                if (BaseUtil.largerZero(finalComment.getReply_count())) {
                    if (onCommentOperateListener != null) {
                        onCommentOperateListener.toReplyList(finalComment);
                    }
                } else if (App.getInstance().isLogin() && onCommentOperateListener != null) {
                    onCommentOperateListener.addNewReply(finalComment);
                }

            });
            // The remove button shows only when isOwner is true; GONE also frees its layout space.
            h.remove.setVisibility(comment.isOwner() ? View.VISIBLE : View.GONE);
            h.remove.setOnClickListener(v -> {
                if (onCommentOperateListener != null) {
                    onCommentOperateListener.removeThis(finalComment);
                }
            });
        }

    }

    /**
     * Passing null switches these callbacks off, since every comment click handler checks for null
     * before calling.
     */
    public void setOnCommentOperateListener(OnCommentOperateListener onCommentOperateListener) {
        this.onCommentOperateListener = onCommentOperateListener;
    }

    public void setOnBlogDetailListener(OnBlogDetailListener onBlogDetailListener) {
        this.onBlogDetailListener = onBlogDetailListener;
    }

    /**
     * Only row 0 is notified, so comment rows keep their current binding. The header row is
     * inserted or removed when the blog comes or goes.
     */
    public void setBlog(Blog blog) {
        boolean hadBlog = this.blog != null;
        this.blog = blog;

        // Compares old and new presence: blog to blog refreshes the header, null to blog inserts
        // it, and blog to null removes it. Null to null also lands in the first branch and
        // notifies row 0, which is then the first comment.
        if (hadBlog == (blog != null)) notifyItemChanged(0);
        else if (blog != null) notifyItemInserted(0);
        else notifyItemRemoved(0);
    }

    /**
     * Actions on a single comment row, each given the comment it came from.
     */
    public interface OnCommentOperateListener {

        void goodAdd(Comment comment);

        void goodRemove(Comment comment);

        void addNewReply(Comment comment);

        void toReplyList(Comment comment);

        void removeThis(Comment comment);
    }

    /**
     * Actions from the header; the string ids passed are the blog's id, its client id, or a
     * product or project SKU id, all read from the blog.
     */
    public interface OnBlogDetailListener {

        void focusAdd(Blog blog);

        void focusRemove(Blog blog);

        void toClientCenter(String client_id);

        void toReport(String id);

        void toDelete(String id);

        void goodsLoveAdd(Blog blog);

        void goodsLoveRemove(Blog blog);

        void serviceLoveAdd(Blog blog);

        void serviceLoveRemove(Blog blog);

        void toServiceDetail(String project_sku_id);

        void toGoodsDetail(String product_sku_id);

    }

    /**
     * Holds a rounded picture and a button found by id in an item view; setRadius runs after
     * ButterKnife.bind because pic is only filled by binding.
     */
    static class PicHolder {

        @BindView(R.id.pic)
        CornerImageView pic;
        @BindView(R.id.btn)
        ImageView btn;

        PicHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            pic.setRadius(5);
        }

    }

}
