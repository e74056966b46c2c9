/*
 * Read-only holder of one project's editable data: title, texts, media, a three-level category,
 * three prices, two flags and three lists. It has only getters, so every field stays null unless
 * it is set from outside this class.
 */
package com.ixravex.qiandian.ui.costco.service;

import com.ixravex.qiandian.bean.GoodsEditMessage;

import java.util.ArrayList;

/**
 * A project as its shop edits it. state and is_recommend are "1"/"0" strings.
 */
public class ProjectInfo {
    private String title;
    private String description;
    private String cover;
    private String ali_video_id;
    /**
     * Each of the three category levels keeps an id and its display name side by side.
     */
    private String first_category_id;
    private String first_category_name;
    private String second_category_id;
    private String second_category_name;
    private String third_category_id;
    private String third_category_name;
    /**
     * Prices are strings, so any sum or comparison needs them parsed first.
     */
    private String cost_price;
    private String price;
    private String vip_price;
    private String state;
    private String is_recommend;
    private ArrayList<String> images;
    private ArrayList<String> image_detail;
    private ArrayList<GoodsEditMessage> textList;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCover() {
        return cover;
    }

    public String getAli_video_id() {
        return ali_video_id;
    }

    public String getFirst_category_id() {
        return first_category_id;
    }

    public String getFirst_category_name() {
        return first_category_name;
    }

    public String getSecond_category_id() {
        return second_category_id;
    }

    public String getSecond_category_name() {
        return second_category_name;
    }

    public String getThird_category_id() {
        return third_category_id;
    }

    public String getThird_category_name() {
        return third_category_name;
    }

    public String getCost_price() {
        return cost_price;
    }

    public String getPrice() {
        return price;
    }

    public String getVip_price() {
        return vip_price;
    }

    public String getState() {
        return state;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    /**
     * Returns the list itself, not a copy, so changes made by a caller show up in this object.
     */
    public ArrayList<String> getImages() {
        return images;
    }

    public ArrayList<String> getImage_detail() {
        return image_detail;
    }

    public ArrayList<GoodsEditMessage> getTextList() {
        return textList;
    }
}
