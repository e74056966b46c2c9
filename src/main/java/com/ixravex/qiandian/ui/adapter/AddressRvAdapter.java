/*
 * Lists saved addresses as one AddressHolder row per element of mData, and turns taps on a row
 * into calls on an OnAddressListener. onBindViewHolder fills the row through setData. It then
 * attaches edit, delete, set-default and whole-row handlers, each passing that row's AddressDto to
 * the listener. A whole-row tap reaches toNeedBack only when the adapter was built with needBack
 * true. Every callback is skipped while no listener is set.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.personal.AddressDto;

import java.util.List;

public class AddressRvAdapter extends BaseRvAdapter<AddressDto> {

    /**
     * Set through setOnAddressListener and may stay null, so each click handler checks it before
     * calling.
     */
    OnAddressListener onAddressListener;
    /**
     * Fixed at construction. It decides whether a tap on the whole row is reported.
     */
    private final boolean needBack;

    public AddressRvAdapter(List<AddressDto> mData, Context mContext, boolean needBack) {
        super(mData, mContext);
        this.needBack = needBack;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return  new AddressHolder(parent,R.layout.item_address);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      if (holder instanceof AddressHolder){
        AddressHolder viewHolder= (AddressHolder) holder;
        // The handlers below capture this addressDto. A recycled holder gets fresh handlers on
        // each bind, so it reports the item it now shows.
        AddressDto addressDto=mData.get(position);
        viewHolder.setData(addressDto);
        viewHolder.vEdit.setOnClickListener(v->{
          if (onAddressListener!=null)
            onAddressListener.toEdit(addressDto);
        });
        viewHolder.vDelete.setOnClickListener(v->{
          if (onAddressListener!=null)
            onAddressListener.toDelete(addressDto);
        });
        viewHolder.vDefault.setOnClickListener(v->{
          if (onAddressListener!=null)
            onAddressListener.toDefault(addressDto);
        });
        viewHolder.itemView.setOnClickListener(v->{
          if (onAddressListener!=null&&needBack)
            onAddressListener.toNeedBack(addressDto);
        });
      }
    }



    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setOnAddressListener(OnAddressListener onAddressListener) {
    this.onAddressListener = onAddressListener;
  }

    public static class AddressHolder extends BaseRvHolder<AddressDto> {
        @BindView(R.id.tv_name)
        AppCompatTextView tvName;
        @BindView(R.id.tv_phone)
        AppCompatTextView tvPhone;
        @BindView(R.id.tv_default)
        FrameLayout tvDefault;
        @BindView(R.id.tv_address)
        AppCompatTextView tvAddress;
        @BindView(R.id.v_edit)
        FrameLayout vEdit;
        @BindView(R.id.img_default)
        AppCompatImageView imgDefault;
        @BindView(R.id.v_default)
        LinearLayout vDefault;
        @BindView(R.id.v_delete)
        AppCompatTextView vDelete;
        public AddressHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);

        }

        @Override
        public void setData(AddressDto bean) {
          // The badge and the radio image both follow isDefault. A default address shows the badge
          // and the checked image; any other hides the badge and shows the empty box.
          tvDefault.setVisibility(bean.isDefault()?View.VISIBLE:View.GONE);
          ImageWorker.loadPic(getContext(),bean.isDefault()?R.mipmap.radio_box_check:R.mipmap.radio_box,imgDefault);
          tvName.setText(bean.getLinkman());
          tvPhone.setText(bean.getPhone());
          // Joins province, city, district, sub-district and street with no separators. For
          // example, "P", "C", "D", "S" and "12 Rd" give "PCDS12 Rd". String.format writes a null
          // part as the text null.
          tvAddress.setText(String.format("%s%s%s%s%s",bean.getProvince(),bean.getCity(),bean.getDistrict(),bean.getSub_district(),bean.getAddress()));
        }
    }
    /**
     * Each callback receives the AddressDto bound to the tapped row.
     */
    public interface OnAddressListener {
      void toEdit(AddressDto bean);
      void toDelete(AddressDto bean);
      void toDefault(AddressDto bean);
      void toNeedBack(AddressDto bean);
    }


}
