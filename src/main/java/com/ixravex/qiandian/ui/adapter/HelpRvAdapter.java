/*
 * Lists help entries as rows with an icon and a title, and passes a tapped entry to an optional
 * listener. onBindViewHolder hands each HelpDto to HelpHolder.setData, which loads the icon URL
 * and sets the title, then puts a click handler on the whole row.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.model.HelpDto;

import java.util.List;

public class HelpRvAdapter extends BaseRvAdapter<HelpDto> {

    public HelpRvAdapter(List<HelpDto> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new HelpHolder(parent, R.layout.item_help);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HelpHolder) {
            HelpHolder top = (HelpHolder) holder;
            final HelpDto dto = mData.get(position);
            top.setData(dto);
            // The handler captures this position's dto and reads onHelpListener only at tap time,
            // so a listener set after binding still receives taps; if none is set, the tap is
            // ignored.
            top.itemView.setOnClickListener(v -> {
                if (onHelpListener != null) {
                    onHelpListener.toClick(dto);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class HelpHolder extends BaseRvHolder<HelpDto> {

        @BindView(R.id.iv_icon)
        AppCompatImageView ivIcon;
        @BindView(R.id.tv_title)
        AppCompatTextView tvTitle;

        public HelpHolder(ViewGroup view, int resource) {
            super(view, resource);
        }

        @Override
        public void setData(HelpDto data) {
            ImageWorker.loadPic(getContext(), data.getIcon(), ivIcon);
            tvTitle.setText(data.getTitle());
        }
    }

    private OnHelpListener onHelpListener;

    public interface OnHelpListener {
        void toClick(HelpDto dto);
    }

    public void setOnHelpListener(OnHelpListener onHelpListener) {
        this.onHelpListener = onHelpListener;
    }


}
