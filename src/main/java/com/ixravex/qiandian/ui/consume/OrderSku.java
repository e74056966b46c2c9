/*
 * Describes one line of an order, with the bought item, its quantity, prices, service schedule,
 * freight and status. The fields are plain getters and setters. Because it is Serializable, whole
 * instances can travel in an Android Intent or Bundle extra.
 */
package com.ixravex.qiandian.ui.consume;

import java.io.Serializable;

/**
 * Holds one order line's values as they are set. There is no validation and no derived values.
 */
@SuppressWarnings("unused")
public class OrderSku implements Serializable {

    /**
     * Almost every field is a String, including numeric-looking ones like buy_num and buy_price,
     * so callers must parse them and handle null or non-numeric text themselves.
     */
    private String spu_content;
    private String buy_num;
    private String buy_price;
    private String weight;
    private String product_id;
    private String sku_id;
    private String sku_image_url;
    private String sku_title;
    private String sku_number;
    /**
     * Stored as given; nothing here computes it from buy_num and buy_price, so it can disagree
     * with them.
     */
    private String all_money;
    private String service_date;
    private String service_date_desc;
    private String service_time;
    private String service_type;
    private String service_fee;
    private String commission;
    private String dis_price;
    /**
     * The only primitive field: unset, it reads as 0 rather than null, so absent and zero cannot
     * be told apart.
     */
    private int discount;
    private String freight;
    private String freight_price;
    /**
     * Kept as a String rather than a boolean, so callers must compare against the exact text they
     * expect.
     */
    private String is_self_pick;
    private String state;
    private String group_icon;

    /**
     * Each setter replaces its field directly and accepts null.
     */
    public String getGroup_icon() {
        return group_icon;
    }

    public void setGroup_icon(String group_icon) {
        this.group_icon = group_icon;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }


    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getSpu_content() {
        return spu_content;
    }

    public void setSpu_content(String spu_content) {
        this.spu_content = spu_content;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(String buy_num) {
        this.buy_num = buy_num;
    }

    public String getBuy_price() {
        return buy_price;
    }

    public void setBuy_price(String buy_price) {
        this.buy_price = buy_price;
    }

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public String getSku_image_url() {
        return sku_image_url;
    }

    public void setSku_image_url(String sku_image_url) {
        this.sku_image_url = sku_image_url;
    }

    public String getSku_title() {
        return sku_title;
    }

    public void setSku_title(String sku_title) {
        this.sku_title = sku_title;
    }

    public String getSku_number() {
        return sku_number;
    }

    public void setSku_number(String sku_number) {
        this.sku_number = sku_number;
    }

    public String getAll_money() {
        return all_money;
    }

    public void setAll_money(String all_money) {
        this.all_money = all_money;
    }

    public String getService_date() {
        return service_date;
    }

    public void setService_date(String service_date) {
        this.service_date = service_date;
    }

    public String getService_date_desc() {
        return service_date_desc;
    }

    public void setService_date_desc(String service_date_desc) {
        this.service_date_desc = service_date_desc;
    }

    public String getService_time() {
        return service_time;
    }

    public void setService_time(String service_time) {
        this.service_time = service_time;
    }

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public String getService_fee() {
        return service_fee;
    }

    public void setService_fee(String service_fee) {
        this.service_fee = service_fee;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getDis_price() {
        return dis_price;
    }

    public void setDis_price(String dis_price) {
        this.dis_price = dis_price;
    }

    public int getDiscount() {
        return discount;
    }

    /**
     * Accepts any int, including negatives, since no range is checked.
     */
    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public String getFreight_price() {
        return freight_price;
    }

    public void setFreight_price(String freight_price) {
        this.freight_price = freight_price;
    }

    public String getIs_self_pick() {
        return is_self_pick;
    }

    public void setIs_self_pick(String is_self_pick) {
        this.is_self_pick = is_self_pick;
    }

    /**
     * Kept as raw text; this class does not interpret any state value.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
