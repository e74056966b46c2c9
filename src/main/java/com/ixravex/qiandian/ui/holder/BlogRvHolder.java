/*
 * A recycler view holder for one post in a feed: its views are bound by annotation, and setData
 * fills them from a Blog. It shows the author avatar, name, publish time, type label and text,
 * plus three counters. It shows the follow and like states by switching text, background, icon and
 * color. A product or project card appears only when the post refers to one, and product takes
 * precedence; line, box, gv, vCollect and vvProduct are bound but not set here.
 */
package com.ixravex.qiandian.ui.holder;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.baseui.widget.NoScrollGridView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.Blog;
import com.ixravex.qiandian.ui.adapter.BaseRvHolder;

public class BlogRvHolder extends BaseRvHolder<Blog> {


    @BindView(R.id.line)
    public View line;
    @BindView(R.id.avatar)
    public AppCompatImageView avatar;
    @BindView(R.id.nickname)
    public AppCompatTextView nickname;
    @BindView(R.id.time)
    public AppCompatTextView time;
    @BindView(R.id.type)
    public AppCompatTextView type;
    @BindView(R.id.box)
    public AppCompatImageView box;
    @BindView(R.id.focus)
    public AppCompatTextView focus;
    @BindView(R.id.content)
    public AppCompatTextView content;
    @BindView(R.id.gv)
    public NoScrollGridView gv;
    @BindView(R.id.p_img)
    public CornerImageView pImg;
    @BindView(R.id.p_name)
    public AppCompatTextView pName;
    @BindView(R.id.iv_collect)
    public AppCompatImageView ivCollect;
    @BindView(R.id.v_collect)
    public FrameLayout vCollect;
    @BindView(R.id.v_product)
    public LinearLayout vProduct;
    @BindView(R.id.tv_good)
    public AppCompatTextView tvGood;
    @BindView(R.id.tv_reply)
    public AppCompatTextView tvReply;
    @BindView(R.id.tv_share)
    public AppCompatTextView tvShare;
    @BindView(R.id.vv_product)
    public LinearLayout vvProduct;

    public BlogRvHolder(ViewGroup parent, int type) {
        super(parent, type);

    }


    @Override
    public void setData(Blog dto) {
        ImageWorker.loadCirclePic(getContext(), dto.getAvatar(), R.mipmap.default_avatar, avatar);
        nickname.setText(dto.getNickname());
        // The publish time is prefixed with a fixed label through String.format.
        time.setText(String.format("发布于：%s", dto.getCreate_at()));
        type.setText(dto.getType_name());
        // Follow state drives text, background and color together. Every property is set in both
        // branches because holders are reused across rows.
        focus.setText(dto.isFocus() ? R.string.str_followed : R.string.str_follow_add);
        focus.setBackgroundResource(dto.isFocus() ? R.drawable.bg_black_8b_15_ : R.drawable.stroke_theme_15);
        focus.setTextColor(ColorUtils.getColor(dto.isFocus() ? R.color.txt_hint : R.color.colorAccent));
        content.setText(dto.getContent());

        // Counts pass through BaseUtil.trans2w with the unit "w" for compact display.
        tvShare.setText(BaseUtil.trans2w(dto.getShare_count(), "w"));
        tvReply.setText(BaseUtil.trans2w(dto.getReply_count(), "w"));
        tvGood.setText(BaseUtil.trans2w(dto.getLove_count(), "w"));

        // The like icon goes on the left; the zeros leave the other three sides without a
        // drawable.
        tvGood.setCompoundDrawablesWithIntrinsicBounds(dto.isLove() ? R.mipmap.radio_fabulous_check : R.mipmap.radio_fabulous,0,0,0);
        tvGood.setTextColor(ColorUtils.getColor(dto.isLove() ? R.color.colorAccent : R.color.txt_hint));

        // Hidden first, so a holder reused from a product post does not keep its card for a post
        // that has neither. setRadius runs on every bind.
        vProduct.setVisibility(View.GONE);
        pImg.setRadius(5);
        // isProduct is checked before isProject, so a post flagged as both shows the product
        // title, image and like state.
        if (dto.isProduct()) {
            vProduct.setVisibility(View.VISIBLE);
            pName.setText(dto.getProduct_title());
            ImageWorker.loadPic(getContext(), dto.getProduct_sku_img(), pImg);
            ivCollect.setImageResource(dto.isProductLove() ? R.mipmap.media_detail_like_y : R.mipmap.media_detail_like_n);
        } else if (dto.isProject()) {
            vProduct.setVisibility(View.VISIBLE);
            pName.setText(dto.getProject_title());
            ImageWorker.loadPic(getContext(), dto.getProject_sku_img(), pImg);
            ivCollect.setImageResource(dto.isProjectLove() ? R.mipmap.media_detail_like_y : R.mipmap.media_detail_like_n);

        }
    }
}
