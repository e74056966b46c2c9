/*
 * Shows a shipment's tracking timeline in a RecyclerView below two header rows. Position 0 is a
 * fixed header. Position 1 shows the courier, tracking number and delivery address from the
 * LogisticsDto passed to setLogisticsDto. Every later position maps to the DataDTO entry at
 * position minus add. getItemViewType picks a layout per position, onCreateViewHolder turns that
 * type into a holder, and onBindViewHolder fills the holder according to its class.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.ClientWebView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.LogisticsDto;
import com.ixravex.qiandian.util.CopyUtil;

import java.util.ArrayList;

public class LogisticAdapter extends BaseRvAdapter<LogisticsDto.DataDTO> {
    /**
     * These are the view type codes returned by getItemViewType and matched in onCreateViewHolder.
     * TOP, TITLE, NORMAL and END all use DataHolder and differ only in layout.
     */
    final int STYLE_HEAD0 = -1;
    final int STYLE_HEAD = 0;
    final int STYLE_TOP = 3;
    final int STYLE_TITLE = 4;
    final int STYLE_NORMAL = 5;
    final int STYLE_END = 6;
    /**
     * Stays null until setLogisticsDto is called, and the header at position 1 is left unfilled
     * while it is null.
     */
    LogisticsDto logisticsDto;
    /**
     * The number of header rows in front of the timeline entries, used as the offset between
     * adapter positions and mData indices.
     */
    int add = 2;

    public LogisticAdapter(ArrayList<LogisticsDto.DataDTO> list, Context context) {
        super(list, context);
    }

    public void setLogisticsDto(LogisticsDto logisticsDto) {
        this.logisticsDto = logisticsDto;
        // the header showing the logistics data sits at position 1
        notifyItemChanged(1);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == STYLE_HEAD0) {
            return new DataHeadHolder0(parent, R.layout.item_logistics_head0);
        } else if (viewType == STYLE_HEAD) {
            return new DataHeadHolder(parent, R.layout.item_logistics_head);
        } else if (viewType == STYLE_TOP) {
            return new DataHolder(parent, R.layout.item_logistics_top);
        } else if (viewType == STYLE_TITLE) {
            return new DataHolder(parent, R.layout.item_logistics_title);
        } else if (viewType == STYLE_NORMAL) {
            return new DataHolder(parent, R.layout.item_logistics_normal);
        } else {
            return new DataHolder(parent, R.layout.item_logistics_end);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // DataHeadHolder0 matches neither branch, so the fixed header at position 0 is never
        // bound.
        if (holder instanceof DataHeadHolder) {
            DataHeadHolder viewHolder = (DataHeadHolder) holder;
            // Returning here leaves the header as inflated, and setLogisticsDto rebinds it once
            // the data arrives.
            if (logisticsDto == null) return;
            viewHolder.tvCom.setText(String.format("快递公司：%s", logisticsDto.getDeliveryCompany()));
            viewHolder.tvNu.setText(String.format("快递单号：%s", logisticsDto.getNu()));
            viewHolder.tvAddress.setText(String.format("【收货地址】%s\n  %s%s", logisticsDto.getAddress(), logisticsDto.getAddressLinkman(), logisticsDto.getAddressPhone()));
            viewHolder.tvCopy.setOnClickListener(v -> CopyUtil.newInstance(mContext).clip(logisticsDto.getNu()));
            // A state of "3" picks the finished icon; any other state, null included, picks the
            // plain receive icon.
            ImageWorker.loadPic(mContext, "3".equals(logisticsDto.getState())?R.mipmap.logistics_receive_finish: R.mipmap.logistics_receive, viewHolder.imgAddress);
        } else if (holder instanceof DataHolder) {
            // Shifts back past the header rows: with add = 2, position 5 reads mData index 3.
            LogisticsDto.DataDTO textBean = mData.get(position - add);
            DataHolder viewHolder = (DataHolder) holder;
            viewHolder.setData(textBean);
        }
    }

    @Override
    public int getItemCount() {

        // With no entries the list still shows the two headers.
        return mData.size() + add;
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in this order, so with a single entry position 2 is TOP rather than END.
        // With four entries the types are: 0 HEAD0, 1 HEAD, 2 TOP (index 0), 3 and 4 TITLE or
        // NORMAL, 5 END (index 3).
        if (position == 0) {
            return STYLE_HEAD0;
        } else if (position == 1) {
            return STYLE_HEAD;
        } else if (position == 2) {
            return STYLE_TOP;
        } else if (position == mData.size() - 1 + add) {
            return STYLE_END;
        } else if (checkShowTitle(position)) {
            return STYLE_TITLE;
        } else {
            return STYLE_NORMAL;
        }
    }

    /**
     * A row shows its status as a title when it differs from the previous entry's status. The
     * comparison runs only when the previous index is at least 1, so index 1 returns true without
     * comparing. For example, position 4 gives index 2 and compares it with index 1.
     */
    private boolean checkShowTitle(int position) {
        LogisticsDto.DataDTO textBean = mData.get(position - add);
        if (position - add - 1 > 0) {
            LogisticsDto.DataDTO textBean0 = mData.get(position - add - 1);
            return !textBean0.getStatus().equals(textBean.getStatus());
        } else {
            return true;
        }
    }

    public static class DataHolder extends BaseRvHolder<LogisticsDto.DataDTO> {
        @BindView(R.id.tv_time)
        AppCompatTextView tvTime;
        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;
        @BindView(R.id.tv_content)
        AppCompatTextView tvContent;

        public DataHolder(@NonNull ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
        }

        @Override
        public void setData(LogisticsDto.DataDTO data) {
            tvTime.setText(data.getFtime());
            tvTitle.setText(data.getStatus());
            tvContent.setText(data.getContext());
        }
    }

    public static class DataHeadHolder0 extends BaseRvHolder<LogisticsDto.DataDTO> {

        public DataHeadHolder0(@NonNull ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
        }

        @Override
        public void setData(LogisticsDto.DataDTO data) {
        }
    }

    public static class DataHeadHolder extends BaseRvHolder<LogisticsDto.DataDTO> {
        @BindView(R.id.web)
        ClientWebView web;
        @BindView(R.id.tv_com)
        AppCompatTextView tvCom;
        @BindView(R.id.tv_nu)
        AppCompatTextView tvNu;
        @BindView(R.id.tv_copy)
        TextView tvCopy;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.img_address)
        AppCompatImageView imgAddress;
        @BindView(R.id.tv_address)
        TextView tvAddress;

        public DataHeadHolder(@NonNull ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
        }

        @Override
        public void setData(LogisticsDto.DataDTO data) {
        }
    }
}
