/*
 * Reuses the reason sheet for cancelling an order, with its own title and no reason picked at the
 * start.
 */
package com.ixravex.qiandian.ui.dialog;

import android.content.Context;

import java.util.ArrayList;

/**
 * The reason sheet of OrderRefundDialog (and its binding), titled for cancelling an order.
 */
public class OrderCancelDialog extends OrderRefundDialog {

    public OrderCancelDialog(Context context) {
        super(context);
        setDialogTitle("取消原因");
    }

    /**
     * Passing null leaves every row unchecked until the user taps one.
     */
    public void setReasons(ArrayList<String> reasons) {
        setReasons(reasons, null);
    }
}
