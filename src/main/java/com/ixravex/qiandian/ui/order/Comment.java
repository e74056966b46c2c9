/*
 * A Serializable review with two groups of fields. The constructor sets only the order-line
 * fields. The reviewer, text, time, images, stars and like state have getters only, so they are
 * filled when a review is read from the server. loveCount and isLove are the only fields with
 * setters, so they can be changed on an existing object.
 */
package com.ixravex.qiandian.ui.order;

import java.io.Serializable;
import java.util.List;

/**
 * A goods review. Built from an order line (sku, title, image, spec text, where it was opened
 * from, order id) when a review is written, and read from the server when reviews are listed.
 */
public class Comment implements Serializable {
    private String id;
    private String sku_id;
    private String sku_title;
    private String sku_image_url;
    private String spu_content;
    /**
     * Stored and returned as given; this class attaches no meaning to the value.
     */
    private int from;
    private String order_id;
    private String client_avatar;
    private String nickname;
    private String content;
    private String create_time;
    /**
     * Null when nothing filled it, as in an object made by the constructor.
     */
    private List<String> images;
    /**
     * Kept as a string; nothing here converts it to a number.
     */
    private String star_level;
    /**
     * A string count. setLoveCount replaces it as it is, with no arithmetic here.
     */
    private String loveCount;
    /**
     * "1" when the current user likes the review.
     */
    private String isLove;

    /**
     * Server-side fields such as id, content and images stay null on an object built here.
     */
    public Comment(String sku_id, String sku_title, String sku_image_url, String spu_content, int from, String order_id) {
        this.sku_id = sku_id;
        this.sku_title = sku_title;
        this.sku_image_url = sku_image_url;
        this.spu_content = spu_content;
        this.from = from;
        this.order_id = order_id;
    }

    public String getId() {
        return id;
    }

    public String getSku_id() {
        return sku_id;
    }

    public String getSku_title() {
        return sku_title;
    }

    public String getSku_image_url() {
        return sku_image_url;
    }

    public String getSpu_content() {
        return spu_content;
    }

    public int getFrom() {
        return from;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getClient_avatar() {
        return client_avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<String> getImages() {
        return images;
    }

    public String getStar_level() {
        return star_level;
    }

    public String getLoveCount() {
        return loveCount;
    }

    public void setLoveCount(String loveCount) {
        this.loveCount = loveCount;
    }

    public boolean isLove() {
        // Comparing against the literal means a null or any other value reads as not liked.
        return "1".equals(isLove);
    }

    public void setIsLove(String isLove) {
        this.isLove = isLove;
    }
}
