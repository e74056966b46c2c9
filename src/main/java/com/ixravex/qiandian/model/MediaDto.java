/*
 * Holds one video entry with its title and cover, and counts for tops, replies, shares, plays and
 * loves. It also holds the author's id, follow flag, fan and video counts, avatar and nickname,
 * the Ali video id, play auth and region, a duration, and a check state. isFocus and isLove turn
 * their flags into booleans through BaseUtil.checkTrue, and the setters for is_top, is_focus,
 * is_love and love_count update those values in place. Because it is Serializable, it can travel
 * in Intent extras or Bundles, and every field is a String or a boolean.
 */
package com.ixravex.qiandian.model;

import com.ixravex.base.util.BaseUtil;

import java.io.Serializable;

public class MediaDto implements Serializable {
    private String id;
    private String title;
    private String cover;
    private String top_count;
    /**
     * is_top has a setter but no boolean accessor here, unlike is_focus and is_love, so callers
     * read the raw string.
     */
    private String is_top;
    private String reply_count;
    private String share_count;
    private String play_count;
    private String client_id;
    private String is_focus;
    private String fans_count;
    private String video_count;
    private String avatar;
    private String nickname;
    private String ali_video_id;
    private String ali_play_auth;
    private String ali_region;
    /**
     * Kept as a string, and no unit or format is applied here.
     */
    private String duration;
    private String is_love;
    private String love_count;
    /**
     * Exposed only as the raw string, with no boolean or enum conversion.
     */
    private String check_state;
    /**
     * Starts false, is separate from the server fields, and changes only through setChecked.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getTop_count() {
        return top_count;
    }

    public String getIs_top() {
        return is_top;
    }

    public void setIs_top(String is_top) {
        this.is_top = is_top;
    }

    public String getReply_count() {
        return reply_count;
    }

    public String getShare_count() {
        return share_count;
    }

    public String getPlay_count() {
        return play_count;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getIs_focus() {
        return is_focus;
    }

    public boolean isFocus() {
        return BaseUtil.checkTrue(is_focus);
    }

    public void setIs_focus(String is_focus) {
        this.is_focus = is_focus;
    }

    public String getFans_count() {
        return fans_count;
    }

    public String getVideo_count() {
        return video_count;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAli_video_id() {
        return ali_video_id;
    }

    public String getAli_play_auth() {
        return ali_play_auth;
    }

    public String getAli_region() {
        return ali_region;
    }

    public String getDuration() {
        return duration;
    }

    public String getIs_love() {
        return is_love;
    }

    public boolean isLove() {
        return BaseUtil.checkTrue(is_love);
    }

    public void setIs_love(String is_love) {
        this.is_love = is_love;
    }

    public String getLove_count() {
        return love_count;
    }

    public void setLove_count(String love_count) {
        this.love_count = love_count;
    }

    public String getCheck_state() {
        return check_state;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
