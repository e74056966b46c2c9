/*
 * Holds one project's detail fields, two image lists, text entries, a list of Sku entries and a
 * Service. Everything except is_love is read-only here, so the object changes only through
 * setIs_love.
 */
package com.ixravex.qiandian.ui.consume.service;

import com.ixravex.qiandian.bean.GoodsEditMessage;

import java.util.ArrayList;

/**
 * A service project as shown on its detail page. is_love arrives as "1"/"0"; isLove() reads it.
 */
public class ProjectDetail {
    private String id;
    private String title;
    private String description;
    private String cover;
    private String ali_video_id;
    private String price;
    private String cost_price_desc;
    private String plus_price;
    /**
     * Kept as the raw string. isLove is true only for exactly "1", so null, "0" or any other value
     * reads as not loved.
     */
    private String is_love;
    /**
     * The list getters return the stored lists themselves, or null when a list was never filled.
     */
    private ArrayList<String> images;
    private ArrayList<String> imgDetail;
    private ArrayList<GoodsEditMessage> textList;
    private ArrayList<Sku> skuList;
    private Service service;

    public String getId() {
        return id;
    }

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

    public String getPrice() {
        return price;
    }

    public String getCost_price_desc() {
        return cost_price_desc;
    }

    public String getPlus_price() {
        return plus_price;
    }

    public String getIs_love() {
        return is_love;
    }

    /**
     * The only mutator. After setIs_love("1") isLove returns true; after setIs_love("0") or
     * setIs_love(null) it returns false.
     */
    public void setIs_love(String is_love) {
        this.is_love = is_love;
    }

    public boolean isLove() {
        return "1".equals(is_love);
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public ArrayList<String> getImgDetail() {
        return imgDetail;
    }

    public ArrayList<GoodsEditMessage> getTextList() {
        return textList;
    }

    public ArrayList<Sku> getSkuList() {
        return skuList;
    }

    public Service getService() {
        return service;
    }

    /**
     * Another project of the same shop, listed under the detail.
     */
    public static class Sku {
        private String id;
        private String title;
        private String cover;
        private String price;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        public String getPrice() {
            return price;
        }
    }
}
