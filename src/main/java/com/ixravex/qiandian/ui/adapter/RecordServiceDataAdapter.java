/*
 * Lists service data records, one RecordDto per row, all inflated from item_service_data. Unlike
 * the other record adapters, all binding happens in onBindViewHolder. It reads the holder's view
 * fields directly, so the holder's own setData is left empty. Each bind sets the avatar, nickname,
 * pay time, the buyer remark with its visibility, and the formatted pay price.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.RecordDto;
import com.ixravex.qiandian.util.PriceUtil;

import java.util.List;

public class RecordServiceDataAdapter extends BaseRvAdapter<RecordDto> {
    public RecordServiceDataAdapter(List<RecordDto> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(parent, R.layout.item_service_data);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecordViewHolder) {
            RecordViewHolder vHolder = (RecordViewHolder) holder;
            RecordDto dto = this.mData.get(position);
            // Loads the avatar value into ivAvatar, with R.mipmap.default_avatar passed as the
            // fallback image resource.
            ImageWorker.loadCirclePic(mContext, dto.getAvatar(), R.mipmap.default_avatar, vHolder.ivAvatar);
            vHolder.tvName.setText(dto.getNickname());
            vHolder.tvTime.setText(dto.getPayTime());
            // The text is always formatted, so a null remark would read 备注：null, but the next line
            // hides the view in that case.
            vHolder.tvRemark.setText(String.format("备注：%s", dto.getBuyerRemark()));
            // Visibility is set on every bind in both directions, because a recycled holder may
            // still be GONE from an earlier row; for example, a remark of "" hides the row and
            // "fast" shows 备注：fast.
            vHolder.tvRemark.setVisibility(StringUtils.isEmpty(dto.getBuyerRemark()) ? View.GONE : View.VISIBLE);
            vHolder.tvCount.setText(PriceUtil.getPp(dto.getPayPrice()));
        }
    }

    /**
     * No partial-refresh handling: payload updates do nothing here.
     */
    @Override
    protected void changeRefresh(RecyclerView.ViewHolder holder, int position, List data) {

    }

    static class RecordViewHolder extends BaseRvHolder<RecordDto> {

        @BindView(R.id.iv_avatar)
        AppCompatImageView ivAvatar;
        @BindView(R.id.tv_name)
        AppCompatTextView tvName;
        @BindView(R.id.tv_time)
        AppCompatTextView tvTime;
        @BindView(R.id.tv_remark)
        AppCompatTextView tvRemark;
        @BindView(R.id.tv_count)
        AppCompatTextView tvCount;

        public RecordViewHolder(ViewGroup root, int layoutId) {
            super(root, layoutId);
        }

        /**
         * Left empty, because onBindViewHolder fills the views itself.
         */
        @Override
        public void setData(RecordDto data) {

        }
    }
}
