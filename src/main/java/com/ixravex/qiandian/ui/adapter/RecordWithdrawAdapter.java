/*
 * Lists withdrawal records, one RecordDto per row, all inflated from item_withdraw_record. The
 * type value passed at construction decides which two amounts form the HTML money line. The
 * adapter builds that line, and the holder then fills the account, time and status. check_status
 * sets the status colour, the trailing icon and whether the reason row is shown.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.bean.RecordDto;
import com.ixravex.qiandian.util.TextUtils;

import java.util.List;

public class RecordWithdrawAdapter extends BaseRvAdapter<RecordDto> {

    /**
     * Withdrawal kinds passed as the constructor's type; only TYPE_WITHDRAWAL_SUPPLY changes the
     * money line, and any other value takes the else branch.
     */
    public static final int TYPE_WITHDRAWAL_SUPPLY = 1;

    public static final int TYPE_WITHDRAWAL_SERVICE = 2;

    public static final int TYPE_WITHDRAWAL_AGENT = 3;

    /**
     * Fixed for the adapter's lifetime, and the same for every row.
     */
    private final int type;

    public RecordWithdrawAdapter(List<RecordDto> data, Context context, int type) {
        super(data, context);
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecordViewHolder(parent, R.layout.item_withdraw_record);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecordViewHolder) {
            RecordViewHolder recordViewHolder = (RecordViewHolder) holder;
            RecordDto dto = this.mData.get(position);
            StringBuilder builder = new StringBuilder();
            // For supply withdrawals, totalAmount is shown after 提现 and amount after 到账. For every
            // other type, amount comes after 提现 and pay_amount after 到账. With type 2, amount 100
            // and pay_amount 98, the text reads 提现：￥100 到账：￥98, each figure in #F7C62E.
            if (type == TYPE_WITHDRAWAL_SUPPLY) {
                builder.append("提现：<font color='#F7C62E'>￥").append(dto.getTotalAmount()).append("</font>")
                        .append(" 到账：<font color='#F7C62E'>￥").append(dto.getAmount()).append("</font>");
            } else {
                builder.append("提现：<font color='#F7C62E'>￥").append(dto.getAmount()).append("</font>")
                        .append(" 到账：<font color='#F7C62E'>￥").append(dto.getPay_amount()).append("</font>");
            }
            // The string holds font tags, so it goes through TextUtils.setHtmlString rather than
            // straight into setText.
            recordViewHolder.tvMoney.setText(TextUtils.setHtmlString(builder.toString()));

            // Fills the remaining views; tvMoney has already been set above.
            recordViewHolder.setData(dto);
        }
    }

    @Override
    protected void changeRefresh(RecyclerView.ViewHolder holder, int position, List data) {

    }

    static class RecordViewHolder extends BaseRvHolder<RecordDto> {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_statue)
        TextView tvStatue;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.v_reason)
        LinearLayout vReason;


        public RecordViewHolder(ViewGroup root, int layoutId) {
            super(root, layoutId);
        }

        @Override
        public void setData(RecordDto data) {

            // The account line joins the withdraw type string and the account with one space; the
            // time line is prefixed with 申请时间：.
            tvName.setText(String.format("%s %s", data.getWithdrawTypeStr(), data.getAccount()));
            tvTime.setText(String.format("申请时间：%s", data.getCreate_time()));
            tvStatue.setText(data.getStatueStr());

            // check_status is compared as a string; only the codes "0", "1" and "2" change the
            // reason row, the colour and the icon.
            switch (data.getCheck_status()) {
                case "0":
                    vReason.setVisibility(View.GONE);
                    tvStatue.setTextColor(ColorUtils.getColor(R.color.withdraw_success));
                    // The compound drawables are reset for status 0 and 1, because a recycled
                    // holder may still carry the error icon from a failed row.
                    tvStatue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    break;
                case "1":
                    vReason.setVisibility(View.GONE);
                    tvStatue.setTextColor(ColorUtils.getColor(R.color.withdraw_review));
                    tvStatue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    break;
                case "2":
                    // Only status 2 shows the reason row, filled with 原因： plus the remark, and
                    // puts withdraw_error at the end (right) slot of tvStatue.
                    vReason.setVisibility(View.VISIBLE);
                    tvContent.setText(String.format("原因：%s", data.getRemark()));
                    tvStatue.setTextColor(ColorUtils.getColor(R.color.withdraw_fail));
                    tvStatue.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.withdraw_error, 0);
                    break;
            }
        }
    }
}
