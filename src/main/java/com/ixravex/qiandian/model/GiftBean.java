/*
 * Holds a mi_currency string and three Gift lists named hots, richs and nobles. The getters return
 * the lists themselves, so changes to a returned list show up in this object.
 */
package com.ixravex.qiandian.model;

public class GiftBean {
    private String mi_currency;
    private java.util.ArrayList<Gift> hots;
    private java.util.ArrayList<Gift> richs;
    private java.util.ArrayList<Gift> nobles;

    public String getMi_currency() {
        return mi_currency;
    }

    public java.util.ArrayList<Gift> getHots() {
        return hots;
    }

    public java.util.ArrayList<Gift> getRichs() {
        return richs;
    }

    public java.util.ArrayList<Gift> getNobles() {
        return nobles;
    }
}
