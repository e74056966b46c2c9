/*
 * Shows a list of left and right text pairs in a RecyclerView, using one of two row layouts for
 * every row according to the type fixed at construction. Callers replace the whole list through
 * refreshData, which copies the entries into the adapter's own list and redraws all rows.
 * onBindViewHolder then reads each DL pair by position and writes its two strings into the row's
 * tv_left and tv_right views.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixravex.qiandian.R;

import java.util.ArrayList;

public class OrderDLAdapter extends RecyclerView.Adapter<OrderDLAdapter.DLHolder> {
    private final Context mContext;
    private final ArrayList<DL> dls;
    /**
     * A value of 0 selects the price row layout and any other value selects the data row layout;
     * being final, the choice holds for every row of this adapter.
     */
    private final int type;//0-price, otherwise data


    public OrderDLAdapter(Context context, int type) {
        mContext = context;
        dls = new ArrayList<>();
        this.type = type;
    }

    @NonNull
    @Override
    public DLHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(mContext).inflate(type == 0 ? R.layout.item_order_detail_price : R.layout.item_order_detail_data, parent, false);
        return new DLHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final DLHolder holder, int position) {
        DL dl = dls.get(position);
        holder.tvLeft.setText(dl.getTvL());
        holder.tvRight.setText(dl.getTvR());
    }


    @Override
    public int getItemCount() {
        return dls.size();
    }

    /**
     * Clearing before adding keeps the adapter on its own list, so later changes to the caller's
     * list are not shown until refreshData runs again; a null argument throws from addAll after
     * the old rows were already cleared.
     */
    public void refreshData(ArrayList<DL> dls) {
        this.dls.clear();
        this.dls.addAll(dls);
        notifyDataSetChanged();
    }

    /**
     * Both row layouts must contain tv_left and tv_right; the lookups run once per holder, so
     * binding only sets text.
     */
    static class DLHolder extends RecyclerView.ViewHolder {
        TextView tvLeft;
        TextView tvRight;

        public DLHolder(View view) {
            super(view);
            tvLeft = (TextView) view.findViewById(R.id.tv_left);
            tvRight = (TextView) view.findViewById(R.id.tv_right);
        }
    }

    public static class DL {
        public DL(String left, String right) {
            this.tvL = left;
            this.tvR = right;
        }

        String tvL;
        String tvR;

        public String getTvL() {
            return tvL;
        }

        public void setTvL(String tvL) {
            this.tvL = tvL;
        }

        public String getTvR() {
            return tvR;
        }

        public void setTvR(String tvR) {
            this.tvR = tvR;
        }
    }
}
