/*
 * Lists device messages below a header row that shows the app's current device name, and passes a
 * tapped message to a listener. getItemCount adds one row for the header, and getItemViewType
 * makes position 0 the header type. onBindViewHolder shifts every later position back by one to
 * index mData.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixravex.qiandian.App;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.DeviceMessage;

import java.util.List;

public class DeviceAdapter extends BaseRvAdapter<DeviceMessage> {
    private OnDeviceListener onDeviceListener;

    public DeviceAdapter(List<DeviceMessage> data, Context context) {
        super(data, context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type equals the position, so only position 0 builds a header holder; every
        // other position builds a message row.
        if (viewType == 0) {
            return new DeviceMsgHeadHolder(parent, R.layout.item_device_head);

        } else {
            return new DeviceMsgHolder(parent, R.layout.item_device);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DeviceMsgHolder) {
            // This offset accounts for the header. With three messages there are four rows, and
            // positions 1, 2 and 3 read mData indexes 0, 1 and 2.
            DeviceMessage message = mData.get(position - 1);
            DeviceMsgHolder deviceMsgHolder = (DeviceMsgHolder) holder;
            deviceMsgHolder.setData(message);
            // A tap anywhere on the row calls onDel with that message. Nothing happens while no
            // listener is set.
            deviceMsgHolder.itemView.setOnClickListener(v -> {
                if (onDeviceListener != null) {
                    onDeviceListener.onDel(message);
                }
            });
        } else if (holder instanceof DeviceMsgHeadHolder) {
            DeviceMsgHeadHolder msgHeadHolder = (DeviceMsgHeadHolder) holder;
            // The header's setData ignores its argument and reads the device name from App, so an
            // empty DeviceMessage is enough here.
            msgHeadHolder.setData(new DeviceMessage());
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row, the header.
        return mData.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        return position;
    }


    static class DeviceMsgHeadHolder extends BaseRvHolder<DeviceMessage> {
        @BindView(R.id.tv_name)
        AppCompatTextView tvName;

        public DeviceMsgHeadHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(DeviceMessage deviceMessage) {
            tvName.setText(App.getInstance().getDevice_name());
        }
    }

    static class DeviceMsgHolder extends BaseRvHolder<DeviceMessage> {
        @BindView(R.id.device_name)
        TextView deviceName;
        @BindView(R.id.device_band)
        TextView deviceBand;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public DeviceMsgHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
        }

        @Override
        public void setData(DeviceMessage deviceMessage) {
            deviceName.setText(deviceMessage.getDeviceName());
            deviceBand.setText(deviceMessage.getBrand());
            tvTime.setText(deviceMessage.getCreateTime());
        }
    }


    public interface OnDeviceListener {
        void onDel(DeviceMessage deviceMessage);
    }

    public void setOnDeviceListener(OnDeviceListener onDeviceListener) {
        this.onDeviceListener = onDeviceListener;
    }
}
