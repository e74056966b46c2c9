/*
 * Shows ShopGoods as rvitem_consume_item rows, and tapping a row opens GoodsDetailActivity with
 * that item's id. The adapter keeps its own list: refreshData replaces the contents, addMoreData
 * appends and announces only the new range, and clearData empties it. Because items are copied
 * into the internal list, later changes to the caller's list do not reach the adapter.
 */
package com.ixravex.qiandian.ui.consume.shop;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravex.base.util.BaseUtil;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.util.PriceUtil;

import java.util.ArrayList;

public class ShopGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<ShopGoods> sgs;

    public ShopGoodsAdapter(Context context) {
        this.context = context;
        sgs = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsHolder(LayoutInflater.from(context).inflate(R.layout.rvitem_consume_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The instanceof check always passes, because onCreateViewHolder only creates GoodsHolder.
        ShopGoods sg = sgs.get(position);
        if (holder instanceof GoodsHolder) {
            GoodsHolder goodsHolder = (GoodsHolder) holder;
            ImageWorker.loadPic(context, sg.getImage_url(), R.mipmap.default_image, goodsHolder.cover);
            goodsHolder.name.setText(sg.getTitle());
            goodsHolder.sellPrice.setText(PriceUtil.toRMB(sg.getPrice()));
            goodsHolder.count.setText(PriceUtil.getSale(sg.getSell_num()));
            goodsHolder.vipPrice.setText(PriceUtil.getVip(sg.getPlus_price()));
            goodsHolder.commission.setText(PriceUtil.getC(sg.getCommission()));
            // INVISIBLE rather than GONE keeps the row layout the same whether or not a commission
            // is shown.
            goodsHolder.commission.setVisibility(BaseUtil.largerZero(sg.getCommission()) ? View.VISIBLE : View.INVISIBLE);

            // The listener reads the id from the tag, so a recycled row opens the item it is bound
            // to now, not the one it first showed.
            goodsHolder.itemView.setTag(sg.getId());
            goodsHolder.itemView.setOnClickListener(v -> {
                String id = (String) v.getTag();
                context.startActivity(new Intent(context, GoodsDetailActivity.class).putExtra("id", id));
            });
        }

    }

    @Override
    public int getItemCount() {
        return sgs.size();
    }

    public void refreshData(ArrayList<ShopGoods> sgs) {
        this.sgs.clear();
        this.sgs.addAll(sgs);
        notifyDataSetChanged();
    }

    public void addMoreData(ArrayList<ShopGoods> sgs) {
        this.sgs.addAll(sgs);
        // The start index is the old size; with 10 items and 5 added, size becomes 15 and the
        // range starts at 10 with a count of 5.
        notifyItemRangeInserted(this.sgs.size() - sgs.size(), sgs.size());
    }

    public void clearData() {
        this.sgs.clear();
        notifyDataSetChanged();
    }

    static class GoodsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cover)
        CornerImageView cover;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.sell_price)
        TextView sellPrice;
        @BindView(R.id.vip_price)
        TextView vipPrice;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.commission)
        TextView commission;

        public GoodsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Rounds the cover's corners once per holder, not on every bind.
            cover.setRadius(5);
        }
    }
}
