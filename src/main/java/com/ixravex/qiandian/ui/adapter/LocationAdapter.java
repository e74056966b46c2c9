/*
 * Lists LocDto places in a RecyclerView, each row showing the place name and its full address. A
 * tapped row is reported to an optional OnLocationListener. Rows are built as LocDtoViewHolder
 * from lvitem_location and filled through setData from the item at that position in mData.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.LocDto;

import java.util.List;

public class LocationAdapter extends BaseRvAdapter<LocDto> {
    public interface OnLocationListener{
        void toLoc(LocDto textBean);
    }
    private OnLocationListener onLocationListener;

    public LocationAdapter(List<LocDto> data, Context context) {
        super(data, context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LocDtoViewHolder(parent,R.layout.lvitem_location);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if(holder instanceof LocDtoViewHolder) {
            LocDtoViewHolder viewHolder = ((LocDtoViewHolder) holder);
            LocDto data = mData.get(position);

            viewHolder.setData(data);
            // The listener field is read at tap time, so a listener set after binding still
            // receives taps; each row's lambda holds its own LocDto.
            holder.itemView.setOnClickListener(v->{
                if(onLocationListener!=null){
                    onLocationListener.toLoc(data);
                }
            });

        }
    }

    public void setOnLocationListener(OnLocationListener onLocationListener) {
        this.onLocationListener = onLocationListener;
    }

    static class LocDtoViewHolder extends BaseRvHolder<LocDto>{
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.place)
        TextView place;

        public LocDtoViewHolder(@NonNull ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
        }

        @Override
        public void setData(LocDto data) {
            name.setText(data.getName());
            // Province, city, district and address are joined with no separator, so "A", "B", "C",
            // "D" gives "ABCD". String.format writes a null part as the text null.
            place.setText(String.format("%s%s%s%s",data.getProvince(),data.getCity(),data.getDistrict(),data.getAddress()));

        }
    }
}
