/*
 * Holds one service order as received, with every scalar field kept as a string and its line items
 * in skus, exposed through getters only. Two methods turn coded fields into display text:
 * getServiceTypeStr maps service_type to a home-visit or in-store label, and getPayTypeStr maps
 * pay_type to a payment channel name, with a dash placeholder for unknown values. isComment reads
 * is_comment through the same BaseUtil.checkTrue call that OrderProject uses.
 */
package com.ixravex.qiandian.ui.order.service;

import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.util.BaseUtil;

import java.util.ArrayList;

public class ServiceOrder {

    private String id;
    private String state;
    private String state_desc;
    private String state_time;
    private String address_linkman;
    private String address_phone;
    private String address;
    private String total_price;
    private String service_fee;
    private String service_type;
    private String coupon_price;
    private String pay_price;
    private String number;
    private String create_time;
    private String finish_time;
    private String pay_type;
    private String pay_time;
    private String pay_no;
    private String receive_time;
    private String buyer_remark;
    private String seller_remark;
    private String service_id;
    private String service_client_id;
    private String service_name;
    private String service_phone;
    private String service_date;
    private String service_date_desc;
    private String service_time;
    private String service_time_desc;
    private String buy_num;
    private String is_comment;
    private String service_client_avatar;
    private String service_client_nickname;
    private String client_avatar;
    private String client_nickname;
    private String client_id;

    /**
     * Line items of this order; nothing in this class creates the list, so it is null until set
     * from outside and callers that iterate it must allow for that.
     */
    private ArrayList<OrderProject> skus;

    public String getId() {
        return id;
    }
    public String getState() {
        return state;
    }
    public String getState_desc() {
        return state_desc;
    }
    public String getState_time() {
        return state_time;
    }
    public String getAddress_linkname() {
        return address_linkman;
    }
    public String getAddress_phone() {
        return address_phone;
    }
    public String getAddress() {
        return address;
    }
    public String getTotal_price() {
        return total_price;
    }
    public String getService_fee() {
        return service_fee;
    }
    public String getService_type() {
        return service_type;
    }
    /**
     * Only the exact string "2" yields the home-visit label 上门; any other value, including null or
     * "1", falls through to the in-store label 到店, and calling equals on the literal keeps a null
     * field from throwing.
     */
    public String getServiceTypeStr(){
        return "2".equals(service_type)? "上门" : "到店";
    }
    public String getCoupon_price() {
        return coupon_price;
    }
    public String getPay_price() {
        return pay_price;
    }
    public String getNumber() {
        return number;
    }
    public String getCreate_time() {
        return create_time;
    }
    public String getFinish_time() {
        return finish_time;
    }
    public String getPay_type() {
        return pay_type;
    }
    public String getPayTypeStr(){
        // Null or empty pay_type shows the dash placeholder straight away.
        if(StringUtils.isEmpty(pay_type)){
            return "— —";
        }
        // Codes map as "2" to WeChat and "1" to Alipay; for example pay_type "3" matches neither
        // and ends at the final return with the same dash as an empty value.
        if("2".equals(pay_type)){
            return "微信";
        }else if("1".equals(pay_type)){
            return "支付宝";
        }
        return "— —";
    }

    public String getPay_time() {
        return pay_time;
    }
    public String getPay_no() {
        return pay_no;
    }
    public String getReceive_time() {
        return receive_time;
    }
    public String getBuyer_remark() {
        return buyer_remark;
    }
    public String getSeller_remark() {
        return seller_remark;
    }
    public String getService_id() {
        return service_id;
    }
    public String getService_name() {
        return service_name;
    }
    public String getService_phone() {
        return service_phone;
    }
    public String getService_client_id() {
        return service_client_id;
    }
    public String getService_date() {
        return service_date;
    }
    public String getService_date_desc() {
        return service_date_desc;
    }
    public String getService_time() {
        return service_time;
    }
    public String getService_time_desc() {
        return service_time_desc;
    }
    public String getBuy_num() {
        return buy_num;
    }

    public String getIs_comment() {
        return is_comment;
    }
    /**
     * Delegates the string-to-boolean rule to BaseUtil.checkTrue, matching OrderProject.isComment.
     */
    public boolean isComment(){
        return BaseUtil.checkTrue(is_comment);
    }

    /**
     * Returns the stored list itself rather than a copy, so changes a caller makes to it are seen
     * through this order.
     */
    public ArrayList<OrderProject> getSkus() {
        return skus;
    }

    public String getService_client_avatar() {
        return service_client_avatar;
    }
    public String getService_client_nickname() {
        return service_client_nickname;
    }
    public String getClient_id() {
        return client_id;
    }
    public String getClient_nickname() {
        return client_nickname;
    }
    public String getClient_avatar() {
        return client_avatar;
    }
}
