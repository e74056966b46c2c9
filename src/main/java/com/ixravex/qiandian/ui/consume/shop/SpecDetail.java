/*
 * Holds one product's detail as plain fields, each with a getter and setter. Prices, counts, media
 * references and the is_ flags are text. The related items are lists of SkuDto, GoodsOptions and
 * ImageDto entries. The fields residueSecond, secondKill, secondKillNotice, secondKillPrice and
 * isEnd are int or boolean. No setter checks its input, so object fields are null and primitive
 * fields 0 or false until set. List getters return the stored list itself, so a caller's changes
 * show up here. The only derived value is isSpecs, computed from hasOption. Unlike ShopOrderInfo,
 * this class is not Serializable.
 */
package com.ixravex.qiandian.ui.consume.shop;

import com.ixravex.qiandian.bean.GoodsOptions;
import com.ixravex.qiandian.model.ImageDto;
import com.ixravex.qiandian.ui.consume.SkuDto;

import java.util.ArrayList;

public class SpecDetail {

  /**
   * Most scalar values, including the price, _num and is_ fields, are Strings; callers must parse
   * them and cope with null or non-numeric text.
   */
  private String ali_video_id;
  private String buy_price;
  private String buy_price_desc;
  private String comment_num;
  private String commission;
  private String cost_price;
  private String cost_price_desc;
  private String coupon_desc;
  private String cover;
  private String description;
  private String detail_content;
  private String download_url;
  private String duration;
  /**
   * An int rather than a boolean; isSpecs reads any nonzero value as true.
   */
  private int hasOption;
  private String id;
  private String invitation_code;
  private String is_love;
  private String is_show_open_plus;
  private String is_show_plus_price;
  private String item_id;
  private String love_count;
  private String number;
  private String play_time;
  private String play_url;
  private String plus_price;
  private String plus_price_desc;
  private String price;
  private String price_desc;
  private String sell_num;
  private String shop_client_id;
  private String spu_desciption;
  private String stock_num;
  private String title;
  /**
   * exitSysGoodsOptions and sysGoodsOptions share the GoodsOptions type but are separate lists;
   * nothing here keeps them in step.
   */
  private ArrayList<GoodsOptions> exitSysGoodsOptions;

  /**
   * products and shopProducts are distinct SkuDto lists; their setters replace the reference
   * instead of copying or merging.
   */
  private ArrayList<SkuDto> products;
  private ArrayList<SkuDto> shopProducts;
  private ArrayList<GoodsOptions> sysGoodsOptions;
  private ArrayList<ImageDto> detail_images;
  private ArrayList<ImageDto> images;

  /**
   * A plain int with no range check, so negative values pass through unchanged.
   */
  private int residueSecond;
  private boolean secondKill;
  private boolean secondKillNotice;

  /**
   * Unlike the other prices this one is an int, so it cannot hold fractional text and is not
   * interchangeable with price or plus_price.
   */
  private int secondKillPrice;

  /**
   * An int flag that no method here interprets, unlike hasOption, which isSpecs reads.
   */
  private int isEnd;

  public int getIsEnd() {
    return isEnd;
  }

  public void setIsEnd(int isEnd) {
    this.isEnd = isEnd;
  }

  public String getAli_video_id() {
    return ali_video_id;
  }

  public void setAli_video_id(String ali_video_id) {
    this.ali_video_id = ali_video_id;
  }

  public String getBuy_price() {
    return buy_price;
  }

  public void setBuy_price(String buy_price) {
    this.buy_price = buy_price;
  }

  public String getBuy_price_desc() {
    return buy_price_desc;
  }

  public void setBuy_price_desc(String buy_price_desc) {
    this.buy_price_desc = buy_price_desc;
  }

  public String getComment_num() {
    return comment_num;
  }

  public void setComment_num(String comment_num) {
    this.comment_num = comment_num;
  }

  public String getCommission() {
    return commission;
  }

  public void setCommission(String commission) {
    this.commission = commission;
  }

  public String getCost_price() {
    return cost_price;
  }

  public void setCost_price(String cost_price) {
    this.cost_price = cost_price;
  }

  public String getCost_price_desc() {
    return cost_price_desc;
  }

  public void setCost_price_desc(String cost_price_desc) {
    this.cost_price_desc = cost_price_desc;
  }

  public String getCoupon_desc() {
    return coupon_desc;
  }

  public void setCoupon_desc(String coupon_desc) {
    this.coupon_desc = coupon_desc;
  }

  public String getCover() {
    return cover;
  }

