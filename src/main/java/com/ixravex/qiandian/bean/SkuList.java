/*
 * Pairs a sku id with a quantity, and keeps the quantity as a string.
 */
package com.ixravex.qiandian.bean;

/**
 * A sku and its quantity. It travels as JSON between screens, so fastjson needs
 * the no-argument constructor and the setters.
 */
public class SkuList {

    private String num;
    private String skuId;

    public SkuList() {
    }

    /**
     * Builds an entry in code; num is a string, so a numeric count must be converted before it is
     * passed in.
     */
    public SkuList(String num, String skuId) {
        this.num = num;
        this.skuId = skuId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }
}
