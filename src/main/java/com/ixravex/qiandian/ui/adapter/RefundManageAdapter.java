/*
 * Shows refund records in a RecyclerView, one row per RefundInfo, with its number, item count, a
 * nested SKU list and a status label colored by state. Each row has up to two action buttons whose
 * meaning depends on the state. Taps go to a single OnRefundManageListener registered through the
 * setter, and every callback checks that it is set, so without a listener taps are ignored.
 * RefundInfoViewHolder holds the row views, which the generated binding class fills.
 */
package com.ixravex.qiandian.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.baseui.widget.NoScrollListView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.order.RefundInfo;
import com.ixravex.qiandian.ui.order.RefundSkuAdapter;

import java.util.List;

public class RefundManageAdapter extends BaseRvAdapter<RefundInfo> {
    /**
     * Null until setOnRefundManageListener is called. Each click handler reads this field when the
     * click happens, so a listener set after binding still gets events.
     */
    private OnRefundManageListener onRefundManageListener;

    public RefundManageAdapter(List<RefundInfo> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RefundInfoViewHolder(parent, R.layout.lvitem_manage_order);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RefundInfo refundInfo = mData.get(position);
        if (holder instanceof RefundInfoViewHolder) {
            final RefundInfoViewHolder rivh = (RefundInfoViewHolder) holder;
            // The handlers are reattached on every bind because holders are recycled. Capturing
            // refundInfo ties each click to the record the row currently shows.
            rivh.itemView.setOnClickListener(view -> {
                if (onRefundManageListener != null) {
                    onRefundManageListener.toDetail(refundInfo);
                }
            });
            rivh.number.setText(refundInfo.getNumber());
            // With a refund_num of 3 the label reads 共3件 (3 items in total).
            rivh.count.setText(String.format("共%s件", refundInfo.getRefund_num()));
            if (refundInfo.getSkus() != null && refundInfo.getSkus().size() > 0) {
                RefundSkuAdapter skuAdapter = new RefundSkuAdapter(mContext, () -> {
                    if (onRefundManageListener != null) {
                        onRefundManageListener.toDetail(refundInfo);
                    }
                }, refundInfo.getSkus());
                rivh.lv.setAdapter(skuAdapter);
            } else {
                // Clearing the adapter matters for recycled rows: without it, a record with no
                // SKUs would still show the previous record's items.
                rivh.lv.setAdapter(null);
            }
            // Both buttons start hidden so that only the cases below reveal them. State 3, unknown
            // codes and an empty state keep both hidden.
            rivh.left.setVisibility(View.GONE);
            rivh.right.setVisibility(View.GONE);
            // A null or empty state is shown as cancelled in gray, the same as an unrecognized
            // code in the default branch.
            if (StringUtils.isEmpty(refundInfo.getState())) {
                rivh.status.setText("已取消");
                rivh.status.setTextColor(ColorUtils.getColor(R.color.txt_gray));
            } else {
                switch (refundInfo.getState()) {
                    case "1":
                        rivh.status.setText("待审核");
                        rivh.status.setTextColor(ColorUtils.getColor(R.color.txt_red));
                        // Pending review: the left button approves and the right one rejects.
                        rivh.left.setText("审核通过");
                        rivh.left.setVisibility(View.VISIBLE);
                        rivh.right.setText("审核拒绝");
                        rivh.right.setVisibility(View.VISIBLE);
                        break;
                    case "2":
                        rivh.status.setText("处理中");
                        rivh.status.setTextColor(ColorUtils.getColor(R.color.txt_red));
                        rivh.right.setText("退款");
                        rivh.right.setVisibility(View.VISIBLE);
                        break;
                    case "3":
                        rivh.status.setText("已退款");
                        rivh.status.setTextColor(ColorUtils.getColor(R.color.txt_green));
                        break;
                    default:
                        rivh.status.setText("已取消");
                        rivh.status.setTextColor(ColorUtils.getColor(R.color.txt_gray));
                        break;
                }
            }
            // The left button is only visible in state 1, so this approve callback fires only for
            // records awaiting review.
            rivh.left.setOnClickListener(view -> {
                if (onRefundManageListener != null) {
                    onRefundManageListener.toYes(refundInfo);
                }
            });
            // The right button opens the rejection dialog in state 1 and starts the refund in
            // state 2. In other states the button is hidden and the switch matches nothing.
            rivh.right.setOnClickListener(view -> {
                switch (refundInfo.getState()) {
                    case "1":
                        if (onRefundManageListener != null) {
                            onRefundManageListener.toShowDialog(refundInfo);
                        }
                        break;
                    case "2":
                        if (onRefundManageListener != null) {
                            onRefundManageListener.toRefund(refundInfo);
                        }
                        break;
                }
            });
            // RefundInfoViewHolder.setData is empty, so all rendering is done by the adapter
            // above.
            rivh.setData(refundInfo);
        }
    }

    /**
     * Does nothing, so a payload-based refresh routed here leaves the row unchanged.
     */
    @Override
    protected void changeRefresh(RecyclerView.ViewHolder holder, int pos, List payloads) {

    }

    public void setOnRefundManageListener(OnRefundManageListener onRefundManageListener) {
        this.onRefundManageListener = onRefundManageListener;
    }

    public interface OnRefundManageListener {
        void toDetail(RefundInfo refundInfo);

        void toYes(RefundInfo info);

        void toRefund(RefundInfo info);

        void toShowDialog(RefundInfo info);
    }

    /**
     * Its fields stay package-private so the generated binding class can assign and clear them.
     */
    static class RefundInfoViewHolder extends BaseRvHolder<RefundInfo> {
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.lv)
        NoScrollListView lv;
        @BindView(R.id.count)
        TextView count;
        @BindView(R.id.total)
        TextView total;
        @BindView(R.id.tv_left)
        TextView left;
        @BindView(R.id.tv_right)
        TextView right;

        public RefundInfoViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            // The total line is hidden once when the holder is created, and nothing in this
            // adapter shows it again.
            total.setVisibility(View.GONE);
        }

        @Override
        public void setData(RefundInfo item) {

        }
    }
}
