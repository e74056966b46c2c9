/*
 * Lists invitation and red packet records from InvitationDto items, and one adapter-wide style
 * picks the row layout and holder for every row. Invitation styles use RecordHolder. Income uses
 * IncomeHolder, and detail uses DetailHolder. onBindViewHolder gets the item, applies the shared
 * tip text to holders that have a tip view, then calls the holder's setData. setTip changes the
 * tip and rebinds every row.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.util.ImageWorker;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.InvitationDto;

import java.util.List;

public class RedPacketRecordAdapter extends BaseRvAdapter<InvitationDto> {

    /**
     * 邀请红包
     */
    public static final int STYLE_INVITATION_RDE_PACKET = 1;
    /**
     * 邀请券
     */
    public static final int STYLE_INVITATION_VOUCHER = 2;
    /**
     * 红包收益
     */
    public static final int STYLE_RDE_PACKET_INCOME = 3;
    /**
     * 红包详情
     */
    public static final int STYLE_RDE_PACKET_DETAIL = 4;

    /**
     * Fixed at construction; since onCreateViewHolder ignores viewType, all rows of one adapter
     * get the same holder class.
     */
    private final int showStyle;
    /**
     * Shared tip text for RecordHolder and IncomeHolder rows; while null or empty it is not
     * applied.
     */
    private String tip;

    public RedPacketRecordAdapter(List<InvitationDto> data, Context context) {
        // Without a style, the adapter uses the invitation red packet style, so rows use
        // RecordHolder.
        this(data, context, STYLE_INVITATION_RDE_PACKET);
    }

    public RedPacketRecordAdapter(List<InvitationDto> data, Context context, int style) {
        super(data, context);
        this.showStyle = style;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // STYLE_RDE_PACKET_INCOME (3) gives IncomeHolder and STYLE_RDE_PACKET_DETAIL (4) gives
        // DetailHolder. Every other value, including 1, 2 or an unknown number, falls through to
        // RecordHolder with item_invitation_record.
        if (showStyle == STYLE_RDE_PACKET_INCOME) {
            return new IncomeHolder(parent, R.layout.item_red_packet_income);
        } else if (showStyle == STYLE_RDE_PACKET_DETAIL) {
            return new DetailHolder(parent, R.layout.item_red_packet_detail);
        }
        return new RecordHolder(parent, R.layout.item_invitation_record);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The item is fetched before the type checks, so mData must have an entry at position
        // whatever the holder type.
        InvitationDto dto = mData.get(position);

        if (holder instanceof IncomeHolder) {
            IncomeHolder vh = (IncomeHolder) holder;
            // An empty or null tip leaves tvTip's existing text in place rather than clearing it.
            if (!StringUtils.isEmpty(tip)) {
                vh.tvTip.setText(tip);
            }
            vh.setData(dto);
        } else if (holder instanceof RecordHolder) {
            RecordHolder vh = (RecordHolder) holder;
            if (!StringUtils.isEmpty(tip)) {
                vh.tvTip.setText(tip);
            }
            vh.setData(dto);
        } else if (holder instanceof DetailHolder) {
            DetailHolder vh = (DetailHolder) holder;
            vh.setData(dto);
        }
    }

    /**
     * notifyDataSetChanged rebinds all visible rows so the new tip reaches each one.
     */
    public void setTip(String tip) {
        this.tip = tip;
        notifyDataSetChanged();
    }

    /**
     * No partial-refresh handling: payload updates do nothing here.
     */
    @Override
    protected void changeRefresh(RecyclerView.ViewHolder holder, int position, List data) {

    }

    /**
     * Invitation row: circular avatar, signed amount, nickname and creation time.
     */
    static class RecordHolder extends BaseRvHolder<InvitationDto> {

        @BindView(R.id.iv_head)
        AppCompatImageView ivHead;
        @BindView(R.id.tv_tip)
        AppCompatTextView tvTip;
        @BindView(R.id.tv_count)
        AppCompatTextView tvCount;
        @BindView(R.id.tv_name)
        AppCompatTextView tvName;
        @BindView(R.id.tv_time)
        AppCompatTextView tvTime;

        public RecordHolder(ViewGroup root, int layoutId) {
            super(root, layoutId);
        }

        @Override
        public void setData(InvitationDto data) {
            ImageWorker.loadCirclePic(getContext(), data.getAvatar(), R.mipmap.default_image, ivHead);
            // The money value gets a leading plus sign, so a money of 5 shows as +5.
            tvCount.setText(String.format("+%s", data.getMoney()));
            tvName.setText(data.getNickname());
            tvTime.setText(data.getCreateTime());
        }
    }

    /**
     * Income row: the item's content as the name, its amount and creation time; the tip is set by
     * the adapter.
     */
    static class IncomeHolder extends BaseRvHolder<InvitationDto> {

        @BindView(R.id.tv_tip)
        AppCompatTextView tvTip;
        @BindView(R.id.tv_count)
        AppCompatTextView tvCount;
        @BindView(R.id.tv_name)
        AppCompatTextView tvName;
        @BindView(R.id.tv_time)
        AppCompatTextView tvTime;

        public IncomeHolder(ViewGroup root, int layoutId) {
            super(root, layoutId);
        }

        @Override
        public void setData(InvitationDto data) {
            tvName.setText(data.getContent());
            tvCount.setText(data.getAmount());
            tvTime.setText(data.getCreateTime());
        }
    }


    /**
     * Withdrawal detail row: time, amount, status text and colour, and a failure reason.
     */
    static class DetailHolder extends BaseRvHolder<InvitationDto> {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_statue)
        TextView tvStatue;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_reason)
        TextView tvReason;

        public DetailHolder(ViewGroup root, int layoutId) {
            super(root, layoutId);
        }

        @Override
        public void setData(InvitationDto data) {
            tvTime.setText(data.getCreateTime());
            tvMoney.setText(data.getAmount());
            tvReason.setText(String.format("失败原因：%s", data.getRemark()));

            // checkStatus 0 shows 提现中 in withdraw_success colour, 1 shows 提现成功 without setting a
            // colour, and 2 shows 提现失败 in red_ff. Any other value leaves tvStatue as it was.
            if (data.getCheckStatus() == 0) {
                tvStatue.setText("提现中");
                tvStatue.setTextColor(ColorUtils.getColor(R.color.withdraw_success));
            } else if (data.getCheckStatus() == 1) {
                tvStatue.setText("提现成功");
            } else if (data.getCheckStatus() == 2) {
                tvStatue.setText("提现失败");
                tvStatue.setTextColor(ColorUtils.getColor(R.color.red_ff));
            }

            // The reason is always filled in above, but it is shown only for status 2 and hidden
            // otherwise, so recycled rows do not keep an old reason.
            tvReason.setVisibility(data.getCheckStatus() == 2 ? View.VISIBLE : View.GONE);
        }
    }
}
