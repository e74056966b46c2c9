/*
 * A Serializable refund with getters only, so every field comes from deserialization.
 * RefundDetailFragment reads all of it apart from freight_price, and it passes the same goods
 * class, OrderGoods, to RefundSkuAdapter for list rows.
 */
package com.ixravex.qiandian.ui.order;

import com.ixravex.qiandian.ui.order.shop.OrderGoods;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A refund request. state is "1" pending review, "2" processing, "3" done, "4" withdrawn.
 * refund_type 1 is refund only, so isRefund() reads it; other types are return and refund.
 */
public class RefundInfo implements Serializable {
    private String id;
    private String number;
    private String order_id;
    /**
     * May be null. The detail screen then treats it as an unknown state.
     */
    private String state;
    /**
     * A primitive, so when it is absent it is 0, and isRefund() reads 0 as return and refund.
     */
    private int refund_type;
    private String refund_num;
    /**
     * Kept as a string; the detail screen formats it with PriceUtil.toRMB.
     */
    private String refund_price;
    private String freight_price;
    private String reason;
    private String refund_remark;
    private String create_time;
    /**
     * May be null; the detail screen treats null as having no photos.
     */
    private ArrayList<String> images;
    /**
     * May be null; the detail screen treats null as no goods lines.
     */
    private ArrayList<OrderGoods> skus;

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getState() {
        return state;
    }

    public int getRefund_type() {
        return refund_type;
    }

    public boolean isRefund() {
        return refund_type == 1;
    }

    public String getRefund_num() {
        return refund_num;
    }

    public String getRefund_price() {
        return refund_price;
    }

    public String getFreight_price() {
        return freight_price;
    }

    public String getReason() {
        return reason;
    }

    public String getRefund_remark() {
        return refund_remark;
    }

    public String getCreate_time() {
        return create_time;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public ArrayList<OrderGoods> getSkus() {
        return skus;
    }
}
