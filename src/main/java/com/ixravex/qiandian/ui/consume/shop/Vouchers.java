/*
 * Holds three string fields for a voucher: the user's vouchers, a proportion and a discount
 * amount, each read and written through a plain getter and setter. Implementing Serializable lets
 * it be put into an Intent or Bundle.
 */
package com.ixravex.qiandian.ui.consume.shop;

import java.io.Serializable;

public class Vouchers implements Serializable {
    private String userVouchers;
    private String proportion;
    private String discountAmount;

    public String getUserVouchers() {
        return userVouchers;
    }

    public void setUserVouchers(String userVouchers) {
        this.userVouchers = userVouchers;
    }

    public String getProportion() {
        return proportion;
    }

    public void setProportion(String proportion) {
        this.proportion = proportion;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }
}
