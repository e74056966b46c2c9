/*
 * A ListView adapter over a fixed list of goods lines. It reuses rows through a ViewHolder kept in
 * the view tag and rebinds the image, title, spec, price and count on every call. Every row's
 * click reports the same argument-free event, so all lines of one refund lead to the same place.
 */
package com.ixravex.qiandian.ui.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.order.shop.OrderGoods;
import com.ixravex.qiandian.util.PriceUtil;

import java.util.ArrayList;

/**
 * The goods lines of one refund, shown in a refund list row. A tap on any line goes to the
 * listener, which opens that refund's detail.
 */
public class RefundSkuAdapter extends BaseAdapter {

    private final Context context;
    private final OnSkuClickListener onSkuClickListener;
    /**
     * Kept as given and never copied. A null list makes getCount throw, so callers must pass a
     * list.
     */
    private final ArrayList<OrderGoods> skus;

    public RefundSkuAdapter(Context context, OnSkuClickListener onSkuClickListener, ArrayList<OrderGoods> skus) {
        this.context = context;
        this.onSkuClickListener = onSkuClickListener;
        this.skus = skus;
    }

    @Override
    public int getCount() {
        return skus.size();
    }

    @Override
    public Object getItem(int i) {
        return skus.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id; the adapter has no stable ids.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated only when there is none to recycle; otherwise its holder is read
        // back from the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.lvitem_order_sku, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        OrderGoods og = skus.get(i);
        // The image is loaded on every bind, so a recycled row never keeps the previous line's
        // picture.
        ImageWorker.loadPic(context, og.getSku_image_url(), R.mipmap.default_image, holder.pic);
        holder.name.setText(og.getSku_title());
        holder.spec.setText(og.getSpu_content());
        holder.price.setText(PriceUtil.toRMB(og.getBuy_price()));
        holder.count.setText(PriceUtil.getX(og.getBuy_num()));
        // The listener is reattached on each bind. onClick() carries no position, so the receiver
        // cannot tell which line was tapped.
        view.setOnClickListener(v -> {
            // A null listener turns taps into no-ops instead of a NullPointerException.
            if (onSkuClickListener != null) {
                onSkuClickListener.onClick();
            }
        });
        return view;
    }

    static class ViewHolder {
        CornerImageView pic;
        TextView name;
        TextView spec;
        TextView price;
        TextView count;

        ViewHolder(View view) {
            pic = (CornerImageView) view.findViewById(R.id.pic);
            name = (TextView) view.findViewById(R.id.name);
            spec = (TextView) view.findViewById(R.id.spec);
            price = (TextView) view.findViewById(R.id.price);
            count = (TextView) view.findViewById(R.id.count);
            // The corner radius is set once when the holder is made, since every later bind reuses
            // the same view.
            pic.setRadius(5);
        }
    }

    public interface OnSkuClickListener {
        void onClick();
    }
}
