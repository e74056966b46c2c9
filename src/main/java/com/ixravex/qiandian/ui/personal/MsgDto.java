/*
 * Carries one message record as strings plus a nested TopExt block, readable only through getters.
 * There are no setters or constructor, so the fields are filled only from outside the class, such
 * as by reflection, and any field never filled reads as null.
 */
package com.ixravex.qiandian.ui.personal;

public class MsgDto {

  private String id;
  private String create_at;
  private String title;
  private String content;
  private String from_content;
  private String key_type;
  private String key_id;
  private TopExt ext_data;

  public String getId() {
    return id;
  }

  public String getCreate_at() {
    return create_at;
  }

  public String getTitle() {
    return title;
  }

  public String getContent() {
    return content;
  }

  public String getFrom_content() {
    return from_content;
  }

  public String getKey_type() {
    return key_type;
  }

  public String getKey_id() {
    return key_id;
  }

  public TopExt getExt_data() {
    return ext_data;
  }
}
