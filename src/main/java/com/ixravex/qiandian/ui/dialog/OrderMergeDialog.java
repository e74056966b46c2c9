/*
 * Centred dialog whose title, tip and submit label switch on isPay. It fills one row per merged
 * order with the order id and the price from PriceUtil.toMoney, and reports a submit tap to
 * OnOrderListener as onMerge or onCancel. The views are looked up right after super(), so the
 * layout from getLayoutId must already be set by then. A null order list leaves the list area
 * empty.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixravex.base.base.BaseDialog;
import com.ixravex.qiandian.R;
import com.ixravex.qiandian.ui.consume.shop.OrderMerge;
import com.ixravex.qiandian.util.PriceUtil;

import java.util.List;

/**
 * Tells that the order was paid together with others, lists them, and lets the user pay (isPay)
 * or cancel them all at once.
 */
public class OrderMergeDialog extends BaseDialog {

    private OnOrderListener onOrderListener;

    public OrderMergeDialog(Context context, boolean isPay, List<OrderMerge.ListDTO> orders) {
        super(context, R.style.MyDialogStyleBottom);
        setCancelable(true);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvTip = (TextView) findViewById(R.id.tv_tip);
        LinearLayout vOrders = (LinearLayout) findViewById(R.id.v_orders);
        TextView tvCancel = (TextView) findViewById(R.id.tv_cancel);
        TextView tvSubmit = (TextView) findViewById(R.id.tv_submit);

        tvTitle.setText(isPay ? "合并付款" : "合并取消");
        tvTip.setText(isPay ? "以下订单需一起付款" : "以下订单需一起取消");
        tvSubmit.setText(isPay ? "一起付款" : "一起取消");
        if (orders != null) {
            for (OrderMerge.ListDTO order : orders) {
                // The row is inflated against vOrders with attach set to false, so it gets the
                // container's layout params but is only added by the addView below.
                TextView row = (TextView) LayoutInflater.from(context).inflate(R.layout.item_order_merge, vOrders, false);
                row.setText(String.format("订单号：%s    ￥%s", order.getOrderId(), PriceUtil.toMoney(order.getPayPrice())));
                vOrders.addView(row);
            }
        }
        tvCancel.setOnClickListener(v -> dismiss());
        tvSubmit.setOnClickListener(v -> {
            // The dialog closes first even when no listener is set. The listener is read at tap
            // time, so setting it after construction still takes effect.
            dismiss();
            if (onOrderListener == null) return;
            if (isPay) {
                onOrderListener.onMerge();
            } else {
                onOrderListener.onCancel();
            }
        });
    }

    public void setOnOrderListener(OnOrderListener onOrderListener) {
        this.onOrderListener = onOrderListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_order_merge;
    }

    @Override
    protected void afterCreated() {
    }

    @Override
    protected int getGravity() {
        return Gravity.CENTER;
    }

    public interface OnOrderListener {
        /**
         * Pay all the listed orders together.
         */
        void onMerge();

        /**
         * Cancel all the listed orders together.
         */
        void onCancel();
    }
}
