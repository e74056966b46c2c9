/*
 * Shows refund records in a RecyclerView, one row per record, with a header (number, status,
 * refund-type badge), a nested list of goods and totals. onCreateViewHolder always builds the same
 * row holder. onBindViewHolder fills the header through the holder's setData, then empties and
 * rebuilds the goods container with one inflated view per goods item. It also sets a row click
 * that passes the record id to the listener given through setOnOperateListener. mData and mContext
 * come from BaseRvAdapter.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.order.RefundInfo;
import com.ixravex.qiandian.ui.order.shop.OrderGoods;
import com.ixravex.qiandian.util.PriceUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderRefundAdapter extends BaseRvAdapter<RefundInfo> {
    /**
     * May be null; it is read only when a row is clicked, so it can be set before or after
     * binding.
     */
    private OnOperateListener onOperateListener;

    public ShopOrderRefundAdapter(List<RefundInfo> data, Context context) {
        super(data, context);
    }

    /**
     * Payload-based partial refreshes do nothing here, so only full binds update a row.
     */
    @Override
    protected void changeRefresh(RecyclerView.ViewHolder holder, int position, List payloads) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses the same refund layout and holder.
        return new RefundInfoViewHolder(parent, R.layout.item_shop_order_refund_sku);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left untouched.
        if (holder instanceof RefundInfoViewHolder) {
            RefundInfoViewHolder holder1 = (RefundInfoViewHolder) holder;
            RefundInfo refundInfo = mData.get(position);
            holder1.setData(refundInfo);
            ArrayList<OrderGoods> goodsArrayList = refundInfo.getSkus();
            // A recycled holder still holds goods views from the record it showed before, so the
            // container is emptied first; without this, goods from earlier records would pile up
            // under the current one.
            holder1.vGoods.removeAllViews();
            for (OrderGoods good : goodsArrayList) {
                View skuView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_order_list_sku, null);
                CornerImageView ivGoods = skuView.findViewById(R.id.iv_goods);
                AppCompatTextView tvName = skuView.findViewById(R.id.tv_name);
                AppCompatTextView tvSku = skuView.findViewById(R.id.tv_spec);
                AppCompatTextView tvGoodsCount = skuView.findViewById(R.id.tv_count);
                AppCompatTextView tvPrice = skuView.findViewById(R.id.tv_price);
                AppCompatTextView tvStatue = skuView.findViewById(R.id.tv_statue);
                ivGoods.setRadius(5);
                ImageWorker.loadPic(mContext, good.getSku_image_url(), R.mipmap.default_image, ivGoods);
                tvName.setText(good.getSku_title());
                tvSku.setText(good.getSpu_content());
                tvPrice.setText(PriceUtil.toRMB(good.getBuy_price()));
                tvGoodsCount.setText(PriceUtil.getX(good.getBuy_num()));
                // The per-goods status text is always blank in this list.
                tvStatue.setText("");
                holder1.vGoods.addView(skuView);
            }
            // The listener is set again on every bind and captures this record, so a recycled row
            // always opens the record it currently shows.
            holder1.itemView.setOnClickListener(view -> {
                if (onOperateListener != null)
                    onOperateListener.toDetail(refundInfo.getId());
            });
        }
    }

    public void setOnOperateListener(OnOperateListener onOperateListener) {
        this.onOperateListener = onOperateListener;
    }

    /**
     * The row click calls only toDetail, passing the record's id.
     */
    public interface OnOperateListener {
        void onCancel(String refundId);

        void toDetail(String refundId);
    }

    /**
     * Header part of a refund row; its views are injected by the generated binding above, and
     * BaseRvHolder calls setData.
     */
    static class RefundInfoViewHolder extends BaseRvHolder<RefundInfo> {
        @BindView(R.id.tv_number)
        AppCompatTextView tvNumber;
        @BindView(R.id.tv_status)
        AppCompatTextView tvStatus;
        @BindView(R.id.v_goods)
        LinearLayout vGoods;
        @BindView(R.id.iv_refund)
        AppCompatImageView ivRefund;
        @BindView(R.id.tv_refund)
        AppCompatTextView tvRefund;
        @BindView(R.id.tv_count)
        AppCompatTextView tvCount;
        @BindView(R.id.tv_total)
        AppCompatTextView tvTotal;

        public RefundInfoViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(RefundInfo refundInfo) {
            tvNumber.setText(String.format("退款编号：%s", refundInfo.getNumber()));
            // getRefund_num and getRefund_price are inserted as they are, without any PriceUtil
            // formatting, unlike the per-goods prices.
            tvCount.setText(String.format("共%s件", refundInfo.getRefund_num()));
            tvTotal.setText(String.format("退款:￥%s", refundInfo.getRefund_price()));
            // State codes "1", "2" and "3" map to pending review, processing and completed; any
            // other code shows cancelled. The string switch needs a non-null state, or it throws
            // NullPointerException.
            switch (refundInfo.getState()) {
                case "1":
                    tvStatus.setText("待审核");
                    break;
                case "2":
                    tvStatus.setText("处理中");
                    break;
                case "3":
                    tvStatus.setText("已完成");
                    break;
                default:
                    tvStatus.setText("已取消");
                    break;
            }

            // The badge shows only for refund types 1 and 2. INVISIBLE rather than GONE keeps its
            // space, so the row layout does not shift.
            ivRefund.setVisibility((refundInfo.getRefund_type() == 1 || refundInfo.getRefund_type() == 2) ?
                    View.VISIBLE : View.INVISIBLE);
            tvRefund.setVisibility((refundInfo.getRefund_type() == 1 || refundInfo.getRefund_type() == 2) ?
                    View.VISIBLE : View.INVISIBLE);
            // The image is loaded even when the badge is hidden: type 1 picks the first icon, and
            // any other type, 2 included, picks the second.
            ImageWorker.loadPic(getContext(), refundInfo.getRefund_type() == 1 ? R.mipmap.order_list_refund1 : R.mipmap.order_list_refund2, ivRefund);
            // The label comes from isRefund, not from refund_type. For example, type 3 hides the
            // badge but still sets this text.
            tvRefund.setText(refundInfo.isRefund() ? "退款" : "退货退款");
        }
    }
}
