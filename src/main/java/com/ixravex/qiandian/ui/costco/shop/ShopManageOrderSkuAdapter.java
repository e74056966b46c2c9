/*
 * List adapter that shows the goods lines of one shop order. Each row shows a product picture,
 * title, spec text, price and quantity from an OrderGoods entry, and tapping any row opens
 * ShopManageOrderDetailActivity for the order id passed to the constructor. Row views are recycled
 * through a ViewHolder stored in the view's tag under R.id.TAG_HOLDER. The row count follows the
 * size of the list passed in.
 */
package com.ixravex.qiandian.ui.costco.shop;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.order.shop.OrderGoods;
import com.ixravex.qiandian.util.PriceUtil;

import java.util.ArrayList;

public class ShopManageOrderSkuAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<OrderGoods> ogs;
    private final String id;

    public ShopManageOrderSkuAdapter(Context context, String id, ArrayList<OrderGoods> ogs) {
        this.context = context;
        this.id = id;
        this.ogs = ogs;
    }

    @Override
    public int getCount() {
        return ogs.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.lvitem_order_sku, viewGroup, false);
            holder = new ViewHolder(view);
        } else {
            // A recycled row already carries its holder, set in the ViewHolder constructor, so its
            // views are not looked up again.
            holder = (ViewHolder) view.getTag(R.id.TAG_HOLDER);
        }
        setData(holder, ogs.get(i));

        // The listener is set again on every bind. Every row sends the same adapter-wide id, so a
        // recycled row never points at another order.
        view.setOnClickListener(v -> {
            Intent intent = new Intent(context, ShopManageOrderDetailActivity.class);
            intent.putExtra("id", id);
            context.startActivity(intent);
        });
        return view;
    }

    private void setData(ViewHolder holder, OrderGoods og) {
        ImageWorker.loadPic(context, og.getSku_image_url(), R.mipmap.default_image, holder.pic);
        holder.name.setText(og.getSku_title());
        holder.spec.setText(og.getSpu_content());
        holder.price.setText(PriceUtil.toRMB(og.getBuy_price()));
        holder.count.setText(PriceUtil.getX(og.getBuy_num()));
    }

    static class ViewHolder {
        @BindView(R.id.pic)
        CornerImageView pic;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.spec)
        TextView spec;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.count)
        TextView count;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Storing the holder in the tag is what lets getView get it back when the list passes
            // in a recycled view.
            view.setTag(R.id.TAG_HOLDER, this);
            pic.setRadius(5);
        }
    }
}
