/*
 * Wraps a single limitStock value held as a String, so any numeric parsing is left to the caller.
 */
package com.ixravex.qiandian.bean;

public class Stock {
    private String limitStock;

    public String getLimitStock() {
        return limitStock;
    }

    public void setLimitStock(String limitStock) {
        this.limitStock = limitStock;
    }
}
