/*
 * Shows a list of ServiceOrderNew entries in a RecyclerView with one row type. Every row is a
 * ServiceOrderRvHolder built from the same layout. Binding only copies values from the entry into
 * that holder's views; no click handling is set up.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.order.service.ServiceOrderNew;

import java.util.ArrayList;
import java.util.List;

public class ServiceOrderNewRvAdapter extends BaseRvAdapter<ServiceOrderNew> {

    public ServiceOrderNewRvAdapter(ArrayList<ServiceOrderNew> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every position gets the same holder and layout.
        return new ServiceOrderRvHolder(parent, R.layout.item_service_order_new);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The instanceof check means a holder of another class is left unbound instead of causing
        // a cast failure.
        if (holder instanceof ServiceOrderRvHolder)
            ((ServiceOrderRvHolder) holder).setData(mData.get(position));
    }

    /**
     * Payload refreshes make no view changes here.
     */
    @Override
    protected void changeRefresh(RecyclerView.ViewHolder holder, int position, List payloads) {
    }


    public static class ServiceOrderRvHolder extends BaseRvHolder<ServiceOrderNew> {
        @BindView(R.id.iv_avatar)
        AppCompatImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ServiceOrderRvHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
        }

        @Override
        public void setData(ServiceOrderNew son) {
            // The avatar is loaded as a circle, with the default image as the placeholder. Price
            // and time are shown as the strings the entry already holds, with no formatting here.
            ImageWorker.loadCirclePic(getContext(), son.getLogo(), R.mipmap.default_image, ivAvatar);
            tvName.setText(son.getName());
            tvPrice.setText(son.getPayPriceS());
            tvTime.setText(son.getCreateTime());
        }
    }

}