  public void setCover(String cover) {
    this.cover = cover;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getDetail_content() {
    return detail_content;
  }

  public void setDetail_content(String detail_content) {
    this.detail_content = detail_content;
  }

  /**
   * Returns the stored list, or null if it was never set, so callers iterating it must check for
   * null.
   */
  public ArrayList<ImageDto> getDetail_images() {
    return detail_images;
  }

  public void setDetail_images(ArrayList<ImageDto> detail_images) {
    this.detail_images = detail_images;
  }

  public String getDownload_url() {
    return download_url;
  }

  public void setDownload_url(String download_url) {
    this.download_url = download_url;
  }

  public String getDuration() {
    return duration;
  }

  public void setDuration(String duration) {
    this.duration = duration;
  }

  /**
   * Returns the stored list or null; edits through it change this object.
   */
  public ArrayList<GoodsOptions> getExitSysGoodsOptions() {
    return exitSysGoodsOptions;
  }

  public void setExitSysGoodsOptions(ArrayList<GoodsOptions> exitSysGoodsOptions) {
    this.exitSysGoodsOptions = exitSysGoodsOptions;
  }

  public int getHasOption() {
    return hasOption;
  }

  public void setHasOption(int hasOption) {
    this.hasOption = hasOption;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public ArrayList<ImageDto> getImages() {
    return images;
  }

  public void setImages(ArrayList<ImageDto> images) {
    this.images = images;
  }

  public String getInvitation_code() {
    return invitation_code;
  }

  public void setInvitation_code(String invitation_code) {
    this.invitation_code = invitation_code;
  }

  public String getIs_love() {
    return is_love;
  }

  public void setIs_love(String is_love) {
    this.is_love = is_love;
  }

  public String getIs_show_open_plus() {
    return is_show_open_plus;
  }

  public void setIs_show_open_plus(String is_show_open_plus) {
    this.is_show_open_plus = is_show_open_plus;
  }

  public String getIs_show_plus_price() {
    return is_show_plus_price;
  }

  public void setIs_show_plus_price(String is_show_plus_price) {
    this.is_show_plus_price = is_show_plus_price;
  }

  public String getItem_id() {
    return item_id;
  }

  public void setItem_id(String item_id) {
    this.item_id = item_id;
  }

  public String getLove_count() {
    return love_count;
  }

  public void setLove_count(String love_count) {
    this.love_count = love_count;
  }

  public String getNumber() {
    return number;
  }

  public void setNumber(String number) {
    this.number = number;
  }

  public String getPlay_time() {
    return play_time;
  }

  public void setPlay_time(String play_time) {
    this.play_time = play_time;
  }

  public String getPlay_url() {
    return play_url;
  }

  public void setPlay_url(String play_url) {
    this.play_url = play_url;
  }

  public String getPlus_price() {
    return plus_price;
  }

  public void setPlus_price(String plus_price) {
    this.plus_price = plus_price;
  }

  public String getPlus_price_desc() {
    return plus_price_desc;
  }

  public void setPlus_price_desc(String plus_price_desc) {
    this.plus_price_desc = plus_price_desc;
  }

  public String getPrice() {
    return price;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public String getPrice_desc() {
    return price_desc;
  }

  public void setPrice_desc(String price_desc) {
    this.price_desc = price_desc;
  }

  /**
   * Returns the stored list or null; the same applies to getShopProducts.
   */
  public ArrayList<SkuDto> getProducts() {
    return products;
  }

  public void setProducts(ArrayList<SkuDto> products) {
    this.products = products;
  }

  public int getResidueSecond() {
    return residueSecond;
  }

  public void setResidueSecond(int residueSecond) {
    this.residueSecond = residueSecond;
  }

  public boolean isSecondKill() {
    return secondKill;
  }

  public void setSecondKill(boolean secondKill) {
    this.secondKill = secondKill;
  }

  public boolean isSecondKillNotice() {
    return secondKillNotice;
  }

  public void setSecondKillNotice(boolean secondKillNotice) {
    this.secondKillNotice = secondKillNotice;
  }

  public int getSecondKillPrice() {
    return secondKillPrice;
  }

  public void setSecondKillPrice(int secondKillPrice) {
    this.secondKillPrice = secondKillPrice;
  }

  public String getSell_num() {
    return sell_num;
  }

  public void setSell_num(String sell_num) {
    this.sell_num = sell_num;
  }

  public ArrayList<SkuDto> getShopProducts() {
    return shopProducts;
  }

  public void setShopProducts(ArrayList<SkuDto> shopProducts) {
    this.shopProducts = shopProducts;
  }

  public String getShop_client_id() {
    return shop_client_id;
  }

  public void setShop_client_id(String shop_client_id) {
    this.shop_client_id = shop_client_id;
  }

  public String getSpu_desciption() {
    return spu_desciption;
  }

  /**
   * The accessors keep the field's spelling spu_desciption, so callers must use that exact name.
   */
  public void setSpu_desciption(String spu_desciption) {
    this.spu_desciption = spu_desciption;
  }

  public String getStock_num() {
    return stock_num;
  }

  public void setStock_num(String stock_num) {
    this.stock_num = stock_num;
  }

  public ArrayList<GoodsOptions> getSysGoodsOptions() {
    return sysGoodsOptions;
  }

  public void setSysGoodsOptions(ArrayList<GoodsOptions> sysGoodsOptions) {
    this.sysGoodsOptions = sysGoodsOptions;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }



  /**
   * Only zero means no options. For example, hasOption 0 gives false, while 1, 2 or -1 all give
   * true.
   */
  public boolean isSpecs() {
    return hasOption != 0;
  }


}
