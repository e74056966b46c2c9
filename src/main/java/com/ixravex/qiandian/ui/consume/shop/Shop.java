/*
 * Holds one shop: identity, location, logo and video, images, product count, owner profile, phone
 * and the viewer's like, focus and owner flags. Every value, counts and coordinates included, is
 * kept as a String. Only is_focus can be changed through this class, with setIs_focus; everything
 * else is exposed through getters alone. Being Serializable, it can be put in a Bundle or Intent
 * extra.
 */
package com.ixravex.qiandian.ui.consume.shop;

import com.ixravex.base.util.BaseUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class Shop implements Serializable {

  private String id;
  private String name;
  private String logo;
  private String province;
  private String city;
  private String district;
  private String address;
  /**
   * Latitude and longitude stay as strings, so callers must parse them before using them as
   * numbers.
   */
  private String lat;
  private String lng;
  private String ali_video_id;
  private String video_cover;
  private ArrayList<String> images;
  private String is_like;
  private String product_count;
  private String client_id;
  private String client_avatar;
  private String client_nickname;
  private String phone;
  private String is_focus;
  private String is_owner;

  public String getId() {
    return id;
  }

  public String getIs_focus() {
    return is_focus;
  }

  /**
   * Reads the raw flag through BaseUtil.checkTrue, while getIs_focus returns the unconverted
   * string.
   */
  public boolean isFocus() {
    return BaseUtil.checkTrue(is_focus);
  }

  public void setIs_focus(String is_focus) {
    this.is_focus = is_focus;
  }

  public String getIs_owner() {
    return is_owner;
  }

  public String getName() {
    return name;
  }

  public String getLogo() {
    return logo;
  }

  public String getAli_video_id() {
    return ali_video_id;
  }

  public String getVideo_cover() {
    return video_cover;
  }

  public String getProvince() {
    return province;
  }

  public String getCity() {
    return city;
  }

  public String getDistrict() {
    return district;
  }

  public String getAddress() {
    return address;
  }

  public String getLat() {
    return lat;
  }

  public String getLng() {
    return lng;
  }

  /**
   * Returns the stored list itself, not a copy, so a caller's changes show up in this object, and
   * it is null when no images were set.
   */
  public ArrayList<String> getImage_urls() {
    return images;
  }

  public String getProduct_count() {
    return product_count;
  }

  public String getIs_like() {
    return is_like;
  }

  public String getClient_id() {
    return client_id;
  }

  public String getClient_avatar() {
    return client_avatar;
  }

  public String getClient_nickname() {
    return client_nickname;
  }

  public String getPhone() {
    return phone;
  }
}
