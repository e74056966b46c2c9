/*
 * Lists received gift records: each row shows the sender's round avatar and nickname, a line
 * naming the gift and its count, the time, and the gift's icon. onBindViewHolder looks up the
 * record and wires a row tap that reports the sender's client id to an optional OnGiftListener. It
 * then hands the record to the holder's setData to fill the views.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixravex.base.util.ImageWorker;
import com.ixravex.baseui.widget.CornerImageView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.personal.GiftRecord;

import java.util.List;

/**
 * 礼物适配器
 */
public class GiftRecordAdapter extends BaseRvAdapter<GiftRecord> {

    public GiftRecordAdapter(List<GiftRecord> mData, Context context) {
        super(mData, context);
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GiftViewHolder(parent, R.layout.lvitem_gift_record);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GiftViewHolder) {
            GiftViewHolder giftHolder = (GiftViewHolder) holder;
            final GiftRecord record = mData.get(position);
            // With no listener set, row taps are ignored.
            giftHolder.itemView.setOnClickListener(v->{
                if (onGiftListener != null) {
                    onGiftListener.toClientCenter(record.getFrom_client_id());
                }
            });
            giftHolder.setData(record);
        }
    }

    static class GiftViewHolder extends BaseRvHolder<GiftRecord> {

        @BindView(R.id.avatar)
        ImageView avatar;
        @BindView(R.id.nickname)
        TextView nickname;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.icon)
        CornerImageView icon;

        public GiftViewHolder(ViewGroup parent, int resId) {
            super(parent, resId);
            // Stores the holder on its row view under TAG_HOLDER, so code that holds only the view
            // can get back to the holder.
            itemView.setTag(R.id.TAG_HOLDER, this);
            // The icon field is used right after super, so the views must already be bound by this
            // point.
            icon.setRadius(5);

        }

        @Override
        public void setData(GiftRecord data) {
            ImageWorker.loadCirclePic(getContext(),data.getFrom_client_avatar(),R.mipmap.default_avatar,avatar);
            nickname.setText(data.getFrom_client_nickname());
            // For gift name Rose and count 3, this shows 送我 Rose x3.
            content.setText(String.format("送我 %s x%s", data.getGift_name(), data.getSend_count()));
            time.setText(data.getCreate_at());
            ImageWorker.loadPic(getContext(),data.getGift_icon(),R.mipmap.default_image,icon);
        }
    }

    /**
     * Stays null until setOnGiftListener is called.
     */
    private OnGiftListener onGiftListener;

    public void setOnGiftListener(OnGiftListener onGiftListener) {
        this.onGiftListener = onGiftListener;
    }

    public interface OnGiftListener {
        void toClientCenter(String clientId);
    }
}
