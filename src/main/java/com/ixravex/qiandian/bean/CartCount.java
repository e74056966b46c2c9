/*
 * Holds a cart count and stock as unparsed strings plus a limitOrder flag; getters and setters
 * only, so a never-set string reads null and limitOrder reads false.
 */
package com.ixravex.qiandian.bean;

public class CartCount {
    String cart_count;
    String stock;
    boolean limitOrder;

    public String getCart_count() {
        return cart_count;
    }

    public void setCart_count(String cart_count) {
        this.cart_count = cart_count;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public boolean isLimitOrder() {
        return limitOrder;
    }

    public void setLimitOrder(boolean limitOrder) {
        this.limitOrder = limitOrder;
    }
}
