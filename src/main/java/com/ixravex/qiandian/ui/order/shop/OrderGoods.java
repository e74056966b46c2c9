/*
 * Holds one goods line of an order as plain Serializable data, with a getter and a setter for each
 * field. Every value is a String except discount, so callers must parse amounts and counts
 * themselves. isComment is the only derived value: it turns the is_comment string into a boolean
 * through BaseUtil.checkTrue. Nothing here validates input, so any string, including null, is
 * stored as given.
 */
package com.ixravex.qiandian.ui.order.shop;

import com.ixravex.base.util.BaseUtil;

import java.io.Serializable;

public class OrderGoods implements Serializable {

  /**
   * Each String field is null until its setter runs or Java deserialization restores it. Nothing
   * in this class parses, trims or checks the values.
   */
  private String sku_id;
  private String sku_title;
  private String sku_number;
  private String spu_content;
  private String sku_image_url;
  private String buy_num;
  private String buy_price;
  private String all_money;
  private String order_id;
  private String coupon_price;
  private String product_id;
  private String is_self_pick;
  private String freight_price;
  private String state;
  private String is_refund;
  private String is_comment;
  private String comment_id;
  private String group_goods_id;
  private String sku_buy_num;
  private String group_icon;
  /**
   * The only primitive field, so it reads as 0 when never set, while every String field reads as
   * null.
   */
  private int discount;
  /**
   * Kept apart from order_id, sku_id, product_id and comment_id. getId and setId touch only this
   * field.
   */
  private String id;

  /**
   * Getters return the stored reference unchanged, with no default for unset values, so a caller
   * that formats or parses them must handle null.
   */
  public String  getGroup_goods_id() {
    return group_goods_id;
  }

  public void setGroup_goods_id(String group_goods_id) {
    this.group_goods_id = group_goods_id;
  }

  public String getGroup_icon() {
    return group_icon;
  }

  public void setGroup_icon(String group_icon) {
    this.group_icon = group_icon;
  }

  public String getSku_buy_num() {
    return sku_buy_num;
  }

  public void setSku_buy_num(String sku_buy_num) {
    this.sku_buy_num = sku_buy_num;
  }

  public int getDiscount() {
    return discount;
  }

  public void setDiscount(int discount) {
    this.discount = discount;
  }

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

  public String getProduct_id() {
    return product_id;
  }

  public String getIs_self_pick() {
    return is_self_pick;
  }

  public String getFreight_price() {
    return freight_price;
  }

  public String getState() {
    return state;
  }

  public String getIs_refund() {
    return is_refund;
  }

  public String getIs_comment() {
    return is_comment;
  }

  /**
   * Interprets is_comment through BaseUtil.checkTrue, while getIs_comment still returns the raw
   * string. Both read the same field, so setIs_comment changes the result of each.
   */
  public boolean isComment() {
    return BaseUtil.checkTrue(this.is_comment);
  }

  public String getComment_id() {
    return comment_id;
  }

  public void setSku_id(String sku_id) {
    this.sku_id = sku_id;
  }

  public void setSku_title(String sku_title) {
    this.sku_title = sku_title;
  }

  public void setSku_number(String sku_number) {
    this.sku_number = sku_number;
  }

  public void setSpu_content(String spu_content) {
    this.spu_content = spu_content;
  }

  public void setSku_image_url(String sku_image_url) {
    this.sku_image_url = sku_image_url;
  }

  public void setBuy_num(String buy_num) {
    this.buy_num = buy_num;
  }

  public void setBuy_price(String buy_price) {
    this.buy_price = buy_price;
  }

  public void setAll_money(String all_money) {
    this.all_money = all_money;
  }

  public void setOrder_id(String order_id) {
    this.order_id = order_id;
  }

  public void setCoupon_price(String coupon_price) {
    this.coupon_price = coupon_price;
  }

  public void setProduct_id(String product_id) {
    this.product_id = product_id;
  }

  public void setIs_self_pick(String is_self_pick) {
    this.is_self_pick = is_self_pick;
  }

  public void setFreight_price(String freight_price) {
    this.freight_price = freight_price;
  }

  public void setState(String state) {
    this.state = state;
  }

  public void setIs_refund(String is_refund) {
    this.is_refund = is_refund;
  }

  public void setIs_comment(String is_comment) {
    this.is_comment = is_comment;
  }

  public void setComment_id(String comment_id) {
    this.comment_id = comment_id;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }
}
