/*
 * A read-only list row: it has getters only, so every field is filled by deserialization and shown
 * as given.
 */
package com.ixravex.qiandian.ui.order.service;

/**
 * One row of the service order list. payPriceS is the price already formatted for display.
 */
public class ServiceOrderNew {
    private String name;
    private String logo;
    private String payPriceS;
    private String createTime;

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getPayPriceS() {
        return payPriceS;
    }

    public String getCreateTime() {
        return createTime;
    }
}
