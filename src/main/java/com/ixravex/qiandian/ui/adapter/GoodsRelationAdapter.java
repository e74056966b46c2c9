/*
 * Shows goods as a single-choice list with a radio icon per row, and tracks which row, if any, is
 * selected. A selection passed to the constructor is matched by id when rows are bound. Taps then
 * move, set or clear it, updating the model's check flags and redrawing only the radio icons
 * through item-changed notifications with payload 303. getGoodsRelationSelect returns the chosen
 * item with the goods type set by setGoodsType.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.GoodsRelation;
import com.ixravex.qiandian.util.PriceUtil;

import java.util.List;

public class GoodsRelationAdapter extends BaseRvAdapter<GoodsRelation> {

    private GoodsRelation goodsRelationSelect;
    /**
     * Position of the checked row, or -1 when no row is checked; used to uncheck the previous row
     * when another one is picked.
     */
    int lastSelect = -1;
    int goodsType;

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public GoodsRelationAdapter(List<GoodsRelation> mData, GoodsRelation goodsRelationSelect, Context context) {
        super(mData, context);
        this.goodsRelationSelect = goodsRelationSelect;
    }

    @Override
    protected void changeRefresh(RecyclerView.ViewHolder holderOld, int position, List payloads) {
        if (holderOld instanceof GoodsRelationViewHolder) {
            final GoodsRelationViewHolder holder = (GoodsRelationViewHolder) holderOld;
            final GoodsRelation data = mData.get(position);
            int type = (int) payloads.get(0);
            if (type == 303) {
                holder.ivRadio.setImageResource(data.isCheck() ? R.mipmap.radio_box_check : R.mipmap.radio_box);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodsRelationViewHolder(parent, R.layout.item_relation_goods);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsRelationViewHolder) {
            GoodsRelationViewHolder holder1 = (GoodsRelationViewHolder) holder;
            final GoodsRelation data = mData.get(position);
            // The item's id must be non-null here, since equals is called on it whenever an
            // initial selection exists.
            if (this.goodsRelationSelect != null && data.getId().equals(goodsRelationSelect.getId())) {
                data.setCheck(true);
                lastSelect = position;
            }
            holder1.setData(data);
            holder1.itemView.setTag(position);
            holder1.itemView.setOnClickListener(v -> {
                int itemPosition = (int) holder1.itemView.getTag();
                GoodsRelation currentRelation = mData.get(itemPosition);
                // Tapping the checked row clears the selection. Otherwise, with lastSelect 2 and a
                // tap on row 5, row 2 is unchecked and redrawn, row 5 becomes checked and
                // selected, and lastSelect becomes 5.
                if (currentRelation.isCheck()) {
                    currentRelation.setCheck(false);
                    lastSelect = -1;
                    this.goodsRelationSelect = null;
                } else {
                    if (lastSelect != -1) {
                        mData.get(lastSelect).setCheck(false);
                        notifyItemChanged(lastSelect, 303);
                    }
                    currentRelation.setCheck(true);
                    this.goodsRelationSelect = currentRelation;
                    lastSelect = itemPosition;
                }
                notifyItemChanged(itemPosition, 303);
            });
        }
    }

    public GoodsRelation getGoodsRelationSelect() {
        // The goods type is written onto the selected item only when it is fetched, so
        // setGoodsType must be called before this. With nothing selected, the result is null.
        if (this.goodsRelationSelect != null) {
            this.goodsRelationSelect.setGoodsType(goodsType);
        }
        return goodsRelationSelect;
    }

    static class GoodsRelationViewHolder extends BaseRvHolder<GoodsRelation> {

        @BindView(R.id.iv_goods)
        CornerImageView ivGoods;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_price)
        AppCompatTextView tvGoodsPrice;
        @BindView(R.id.iv_radio)
        AppCompatImageView ivRadio;

        public GoodsRelationViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
            ivGoods.setRadius(10);
        }

        @Override
        public void setData(GoodsRelation data) {
            ImageWorker.loadPic(ivGoods.getContext(), data.getImg(), ivGoods);
            tvGoodsName.setText(data.getName());
            PriceUtil.setPrice(tvGoodsPrice, data.getPrice(), 0.71f, 1f, 0.71f);
            ivRadio.setImageResource(data.isCheck() ? R.mipmap.radio_box_check : R.mipmap.radio_box);
        }
    }

}
