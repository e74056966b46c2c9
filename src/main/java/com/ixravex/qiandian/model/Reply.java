/*
 * Holds one reply as strings: id, content, create_at, top count, client, top and owner flags, and
 * at_nickname, avatar, nickname and at_content. isTop and isOwner turn the raw is_top and is_owner
 * strings into booleans through BaseUtil.checkTrue. setTop_count and setIs_top are the only
 * setters, so the top count and top flag are the only values callers can replace.
 */
package com.ixravex.qiandian.model;

import com.ixravex.base.util.BaseUtil;

public class Reply {

    /**
     * id : string
     * content : string
     * create_at : string
     * top_count : string
     * client_id : string
     * is_top : 1--是；0--否
     * is_owner : 1--是；0--否
     * at_nickname : string
     * avatar : string
     * nickname : string
     * at_content : string
     */

    private String id;
    private String content;
    private String create_at;
    private String top_count;
    private String client_id;
    private String is_top;
    private String is_owner;
    private String at_nickname;
    private String avatar;
    private String nickname;
    private String at_content;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_at() {
        return create_at;
    }

    public String getTop_count() {
        return top_count;
    }

    public String getClient_id() {
        return client_id;
    }

    public String  getIs_top() {
        return is_top;
    }

    /**
     * Reads is_top on every call, so a value stored with setIs_top takes effect at once; isOwner
     * does the same for is_owner.
     */
    public boolean isTop() {
        return BaseUtil.checkTrue(is_top);
    }

    public String  getIs_owner() {
        return is_owner;
    }

    public boolean isOwner() {
        return BaseUtil.checkTrue(is_owner);
    }

    public String getAt_nickname() {
        return at_nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAt_content() {
        return at_content;
    }

    public void setTop_count(String top_count) {
        this.top_count = top_count;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

}
