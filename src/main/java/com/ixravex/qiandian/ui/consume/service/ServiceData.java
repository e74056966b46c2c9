/*
 * Holds summary figures for amounts and order counts over several periods as a Serializable bean.
 * All eight fields are strings with plain accessors, so no parsing or arithmetic happens here.
 */
package com.ixravex.qiandian.ui.consume.service;

import java.io.Serializable;

public class ServiceData implements Serializable {

    /**
     * Values keep whatever text they were set with, and every getter returns null until its field
     * is set. Callers that add or compare them must parse them first.
     */
    private String amount;
    private String todayOrderAmount;
    private String todayOrderCount;
    private String total;
    private String weekOrderAmount;
    private String weekOrderCount;
    private String yesterdayOrderAmount;
    private String yesterdayOrderCount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Today, yesterday and week each have an amount field and a count field, read and written
     * independently; nothing here checks that a pair agrees.
     */
    public String getTodayOrderAmount() {
        return todayOrderAmount;
    }

    public void setTodayOrderAmount(String todayOrderAmount) {
        this.todayOrderAmount = todayOrderAmount;
    }

    public String getTodayOrderCount() {
        return todayOrderCount;
    }

    public void setTodayOrderCount(String todayOrderCount) {
        this.todayOrderCount = todayOrderCount;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getWeekOrderAmount() {
        return weekOrderAmount;
    }

    public void setWeekOrderAmount(String weekOrderAmount) {
        this.weekOrderAmount = weekOrderAmount;
    }

    public String getWeekOrderCount() {
        return weekOrderCount;
    }

    public void setWeekOrderCount(String weekOrderCount) {
        this.weekOrderCount = weekOrderCount;
    }

    public String getYesterdayOrderAmount() {
        return yesterdayOrderAmount;
    }

    public void setYesterdayOrderAmount(String yesterdayOrderAmount) {
        this.yesterdayOrderAmount = yesterdayOrderAmount;
    }

    public String getYesterdayOrderCount() {
        return yesterdayOrderCount;
    }

    public void setYesterdayOrderCount(String yesterdayOrderCount) {
        this.yesterdayOrderCount = yesterdayOrderCount;
    }
}
