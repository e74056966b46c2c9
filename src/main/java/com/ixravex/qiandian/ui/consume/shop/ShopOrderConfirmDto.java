/*
 * Carries the data for confirming a shop order: a purchase count, an AddressDto, a Vouchers
 * object, a first-order flag and a list of ShopOrderInfo entries, each with its own shop, freight
 * and products.
 */
package com.ixravex.qiandian.ui.consume.shop;

import com.ixravex.qiandian.ui.personal.AddressDto;

import java.io.Serializable;
import java.util.ArrayList;

public class ShopOrderConfirmDto implements Serializable {

  private int buy_num;

  private AddressDto address;

  private Vouchers vouchers;

  /**
   * The getter and setter pass the list itself, not a copy; it stays null until set.
   */
  private ArrayList<ShopOrderInfo> results;

  private boolean isFirstOrder;

  public int getBuy_num() {
    return buy_num;
  }

  public void setBuy_num(int buy_num) {
    this.buy_num = buy_num;
  }

  public AddressDto getAddress() {
    return address;
  }

  public void setAddress(AddressDto address) {
    this.address = address;
  }

  public Vouchers getVouchers() {
    return vouchers;
  }

  public void setVouchers(Vouchers vouchers) {
    this.vouchers = vouchers;
  }

  public ArrayList<ShopOrderInfo> getResults() {
    return results;
  }

  public void setResults(ArrayList<ShopOrderInfo> results) {
    this.results = results;
  }

  public boolean isFirstOrder() {
    return isFirstOrder;
  }

  public void setFirstOrder(boolean firstOrder) {
    isFirstOrder = firstOrder;
  }
}
