/*
 * Shows review comments in a RecyclerView in one of two modes fixed at construction: goods-detail
 * mode uses item_goods_evalue and four image columns and sends taps on the row or its pictures to
 * toDetail, while order mode uses item_order_evalue with a two- or three-column grid.
 * onBindViewHolder fills each row through CommentRvHolder.setData, then adds the nickname, the
 * image grid and the like button. The like button asks the registered OnOrderEvaluateListener to
 * add or remove a like, but only while App reports a logged-in user. changeRefresh handles payload
 * 204 by redrawing just the like count, icon and color without a full rebind.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.baseui.widget.NoScrollGridView;
import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.ImageDto;
import com.ixravex.qiandian.picture.PictureAdapter;
import com.ixravex.qiandian.ui.order.Comment;
import com.ixravex.qiandian.util.StartUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderEvaluateAdapter extends BaseRvAdapter<Comment> {
    /**
     * Optional: every call site checks it for null, so taps do nothing until
     * setOnOrderEvaluateListener is called.
     */
    private OnOrderEvaluateListener onOrderEvaluateListener;
    private final boolean goodsDetail;

    public OrderEvaluateAdapter(List<Comment> comments, Context context) {
        this(comments, context, false);
    }

    public OrderEvaluateAdapter(List<Comment> comments, Context context, boolean isgoodsDetail) {
        super(comments, context);
        this.goodsDetail = isgoodsDetail;
    }

    /**
     * Only the first payload is read and cast to Integer, so payloads must be non-empty and start
     * with an Integer; any type other than 204 leaves the row untouched.
     */
    @Override
    protected void changeRefresh(RecyclerView.ViewHolder holder, int position, List payloads) {
        if (holder instanceof OrderEvaluateAdapter.CommentRvHolder) {
            CommentRvHolder commentRvHolder = (CommentRvHolder) holder;
            int type = (Integer) payloads.get(0);
            Comment comment = mData.get(position);
            switch (type) {
                case 204:
                    commentRvHolder.tvFabulous.setText(BaseUtil.trans2w(comment.getLoveCount(), "w"));
                    ImageWorker.loadPic(mContext, comment.isLove() ? R.mipmap.order_evaluate_fabulous_s : R.mipmap.order_evaluate_fabulous_n, commentRvHolder.ivFabulous);
                    commentRvHolder.tvFabulous.setTextColor(ColorUtils.getColor(comment.isLove() ? R.color.colorAccent : R.color.txt_hint));
                    break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (goodsDetail) {
            return new CommentRvHolder(parent, R.layout.item_goods_evalue);
        }
        return new CommentRvHolder(parent, R.layout.item_order_evalue);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommentRvHolder) {
            final Comment comment = mData.get(position);

            CommentRvHolder commentRvHolder = (CommentRvHolder) holder;
            commentRvHolder.setData(comment);
            commentRvHolder.tvNickname.setText(comment.getNickname());

            // One ImageDto is built per URL, with the URL passed for both string arguments and
            // false as the third; a null image list throws from the loop.
            ArrayList<ImageDto> images = new ArrayList<>();
            for (String url : comment.getImages()) {
                ImageDto dto = new ImageDto(url, url, false);
                images.add(dto);
            }
            // Goods-detail mode always uses 4 columns; otherwise 3 or more images give 3 columns
            // and 0 to 2 give 2, so for example 2 images fill a single row of 2.
            if (goodsDetail) {
                commentRvHolder.gv.setNumColumns(4);
            } else {
                if (images.size() >= 3) {
                    commentRvHolder.gv.setNumColumns(3);
                } else {
                    commentRvHolder.gv.setNumColumns(2);
                }
            }
            // A new PictureAdapter is built on every bind; its last three arguments depend only on
            // the mode and are passed through unchanged.
            PictureAdapter commentPictureAdapter = new PictureAdapter(mContext, null, null, images, goodsDetail ? 0 : 1, goodsDetail ? 4 : 0, goodsDetail ? 4 : 6);
            if (goodsDetail) {
                commentPictureAdapter.setOnPicClickListener(() -> {
                    if (onOrderEvaluateListener != null) {
                        onOrderEvaluateListener.toDetail();
                    }
                });
            }
            commentRvHolder.gv.setAdapter(commentPictureAdapter);

            // Row and picture click listeners are set only in goods-detail mode; since the mode is
            // fixed per adapter, a recycled holder never carries a listener from the other mode.
            if (goodsDetail) {
                commentRvHolder.itemView.setOnClickListener(view -> {
                    if (onOrderEvaluateListener != null) {
                        onOrderEvaluateListener.toDetail();
                    }
                });
            }
            if (goodsDetail) {
                // line1 is hidden on the first row and shown on every other row.
                commentRvHolder.line1.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            }
            // The handler captures the comment and position of this bind and chooses addLove or
            // removeLove from the comment's current isLove state; when no user is logged in, the
            // tap is ignored without feedback.
            commentRvHolder.vFabulous.setOnClickListener(view -> {
                if (App.getInstance().isLogin()) {
                    if (onOrderEvaluateListener != null) {
                        if (!comment.isLove()) {
                            onOrderEvaluateListener.addLove(comment, position);
                        } else {
                            onOrderEvaluateListener.removeLove(comment, position);
                        }
                    }
                }
            });
        }
    }


    static class CommentRvHolder extends BaseRvHolder<Comment> {
        @BindView(R.id.iv_avatar)
        CornerImageView ivAvatar;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.bar_point)
        RatingBar barPoint;
        @BindView(R.id.tv_spec)
        TextView tvSpec;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.gv)
        NoScrollGridView gv;
        @BindView(R.id.iv_fabulous)
        AppCompatImageView ivFabulous;
        @BindView(R.id.tv_fabulous)
        TextView tvFabulous;
        @BindView(R.id.v_fabulous)
        LinearLayout vFabulous;
        @BindView(R.id.line1)
        View line1;

        public CommentRvHolder(ViewGroup parent, @LayoutRes int resId) {
            super(parent, resId);
        }

        /**
         * Fills every view except the nickname and the image grid, which onBindViewHolder sets
         * after this call; the star level goes through StartUtil.getStartTCount before it becomes
         * the rating.
         */
        @Override
        public void setData(Comment data) {
            ImageWorker.loadCirclePic(getContext(), data.getClient_avatar(), R.mipmap.default_avatar, ivAvatar);
            tvTime.setText(data.getCreate_time());
            tvFabulous.setText(data.getLoveCount());
            ImageWorker.loadPic(getContext(), data.isLove() ? R.mipmap.order_evaluate_fabulous_s : R.mipmap.order_evaluate_fabulous_n, ivFabulous);
            tvFabulous.setTextColor(ColorUtils.getColor(data.isLove() ? R.color.colorAccent : R.color.txt_hint));

            tvSpec.setText(data.getSpu_content());
            tvContent.setText(data.getContent());
            barPoint.setRating(StartUtil.getStartTCount(data.getStar_level()));
        }
    }

    /**
     * Keeps the first and last characters around four asterisks, so "Alice" gives "A****e" and a
     * single character "x" gives "x****x"; null or empty input gives "".
     */
    private String getName(String nickname) {
        StringBuilder sb = new StringBuilder();
        if (StringUtils.isEmpty(nickname)) {
            return sb.toString();
        }
        char f = nickname.charAt(0);
        char l = nickname.charAt(nickname.length() - 1);
        sb.append(f).append("****").append(l);
        return sb.toString();
    }


    public void setOnOrderEvaluateListener(OnOrderEvaluateListener onOrderEvaluateListener) {
        this.onOrderEvaluateListener = onOrderEvaluateListener;
    }

    /**
     * addLove and removeLove receive the tapped comment and the position it was bound at, while
     * toDetail carries no row data.
     */
    public interface OnOrderEvaluateListener {
        void addLove(Comment comment, int position);

        void removeLove(Comment comment, int position);

        void toDetail();
    }
}
