/*
 * Feeds a list of service orders into rows that show number, item count, total, line items and a
 * state label. getView reuses rows through a holder stored on each row, fills it in setUi, and
 * tags the row with its order so a tap opens ServiceManageOrderDetailActivity for that order's id.
 * Orders in state "1" or "2" get an action button. Tapping it stores the order in serviceOrder and
 * calls the owning fragment's accept or done method.
 */
package com.ixravex.qiandian.ui.costco.service;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.ixravex.baseui.widget.NoScrollListView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.order.service.ServiceOrder;

import java.util.ArrayList;

public class ServiceManageOrderAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied, so getCount and getView read whatever the fragment later puts
     * in the same list.
     */
    private final ArrayList<ServiceOrder> orders;
    private final ServiceManageOrderFragment fragment;
    /**
     * Set to the last order tapped, by row or by button, before the detail screen opens or the
     * fragment callback runs.
     */
    public ServiceOrder serviceOrder;

    public ServiceManageOrderAdapter(ServiceManageOrderFragment fragment, ArrayList<ServiceOrder> orders) {
        this.fragment = fragment;
        this.orders = orders;
    }

    @Override
    public int getCount() {
        return orders.size();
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
        // A fresh row gets a holder that tags itself onto the row; a recycled row hands that same
        // holder back through TAG_HOLDER.
        if (view == null) {
            view = LayoutInflater.from(fragment.getContext()).inflate(R.layout.lvitem_manage_order, viewGroup, false);
            holder = new ViewHolder(view);
        } else {
            holder = (ViewHolder) view.getTag(R.id.TAG_HOLDER);
        }
        setUi(holder, i);
        // Retagged on every bind because a recycled row may last have shown another order; the
        // click handler reads the tag when tapped, so it opens the order shown now.
        view.setTag(R.id.TAG_VIEW, orders.get(i));
        view.setOnClickListener(view1 -> {
            serviceOrder = (ServiceOrder) view1.getTag(R.id.TAG_VIEW);
            Intent intent = new Intent(fragment.getContext(), ServiceManageOrderDetailActivity.class);
            intent.putExtra("id", serviceOrder.getId());
            fragment.startActivity(intent);
        });
        return view;
    }

    private void setUi(ViewHolder holder, int position) {
        ServiceOrder serviceOrder = orders.get(position);
        holder.number.setText(serviceOrder.getNumber());
        // For example, buy_num "3" gives "共3项", and pay_price "25.00" gives "合计:￥25.00" below.
        String str_count = String.format("共%s项", serviceOrder.getBuy_num());
        holder.count.setText(str_count);
        String str_total = String.format("合计:￥%s", serviceOrder.getPay_price());
        holder.total.setText(str_total);
        // Setting a null adapter when there are no skus stops a recycled row from still listing
        // the previous order's items.
        if (serviceOrder.getSkus() != null && serviceOrder.getSkus().size() > 0) {
            ServiceManageOrderSkuAdapter skuAdapter = new ServiceManageOrderSkuAdapter(fragment.getContext(), serviceOrder.getId(), serviceOrder.getSkus());
            holder.lv.setAdapter(skuAdapter);
        } else {
            holder.lv.setAdapter(null);
        }
        // Hidden first so that only states "1" and "2" show it again, and a recycled row never
        // keeps the button from an earlier order.
        holder.btn.setVisibility(View.GONE);
        //1  已付款  2  进行中  3 已完成  其他 已取消
        if (!StringUtils.isEmpty(serviceOrder.getState())) {
            switch (serviceOrder.getState()) {
                case "1":
                    holder.status.setText("已付款");
                    holder.btn.setVisibility(View.VISIBLE);
                    holder.btn.setText("接单");
                    break;
                case "2":
                    holder.status.setText("进行中");
                    holder.btn.setVisibility(View.VISIBLE);
                    holder.btn.setText("确认完成");
                    break;
                case "3":
                    holder.status.setText("已完成");
                    break;
                default:
                    holder.status.setText("已取消");
                    break;
            }
        }

        // The button carries its own order tag, read at tap time, so reuse of the row sends the
        // order currently shown.
        holder.btn.setTag(serviceOrder);
        holder.btn.setOnClickListener(v -> {
            this.serviceOrder = (ServiceOrder) v.getTag();
            // State "1" triggers accept and "2" triggers completion; any other state does nothing
            // here.
            switch (this.serviceOrder.getState()){
                case "1":
                    fragment.orderAcceptI();
                    break;
                case "2":
                    fragment.orderDoneI();
                    break;
            }
        });

    }

    /**
     * Holds one row's views; each instance is stored on its row so getView can reuse it instead of
     * looking the views up again.
     */
    static class ViewHolder {
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.lv)
        NoScrollListView lv;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.total)
        TextView total;
        @BindView(R.id.tv_right)
        TextView btn;

        /**
         * Binds the fields first, then tags the row under TAG_HOLDER, which is the key getView
         * reads back for recycled rows.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(R.id.TAG_HOLDER, this);
        }
    }
}
