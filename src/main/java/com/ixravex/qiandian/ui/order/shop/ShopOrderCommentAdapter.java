/*
 * Lists an order's goods, each row with a button that opens the existing review or the form for
 * writing one. All rows use lvitem_order_comment through OrderGoodsViewHolder. setData shows
 * image, title and spec and sets the label from goods.isComment(). onBindViewHolder attaches a
 * click handler that tests the same call, so a row labelled 看评价 opens the review detail and one
 * labelled 去评价 opens the add form.
 */
package com.ixravex.qiandian.ui.order.shop;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.adapter.BaseRvAdapter;
import com.ixravex.qiandian.ui.adapter.BaseRvHolder;
import com.ixravex.qiandian.ui.order.Comment;
import com.ixravex.qiandian.ui.order.OrderEvaluateAddActivity;
import com.ixravex.qiandian.ui.order.OrderEvaluateDetailActivity;

import java.util.List;

public class ShopOrderCommentAdapter extends BaseRvAdapter<OrderGoods> {

    private final String order_id;

    public ShopOrderCommentAdapter(List<OrderGoods> mData, Context mContext, String order_id) {
        super(mData, mContext);
        this.order_id = order_id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderGoodsViewHolder(parent, R.layout.lvitem_order_comment);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderGoodsViewHolder) {
            OrderGoodsViewHolder orderHolder = (OrderGoodsViewHolder) holder;
            final OrderGoods goods = mData.get(position);
            orderHolder.setData(goods);
            // The listener is replaced on each bind and captures the goods at this position, so a
            // recycled holder acts on the item it now shows.
            orderHolder.btn.setOnClickListener(v -> {
                if (goods.isComment()) {
                    Intent intent = new Intent(mContext,
                            OrderEvaluateDetailActivity.class);
                    // An existing review is opened by its comment id, passed under the "id" extra.
                    intent.putExtra("id", goods.getComment_id());
                    mContext.startActivity(intent);

                } else {
                    // The Comment carries the sku id, title, image url and spu content together
                    // with the order_id given to the adapter, and goes to the form as the
                    // "comment" extra.
                    Comment comment = new Comment(goods.getSku_id(),
                            goods.getSku_title(), goods.getSku_image_url(),
                            goods.getSpu_content(), 1, order_id);
                    Intent intent = new Intent(mContext,
                            OrderEvaluateAddActivity.class);
                    intent.putExtra("comment", comment);
                    mContext.startActivity(intent);
                }
            });
        }
    }

    static class OrderGoodsViewHolder extends BaseRvHolder<OrderGoods> {
        @BindView(R.id.pic)
        CornerImageView pic;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.btn)
        TextView btn;
        @BindView(R.id.spec)
        TextView spec;

        public OrderGoodsViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            // pic is used right after super returns, so BaseRvHolder's constructor must already
            // have bound the views.
            pic.setRadius(5);
        }

        @Override
        public void setData(OrderGoods goods) {
            ImageWorker.loadPic(getContext(), goods.getSku_image_url(),
                    R.mipmap.default_image, pic);
            name.setText(goods.getSku_title());
            spec.setText(goods.getSpu_content());

            btn.setText(goods.isComment() ? "看评价" : "去评价");
        }
    }
}
