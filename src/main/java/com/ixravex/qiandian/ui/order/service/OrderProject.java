/*
 * Models one item of a service order as a set of string values, exposed only through getters.
 * Nothing here sets the fields, so each stays null until filled from outside these methods. The
 * class is Serializable, so an instance can be passed whole, and isComment gives a boolean view of
 * is_comment for code that branches on it.
 */
package com.ixravex.qiandian.ui.order.service;

import com.ixravex.base.util.BaseUtil;

import java.io.Serializable;

public class OrderProject implements Serializable {

    private String comment_id;
    private String order_id;
    /**
     * Raw flag string; read it as a boolean through isComment rather than comparing its text
     * directly.
     */
    private String is_comment;
    private String is_refund;
    private String sku_number;
    private String sku_id;
    private String sku_title;
    private String spu_content;
    private String sku_image_url;
    private String service_fee;
    private String coupon_price;
    private String buy_num;
    private String buy_price;
    private String all_money;
    private String state;
    private String project_id;
    private String service_type;
    private String service_time_desc;

    public String getSku_id() {
        return sku_id;
    }

    public String getSku_title() {
        return sku_title;
    }

    public String getSku_number() {
        return sku_number;
    }

    public String getSpu_content() {
        return spu_content;
    }

    public String getSku_image_url() {
        return sku_image_url;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public String getBuy_price() {
        return buy_price;
    }

    public String getAll_money() {
        return all_money;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public String getProject_id() {
        return project_id;
    }

    public String getService_type() {
        return service_type;
    }

    public String getService_fee() {
        return service_fee;
    }

    public String getState() {
        return state;
    }

    public String getService_time_desc() {
        return service_time_desc;
    }

    public String getIs_refund() {
        return is_refund;
    }
    public String getIs_comment() {
        return is_comment;
    }
    /**
     * Hands the raw is_comment string to BaseUtil.checkTrue, so the rule for which strings count
     * as true lives there and is shared with ServiceOrder.isComment.
     */
    public boolean isComment(){
        return BaseUtil.checkTrue(is_comment);
    }

    public String getComment_id() {
        return comment_id;
    }
}
