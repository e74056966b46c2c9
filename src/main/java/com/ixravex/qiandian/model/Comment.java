/*
 * Holds one comment with its id, text, time, top count and flag, reply count under two spellings,
 * author id, ownership flag, avatar, nickname and a msg string. isTop and isOwner turn their flags
 * into booleans through BaseUtil.checkTrue. setTop_count and setIs_top write a changed top state
 * back onto the same object.
 */
package com.ixravex.qiandian.model;

import com.blankj.utilcode.util.StringUtils;
import com.ixravex.base.util.BaseUtil;

import java.io.Serializable;

public class Comment implements Serializable {
    private String id;
    private String content;
    private String create_at;
    private String top_count;
    private String is_top;
    private String reply_count;
    /**
     * A second spelling of the reply count, read as a fallback by getReply_count.
     */
    private String reply_conut;
    private String client_id;
    private String is_owner;
    private String avatar;
    private String nickname;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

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

    /**
     * Returns reply_count unless it is null or empty, and returns reply_conut in that case, so
     * data using either spelling still yields a count. For example, reply_count null with
     * reply_conut "3" gives "3". reply_count "0" wins over any reply_conut, because "0" is not
     * empty.
     */
    public String getReply_count() {
        if (StringUtils.isEmpty(reply_count)) {
            return reply_conut;
        } else {
            return reply_count;
        }
    }

    public String getReply_conut() {
        return reply_conut;
    }

    public void setReply_conut(String reply_conut) {
        this.reply_conut = reply_conut;
    }

    public String getIs_top() {
        return is_top;
    }

    public boolean isTop() {
        return BaseUtil.checkTrue(is_top);
    }

    public String getClient_id() {
        return client_id;
    }

    public String getIs_owner() {
        return is_owner;
    }

    public boolean isOwner() {
        return BaseUtil.checkTrue(is_owner);
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setTop_count(String top_count) {
        this.top_count = top_count;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }
}
