/*
 * Fills one comment row with a circular avatar, nickname, like count, text, time and a reply
 * label. BaseRvHolder builds the row from the parent and layout id. CommentViewHolder_ViewBinding
 * fills the annotated fields.
 */
package com.ixravex.qiandian.ui.holder;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.Comment;
import com.ixravex.qiandian.ui.adapter.BaseRvHolder;

public class CommentViewHolder extends BaseRvHolder<Comment> {

    @BindView(R.id.avatar)
    public AppCompatImageView avatar;
    @BindView(R.id.nickname)
    public AppCompatTextView nickname;
    @BindView(R.id.tv_good)
    public AppCompatTextView tvGood;
    @BindView(R.id.content)
    public AppCompatTextView content;
    @BindView(R.id.time)
    public AppCompatTextView time;
    @BindView(R.id.count)
    public AppCompatTextView count;
    @BindView(R.id.remove)
    public
    AppCompatTextView remove;
    public CommentViewHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    @Override
    public void setData(Comment comment) {
        ImageWorker.loadCirclePic(getContext(),comment.getAvatar(),R.mipmap.default_avatar,avatar);
        nickname.setText(comment.getNickname());
        tvGood.setText(comment.getTop_count());
        // isTop chooses both the right-hand icon and the text colour: the checked icon with the
        // accent colour when true, the plain icon with the hint colour otherwise. Both are set on
        // every bind, so a recycled row never keeps the previous comment's look.
        tvGood.setCompoundDrawablesWithIntrinsicBounds(0, 0, comment.isTop()?R.mipmap.radio_fabulous_check: R.mipmap.radio_fabulous,0);
        tvGood.setTextColor(ColorUtils.getColor(comment.isTop()?R.color.colorAccent:R.color.txt_hint));
        content.setText(comment.getContent());
        time.setText(comment.getCreate_at());
        // When BaseUtil.largerZero accepts the reply count, for example 3, the label reads "3条回复".
        // Otherwise it shows the fixed prompt "回复Ta".
        count.setText(BaseUtil.largerZero(comment.getReply_count())?comment.getReply_count()+"条回复":"回复Ta");
     }
}
