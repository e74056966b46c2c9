/*
 * Holds a voucher record page: total and frozen credit, a notice text and a total count as
 * strings, plus a list of RecordDto entries, all with plain accessors.
 */
package com.ixravex.qiandian.bean;

import java.util.ArrayList;

public class RecordVoucher {
    private String total_credit;
    private String voucher_notice;
    /**
     * A string, not derived from listItems, so it can differ from the size of the list held here.
     */
    private String totalCount;

    private String freeze_credit_num;

    /**
     * Returned as stored, null if never set, with no copy.
     */
    private ArrayList<RecordDto> listItems;

    public String getFreeze_credit_num() {
        return freeze_credit_num;
    }

    public void setFreeze_credit_num(String freeze_credit_num) {
        this.freeze_credit_num = freeze_credit_num;
    }

    public ArrayList<RecordDto> getListItems() {
        return listItems;
    }

    public void setListItems(ArrayList<RecordDto> listItems) {
        this.listItems = listItems;
    }

    public String getTotal_credit() {
        return total_credit;
    }

    public void setTotal_credit(String total_credit) {
        this.total_credit = total_credit;
    }

    public String getVoucher_notice() {
        return voucher_notice;
    }

    public void setVoucher_notice(String voucher_notice) {
        this.voucher_notice = voucher_notice;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
