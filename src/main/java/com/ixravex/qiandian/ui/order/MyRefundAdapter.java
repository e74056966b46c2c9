/*
 * Shows refund records in a `RecyclerView`, one `RefundInfoViewHolder` row per record. Binding a
 * row fills its text, fills its nested SKU list and sets the click handlers. Tapping the row or an
 * SKU line calls `toDetail`, and tapping the right-hand button calls `onCancel`, each with the
 * record's id. The listener is optional and is checked at click time.
 */
package com.ixravex.qiandian.ui.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.util.BaseUtil;
import com.ixravex.baseui.widget.NoScrollListView;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.adapter.BaseRvAdapter;
import com.ixravex.qiandian.ui.adapter.BaseRvHolder;

import java.util.List;

public class MyRefundAdapter extends BaseRvAdapter<RefundInfo> {
    public MyRefundAdapter(List<RefundInfo> data, Context mContext) {
        super(data, mContext);
    }

    @Override
    protected void changeRefresh(RecyclerView.ViewHolder holder, int position, List payloads) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // `viewType` is ignored, so every row uses the same layout.
        return new RefundInfoViewHolder(parent, R.layout.lvitem_consume_order);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RefundInfoViewHolder) {
            RefundInfoViewHolder myHolder = (RefundInfoViewHolder) holder;
            // `mData` comes from `BaseRvAdapter` and is indexed directly by adapter position.
            RefundInfo entity = mData.get(position);
            myHolder.setData(entity);
            if (entity.getSkus() != null && entity.getSkus().size() > 0) {
                // A new SKU adapter is built on every bind, and its callback sends SKU taps to the
                // same `toDetail` as a row tap.
                RefundSkuAdapter adapter = new RefundSkuAdapter(mContext, () -> {
                    if (onOperateListener != null) {
                        onOperateListener.toDetail(entity.getId());
                    }
                }, entity.getSkus());
                myHolder.lv.setAdapter(adapter);
            } else {
                // A null adapter clears SKUs left over from the record this recycled row showed
                // before.
                myHolder.lv.setAdapter(null);
            }
            // Listeners are reset on each bind so that they capture the current `entity`; a
            // recycled row therefore never reports an earlier record's id.
            myHolder.right.setOnClickListener(view -> {
                if (onOperateListener != null) {
                    onOperateListener.onCancel(entity.getId());
                }
            });
            myHolder.itemView.setOnClickListener(view -> {
                // The listener is read when the click happens, so `setOnOperateListener` may be
                // called after rows are already bound.
                if (onOperateListener != null) {
                    onOperateListener.toDetail(entity.getId());
                }
            });

        }
    }

    /**
     * Stays null until `setOnOperateListener` is called; until then, clicks are ignored.
     */
    private OnOperateListener onOperateListener;

    public void setOnOperateListener(OnOperateListener onOperateListener) {
        this.onOperateListener = onOperateListener;
    }

    public interface OnOperateListener {

        void toDetail(String id);

        void onCancel(String id);
    }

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
        @BindView(R.id.left)
        TextView left;
        @BindView(R.id.right)
        TextView right;

        public RefundInfoViewHolder(ViewGroup parent, int layoutRes) {
            super(parent, layoutRes);
            // The left button is hidden once at construction and `setData` never shows it, so it
            // stays hidden when the row is reused.
            left.setVisibility(View.GONE);
        }

        @Override
        public void setData(RefundInfo model) {
            number.setText(String.format("订单编号：%s", model.getNumber()));
            // The values are inserted as they are, for example `refund_num` 2 gives "共2件" and
            // `refund_price` "9.90" gives "合计:￥9.90".
            count.setText(String.format("共%s件", model.getRefund_num()));
            total.setText(String.format("合计:￥%s", model.getRefund_price()));
            // Visibility is set on every bind so that a reused row cannot keep the previous
            // record's button.
            right.setVisibility(BaseUtil.checkTrue(model.getState(), "1") ? View.VISIBLE : View.GONE);
            right.setText("取消退款");
            // This check must come before the `switch`, because a `switch` on a null `String`
            // throws `NullPointerException`; a null or empty state is shown as cancelled in grey.
            if (StringUtils.isEmpty(model.getState())) {
                status.setText("已取消");
                status.setTextColor(ColorUtils.getColor(R.color.txt_gray));
            } else {
                // For example, "1" gives pending review in red, "2" gives processing in red, "3"
                // gives refunded in green, and any other code such as "4" falls to cancelled in
                // grey.
                switch (model.getState()) {
                    case "1":
                        status.setText("待审核");
                        status.setTextColor(ColorUtils.getColor(R.color.txt_red));
                        break;
                    case "2":
                        status.setText("处理中");
                        status.setTextColor(ColorUtils.getColor(R.color.txt_red));
                        break;
                    case "3":
                        status.setText("已退款");
                        status.setTextColor(ColorUtils.getColor(R.color.txt_green));
                        break;
                    default:
                        status.setText("已取消");
                        status.setTextColor(ColorUtils.getColor(R.color.txt_gray));
                        break;
                }
            }


        }
    }
}
