/*
 * A read-only holder for a merge flag, an auto-cancel time and a list of order id and pay price
 * pairs.
 */
package com.ixravex.qiandian.ui.consume.shop;

import java.util.List;

/**
 * Whether an order may be paid or cancelled together with others. The flags are ints, 1 meaning
 * yes.
 */
public class OrderMerge {
    private int isMergePay;
    private int autoCancelOrderTime;
    private List<ListDTO> list;

    public int getIsMergePay() {
        return isMergePay;
    }

    public int getAutoCancelOrderTime() {
        return autoCancelOrderTime;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {
        private String orderId;
        /**
         * The pay price stays a String; nothing here parses or sums it.
         */
        private String payPrice;

        public String getOrderId() {
            return orderId;
        }

        public String getPayPrice() {
            return payPrice;
        }
    }
}
