/*
 * Fills the header of a comment list from a Blog: avatar, name, time, type and text, a follow
 * button, controls that depend on ownership, and an optional product or project card. setBlog does
 * all of this work and compares the blog's author with the current user from App to decide which
 * controls appear.
 */
package com.ixravex.qiandian.ui.holder;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.baseui.widget.NoScrollGridView;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.Blog;
import com.ixravex.qiandian.model.Comment;
import com.ixravex.qiandian.ui.adapter.BaseRvHolder;

public class CommentHeadViewHolder extends BaseRvHolder<Comment> {
    /**
     * Holds the id of the signed-in user and keeps it between calls. It is overwritten only when
     * getUser_2 returns a user, so with no user it stays null or keeps the id from an earlier
     * setBlog.
     */
    public String client_id;
    @BindView(R.id.avatar)
    public AppCompatImageView avatar;
    @BindView(R.id.nickname)
    public AppCompatTextView nickname;
    @BindView(R.id.type)
    public AppCompatTextView type;
    @BindView(R.id.time)
    public AppCompatTextView time;
    @BindView(R.id.content)
    public AppCompatTextView content;
    @BindView(R.id.layout)
    public NoScrollGridView layout;
    @BindView(R.id.box)
    public AppCompatImageView box;
    @BindView(R.id.tv_reply)
    public AppCompatTextView tvReply;
    @BindView(R.id.vv_product)
    public ConstraintLayout vvProduct;
    @BindView(R.id.focus)
    public AppCompatTextView focus;
    @BindView(R.id.v_report)
    public AppCompatTextView vReport;
    @BindView(R.id.v_delete)
    public FrameLayout vDelete;
    @BindView(R.id.p_img)
    public CornerImageView pImg;
    @BindView(R.id.p_name)
    public AppCompatTextView pName;
    @BindView(R.id.iv_collect)
    public AppCompatImageView ivCollect;
    @BindView(R.id.v_collect)
    public FrameLayout vCollect;
    @BindView(R.id.v_product)
    public ConstraintLayout vProduct;

    public CommentHeadViewHolder(ViewGroup parent, int viewType) {
        super(parent, viewType);
    }

    public void setBlog(Blog blog) {
        if (App.getInstance().getUser_2() != null) {
            client_id = App.getInstance().getUser_2().getId();
        }
        ImageWorker.loadCirclePic(getContext(), blog.getAvatar(), R.mipmap.default_avatar, avatar);
        nickname.setText(blog.getNickname());
        time.setText(String.format("发布于：%s", blog.getCreate_at()));
        type.setText(blog.getType_name());
        content.setText(blog.getContent());
        // Text, background and colour all switch on the same isFocus value, so the follow button
        // never shows a mixed state.
        focus.setText(blog.isFocus() ? R.string.str_followed : R.string.str_follow_add);
        focus.setBackgroundResource(blog.isFocus() ? R.drawable.bg_black_8b_15_ : R.drawable.stroke_theme_15);
        focus.setTextColor(ColorUtils.getColor(blog.isFocus() ? R.color.txt_hint : R.color.colorAccent));
        // equals is called on blog.getClient_id(), so that id must not be null here. If client_id
        // is null the comparison fails, which shows report and follow and hides delete. For
        // example, with a blog id of 7 and a client_id of 7, delete is shown and report and follow
        // are hidden.
        vReport.setVisibility(blog.getClient_id().equals(client_id) ? View.GONE : View.VISIBLE);
        focus.setVisibility(blog.getClient_id().equals(client_id) ? View.GONE : View.VISIBLE);
        vDelete.setVisibility(blog.getClient_id().equals(client_id) ? View.VISIBLE : View.GONE);


        // The card is hidden on every call so that a reused header shows it only for a product or
        // project blog. The image radius is reapplied at the same time.
        vProduct.setVisibility(View.GONE);
        pImg.setRadius(5);

        // The product check runs before the project check, so a blog that reports both shows the
        // product's title, image and like icon. When neither is set, the card stays hidden from
        // the reset above.
        if (blog.isProduct()) {
            vProduct.setVisibility(View.VISIBLE);
            pName.setText(blog.getProduct_title());
            ImageWorker.loadPic(getContext(), blog.getProduct_sku_img(), pImg);
            ivCollect.setImageResource(blog.isProductLove()?R.mipmap.media_detail_like_y:R.mipmap.media_detail_like_n);
        } else if (blog.isProject()) {
            vProduct.setVisibility(View.VISIBLE);
            pName.setText(blog.getProject_title());
            ImageWorker.loadPic(getContext(), blog.getProject_sku_img(), pImg);
            ivCollect.setImageResource(blog.isProjectLove()?R.mipmap.media_detail_like_y:R.mipmap.media_detail_like_n);
        }
    }

    @Override
    public void setData(Comment data) {

    }
}
