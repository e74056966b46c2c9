/*
 * Carries four string results for a gift reward: is_award, multiple, mi_currency and
 * receive_mi_currency. All are read through getters with no parsing here.
 */
package com.ixravex.qiandian.model;

public class GiftReward {
    private String is_award;
    private String multiple;
    private String mi_currency;
    private String receive_mi_currency;

    public String getIs_award() {
        return is_award;
    }

    public String getMultiple() {
        return multiple;
    }

    public String getMi_currency() {
        return mi_currency;
    }

    public String getReceive_mi_currency() {
        return receive_mi_currency;
    }
}
