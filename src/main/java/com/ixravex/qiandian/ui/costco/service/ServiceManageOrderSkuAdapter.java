/*
 * Renders the SKU lines of one service order as rows showing image, title, spec, price and
 * quantity. Recycled rows reuse a holder stored as a view tag, and tapping any row opens
 * ServiceManageOrderDetailActivity for the order id given at construction.
 */
package com.ixravex.qiandian.ui.costco.service;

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
import com.ixravex.qiandian.ui.order.service.OrderProject;
import com.ixravex.qiandian.util.PriceUtil;

import java.util.ArrayList;

public class ServiceManageOrderSkuAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The id of the whole order, so every row opens the same detail screen.
     */
    private final String id;
    /**
     * Held by reference; getCount reads the list's current size.
     */
    private final ArrayList<OrderProject> ops;

    public ServiceManageOrderSkuAdapter(Context context, String id, ArrayList<OrderProject> ops) {
        this.context = context;
        this.id = id;
        this.ops = ops;
    }

    @Override
    public int getCount() {
        return ops.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and gets a holder that tags itself; a recycled row's holder is
        // read back from the TAG_HOLDER tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lvitem_order_sku, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.TAG_HOLDER);
        }

        setData(holder, ops.get(position));

        // Set on every bind, so recycled rows keep a listener that uses this adapter's id.
        convertView.setOnClickListener(v -> {
            Intent jumpIntent = new Intent(context, ServiceManageOrderDetailActivity.class);
            jumpIntent.putExtra("id", id);
            context.startActivity(jumpIntent);
        });

        return convertView;
    }

    private void setData(ViewHolder holder, OrderProject op) {
        ImageWorker.loadPic(context, op.getSku_image_url(), R.mipmap.default_image, holder.pic);
        holder.name.setText(op.getSku_title());
        holder.spec.setText(op.getSpu_content());
        // Price and quantity text are both formatted by PriceUtil from the raw values.
        holder.price.setText(PriceUtil.toRMB(op.getBuy_price()));
        holder.count.setText(PriceUtil.getX(op.getBuy_num()));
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

        ViewHolder(View source) {
            ButterKnife.bind(this, source);
            // Stored under TAG_HOLDER so getView can find this holder on a recycled view.
            source.setTag(R.id.TAG_HOLDER, this);
            // Runs once per holder, since holders are built only for newly inflated rows.
            pic.setRadius(5);
        }
    }
}
