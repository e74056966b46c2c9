/*
 * Freight quote for one sku: its skuId and freight amount, both read-only strings.
 */
package com.ixravex.qiandian.bean;

public class OrderFreight {

    private String skuId;
    private String freight;

    public String getSkuId() {
        return skuId;
    }

    public String getFreight() {
        return freight;
    }
}
