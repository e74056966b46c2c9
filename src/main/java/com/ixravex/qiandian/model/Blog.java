/*
 * Holds one feed post with its text, creation time, video id and cover, cover image and size
 * strings, love, reply and share counts, and the author's id, nickname, avatar and follow flag. It
 * also holds a list of ImageDto items and optional linked product and project data, each with a
 * sku id, title, image and love flag. Server values are kept as strings. isLove, isCollect,
 * isFocus, isProductLove and isProjectLove pass their flag through BaseUtil.checkTrue, while
 * isProduct and isProject pass the sku id through BaseUtil.checkTrue0. Two extra fields, checked
 * and viewHeight, are separate from the post data and change only through their setters.
 */
package com.ixravex.qiandian.model;

import com.ixravex.base.util.BaseUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Being Serializable lets a Blog go into Intent extras or Bundles. Every field must serialize too,
 * and they do: Strings, a boolean, an int, and an ArrayList of ImageDto, which is also
 * Serializable.
 */
public class Blog implements Serializable {
    private String id;
    private String content;
    private String create_at;
    private String ali_video_id;
    private String video_cover;
    private String cover;
    private String love_count;
    private String is_love;
    private String is_collect;
    /**
     * The cover sizes are strings, so any caller that needs numbers has to parse them.
     */
    private String cover_widths;
    private String cover_heights;
    private String reply_count;
    private String share_count;
    private String client_id;
    private String is_focus;
    private String nickname;
    private String avatar;
    private String type_name;
    /**
     * The product fields and the project fields below follow the same pattern: a sku id, a title,
     * an image and a love flag.
     */
    private String product_sku_id;
    private String product_title;
    private String product_sku_img;
    private String product_sku_is_love;
    private String project_sku_id;
    private String project_title;
    private String project_sku_img;
    private String project_sku_is_love;
    private ArrayList<ImageDto> imageItems;

    /**
     * Starts false, is separate from every server flag, and changes only through setChecked.
     */
    private boolean checked;
    /**
     * Starts at -1 and changes only through setViewHeight, so any other value has been set
     * explicitly.
     */
    private int viewHeight = -1;

    public int getViewHeight() {
        return viewHeight;
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public String getCover_widths() {
        return cover_widths;
    }

    public void setCover_widths(String cover_widths) {
        this.cover_widths = cover_widths;
    }

    public String getCover_heights() {
        return cover_heights;
    }

    public void setCover_heights(String cover_heights) {
        this.cover_heights = cover_heights;
    }

    public String getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(String is_collect) {
        this.is_collect = is_collect;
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

    public String getType_name() {
        return type_name;
    }

    public String getAli_video_id() {
        return ali_video_id;
    }

    public String getVideo_cover() {
        return video_cover;
    }

    public String getCover() {
        return cover;
    }

    public String getLove_count() {
        return love_count;
    }

    public String getIs_love() {
        return is_love;
    }

    /**
     * The result follows whatever setIs_love last stored, so changing the string changes this
     * answer.
     */
    public boolean isLove() {
        return BaseUtil.checkTrue(is_love);
    }
    public boolean isCollect() {
        return BaseUtil.checkTrue(is_collect);
    }

    public void setIs_love(String is_love) {
        this.is_love = is_love;
    }

    public String getReply_count() {
        return reply_count;
    }

    public String getShare_count() {
        return share_count;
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

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public ArrayList<ImageDto> getImageItems() {
        return imageItems;
    }

    public void setLove_count(String love_count) {
        this.love_count = love_count;
    }

    public void setIs_focus(String is_focus) {
        this.is_focus = is_focus;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getProduct_sku_id() {
        return product_sku_id;
    }

    public String getProject_sku_id() {
        return project_sku_id;
    }

    /**
     * Tests the sku id through checkTrue0, a different BaseUtil check from the one the love and
     * focus flags use.
     */
    public boolean isProduct() {
        return BaseUtil.checkTrue0(product_sku_id);
    }

    public boolean isProject() {
        return BaseUtil.checkTrue0(project_sku_id);
    }

    public void setReply_count(String reply_count) {
        this.reply_count = reply_count;
    }

    public void setProduct_sku_id(String product_sku_id) {
        this.product_sku_id = product_sku_id;
    }

    public void setProject_sku_id(String project_sku_id) {
        this.project_sku_id = project_sku_id;
    }

    public String getProduct_title() {
        return product_title;
    }

    public void setProduct_title(String product_title) {
        this.product_title = product_title;
    }

    public String getProject_title() {
        return project_title;
    }

    public void setProject_title(String project_title) {
        this.project_title = project_title;
    }

    public String getProduct_sku_img() {
        return product_sku_img;
    }

    public void setProduct_sku_img(String product_sku_img) {
        this.product_sku_img = product_sku_img;
    }

    public String getProject_sku_img() {
        return project_sku_img;
    }

    public void setProject_sku_img(String project_sku_img) {
        this.project_sku_img = project_sku_img;
    }

    public String getProduct_sku_is_love() {
        return product_sku_is_love;
    }

    /**
     * Only product_sku_is_love feeds this check, so the post's own is_love does not affect it.
     */
    public boolean isProductLove() {
        return BaseUtil.checkTrue(product_sku_is_love);
    }

    public void setProduct_sku_is_love(String product_sku_is_love) {
        this.product_sku_is_love = product_sku_is_love;
    }

    public String getProject_sku_is_love() {
        return project_sku_is_love;
    }

    public void setProject_sku_is_love(String project_sku_is_love) {
        this.project_sku_is_love = project_sku_is_love;
    }

    public boolean isProjectLove() {
        return BaseUtil.checkTrue(project_sku_is_love);
    }
}
