/*
 * Extends ServiceEvaluate, so the evaluation's own fields and getters come from the parent. It
 * adds the shop fields, a reply total and the reply list, so one object holds the whole detail.
 */
package com.ixravex.qiandian.ui.client;

import java.util.ArrayList;

/**
 * An evaluation with its shop and all its replies, as one detail response.
 */
public class ServiceEvaluateDetail extends ServiceEvaluate {
    /** The reply status next to the fields (read by OkCallBack: code above 0 is success). */
    private int code;
    private String shopId;
    private String name;
    private String logo;
    private String address;
    private String replyTotalPoint;
    /**
     * Each reply is a plain ServiceEvaluate. getReplyList returns this list itself, so a caller
     * that changes the list changes this object.
     */
    private ArrayList<ServiceEvaluate> replyList;

    public int getCode() {
        return code;
    }

    public String getShopId() {
        return shopId;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getAddress() {
        return address;
    }

    public String getReplyTotalPoint() {
        return replyTotalPoint;
    }

    public ArrayList<ServiceEvaluate> getReplyList() {
        return replyList;
    }
}
