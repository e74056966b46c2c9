/*
 * Adapts a list of CommentListDto rows into comment items, with type and state fixed per adapter
 * by the owning list fragment. onCreateViewHolder inflates the same item layout for every view
 * type. onBindViewHolder fills the image, title and spec text, then sets the action button by
 * state. When BaseUtil.checkTrue(state) holds, the button opens OrderEvaluateDetailActivity with
 * the comment id; otherwise it opens OrderEvaluateAddActivity with a Comment built from the row.
 * Tapping the whole item opens GoodsDetailActivity for the row's SKU.
 */
package com.ixravex.qiandian.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixravex.base.util.BaseUtil;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.adapter.BaseRvAdapter;
import com.ixravex.qiandian.ui.adapter.BaseRvHolder;
import com.ixravex.qiandian.ui.consume.shop.GoodsDetailActivity;
import com.ixravex.qiandian.ui.order.Comment;
import com.ixravex.qiandian.ui.order.OrderEvaluateAddActivity;
import com.ixravex.qiandian.ui.order.OrderEvaluateDetailActivity;

import java.util.List;

public class CommentLvAdapter extends BaseRvAdapter<CommentListDto> {
    /**
     * Shared by every row, so all items in one adapter show the same button label and action.
     */
    private final String state;
    private final int type;
    public CommentLvAdapter(List<CommentListDto> mData, Context mContext, int type, String state) {
        super(mData, mContext);
        this.type = type;
        this.state = state;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentListDtoRvHolder(parent, R.layout.lvitem_order_comment);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only CommentListDtoRvHolder instances are filled; any other holder passed in is left
        // untouched.
        if (holder instanceof CommentListDtoRvHolder) {
            CommentListDto item = mData.get(position);
            CommentListDtoRvHolder vh = (CommentListDtoRvHolder) holder;
            ImageWorker.loadPic(mContext, item.getSku_image_url(), R.mipmap.default_image, vh.pic);
            vh.name.setText(item.getSku_title());
            vh.spec.setText(item.getSpu_content());
            // The label and the click branch test the same state, so they stay in step. 看评价 leads
            // to the review detail, and 去评价 leads to the add-review screen.
            vh.btn.setText(BaseUtil.checkTrue(state) ? "看评价" : "去评价");
            // item is captured at each bind, so a recycled holder gets a new listener that points
            // at its current row.
            vh.btn.setOnClickListener(v -> {
                if (BaseUtil.checkTrue(state)) {
                    Intent intent = new Intent(mContext, OrderEvaluateDetailActivity.class);
                    intent.putExtra("type", type);
                    intent.putExtra("id", item.getComment_id());
                    mContext.startActivity(intent);
                } else {
                    Comment comment = new Comment(item.getSku_id(), item.getSku_title(), item.getSku_image_url(), item.getSpu_content()
                            , type, item.getOrder_id());
                    Intent intent = new Intent(mContext, OrderEvaluateAddActivity.class);
                    intent.putExtra("comment", comment);
                    mContext.startActivity(intent);
                }
            });
            // The SKU id is sent as the id extra for both goods and service types.
            vh.itemView.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, GoodsDetailActivity.class)
                    .putExtra("id", item.getSku_id())));
        }
    }
    public static class CommentListDtoRvHolder extends BaseRvHolder<CommentListDto> {
        @BindView(R.id.pic)
        CornerImageView pic;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.btn)
        TextView btn;
        @BindView(R.id.spec)
        TextView spec;

        public CommentListDtoRvHolder(ViewGroup parent, int res) {
            super(parent, res);
            // pic must already be bound when super returns, or this call fails.
            pic.setRadius(5);
        }

        @Override
        public void setData(CommentListDto data) {
        }
    }
}
