/*
 * Holds one gift record as read from the network, with the gift's name, icon, count and time, and
 * the sender's id, avatar and nickname. It has only getters and no setters or constructor, so its
 * fields are filled directly, as a reflective JSON parser does, using these field names as keys.
 */
package com.ixravex.qiandian.ui.personal;

public class GiftRecord {

  private String id;
  private String create_at;
  private String gift_icon;
  private String gift_name;
  /**
   * Kept as a string like every other field here, so the client does no number parsing.
   */
  private String send_count;
  // 给我送礼物的用户ID
  private String from_client_id;
  // 给我送礼物的用户头像
  private String from_client_avatar;
  // 给我送礼物的用户昵称
  private String from_client_nickname;

  public String getId() {
    return id;
  }

  public String getCreate_at() {
    return create_at;
  }

  public String getGift_icon() {
    return gift_icon;
  }

  public String getGift_name() {
    return gift_name;
  }

  public String getSend_count() {
    return send_count;
  }

  public String getFrom_client_id() {
    return from_client_id;
  }

  public String getFrom_client_avatar() {
    return from_client_avatar;
  }

  public String getFrom_client_nickname() {
    return from_client_nickname;
  }
}
