/*
 * Describes one shop's part of an order: its id and name, freight price and text, total price and
 * an OrderSku list. Every field except the list is kept as a string. isSupportSelfPick turns the
 * raw is_support_self_pick string into a boolean through BaseUtil.checkTrue, while
 * getIs_support_self_pick still returns the raw text. Being Serializable, an instance can be
 * serialized only if the OrderSku entries in products are serializable too.
 */
package com.ixravex.qiandian.ui.consume.shop;

import com.ixravex.base.util.BaseUtil;
import com.ixravex.qiandian.ui.consume.OrderSku;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopOrderInfo implements Serializable {

  private String shop_id;
  private String shop_name;
  private String is_support_self_pick;

  private String freight_price;
  private String freight_desc;
  /**
   * Prices stay as text; callers must parse them and handle null themselves.
   */
  private String total_price;
  private ArrayList<OrderSku> products;

  public ArrayList<OrderSku> getProducts() {
    return products;
  }

  public String getShop_id() {
    return shop_id;
  }

  public String getShop_name() {
    return shop_name;
  }

  public String getIs_support_self_pick() {
    return is_support_self_pick;
  }

  /**
   * The decision rests entirely on BaseUtil.checkTrue; a null is_support_self_pick is passed to it
   * unchanged.
   */
  public boolean isSupportSelfPick() {
    return BaseUtil.checkTrue(is_support_self_pick);
  }

  public String getFreight_price() {
    return freight_price;
  }

  public String getFreight_desc() {
    return freight_desc;
  }

  public String getTotal_price() {
    return total_price;
  }

  public void setProducts(ArrayList<OrderSku> products) {
    this.products = products;
  }

  public void setShop_id(String shop_id) {
    this.shop_id = shop_id;
  }

  public void setShop_name(String shop_name) {
    this.shop_name = shop_name;
  }

  public void setIs_support_self_pick(String is_support_self_pick) {
    this.is_support_self_pick = is_support_self_pick;
  }

  public void setFreight_price(String freight_price) {
    this.freight_price = freight_price;
  }

  public void setFreight_desc(String freight_desc) {
    this.freight_desc = freight_desc;
  }

  public void setTotal_price(String total_price) {
    this.total_price = total_price;
  }
}
