/*
 * One sort option of the goods search, held as three fixed strings.
 */
package com.ixravex.qiandian.bean;

/**
 * A sort option of the goods search: label, description and the order_by value sent.
 */
public class SearchGoods {

    private String title;
    private String des;
    private String order_by;

    /**
     * The constructor is the only place the fields are set; with no setters, an option cannot
     * change once it is made.
     */
    public SearchGoods(String title, String des, String order_by) {
        this.title = title;
        this.des = des;
        this.order_by = order_by;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public String getOrder_by() {
        return order_by;
    }
}
