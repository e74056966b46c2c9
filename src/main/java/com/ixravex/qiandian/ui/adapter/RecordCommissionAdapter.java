/*
 * Shows a list of commission records, one row per RecordDto, and every row uses the same wallet
 * record layout. The adapter only creates holders and hands each holder the record at its
 * position. The holder writes the record's content, formatted amount and creation time into its
 * three text views.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.RecordDto;
import com.ixravex.qiandian.util.PriceUtil;

import java.util.List;

public class RecordCommissionAdapter extends BaseRvAdapter<RecordDto> {

    public RecordCommissionAdapter(List<RecordDto> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row is inflated from lvitem_wallet_record.
        return new RecordViewHolder(parent, R.layout.lvitem_wallet_record);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only RecordViewHolder instances are filled, and mData must contain an item at position.
        if (holder instanceof RecordViewHolder) {
            ((RecordViewHolder) holder).setData(this.mData.get(position));
        }

    }

    static
    class RecordViewHolder extends BaseRvHolder<RecordDto> {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.amount)
        TextView amount;
        @BindView(R.id.time)
        TextView time;

        public RecordViewHolder(ViewGroup root, int layoutId) {
            super(root, layoutId);
        }

        @Override
        public void setData(RecordDto data) {
            // The fields used here are set by
            // RecordCommissionAdapter$RecordViewHolder_ViewBinding; the amount is passed through
            // PriceUtil.getPp before it is shown.
            name.setText(data.getContent());
            amount.setText(PriceUtil.getPp(data.getAmount()));
            time.setText(data.getCreate_time());
        }
    }
}
