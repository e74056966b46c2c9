/*
 * Holds one goods record as strings and string lists: title, description, freight price, media
 * references, three category ids, a self-pick flag, SKU lists and a sort name. Every value except
 * id is set once by the constructor and returned unchanged by its getter. isSelfPick turns the raw
 * flag string into a boolean through BaseUtil.checkTrue.
 */
package com.ixravex.qiandian.ui.costco.shop;

import com.ixravex.base.util.BaseUtil;

import java.util.ArrayList;

public class GoodsInfo {

    /**
     * Unlike the other fields, id is not final and the constructor does not set it, so getId
     * returns null for any object built through the shown constructor.
     */
    private String id;
    private final String title;
    private final String description;
    private final String freight_price;

    private final String ali_video_id;
    private final String cover;
    private final String first_category_id;
    private final String second_category_id;
    private final String third_category_id;
    private final String is_self_pick;
    /**
     * The lists are stored as passed and returned as-is, so changes made through a getter's
     * result, or by the caller who passed the list in, show up in this object.
     */
    private final ArrayList<String> images;
    private final ArrayList<String> detail_images;
    private final ArrayList<String> sku_ids;
    private final ArrayList<String> sku_titles;
    private final ArrayList<String> spu_contents;
    private final ArrayList<String> sku_prices;
    private final ArrayList<String> sku_cost_prices;
    private final ArrayList<String> sku_plus_prices;
    private final ArrayList<String> sku_stock_nums;
    private final ArrayList<String> sku_image_urls;
    private final String sort_name;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFreight_price() {
        return freight_price;
    }

    public String getDescription() {
        return description;
    }

    public String getAli_video_id() {
        return ali_video_id;
    }

    public String getCover() {
        return cover;
    }

    public String getFirst_category_id() {
        return first_category_id;
    }

    public String getSecond_category_id() {
        return second_category_id;
    }

    public String getThird_category_id() {
        return third_category_id;
    }

    public String getIs_self_pick() {
        return is_self_pick;
    }

    /**
     * Gives a yes/no answer for the stored flag string; the result depends only on how
     * BaseUtil.checkTrue reads that string.
     */
    public boolean isSelfPick() {
        return BaseUtil.checkTrue(is_self_pick);
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public ArrayList<String> getDetail_images() {
        return detail_images;
    }

    public ArrayList<String> getSku_ids() {
        return sku_ids;
    }

    public ArrayList<String> getSku_titles() {
        return sku_titles;
    }

    public ArrayList<String> getSpu_contents() {
        return spu_contents;
    }

    public ArrayList<String> getSku_prices() {
        return sku_prices;
    }

    public ArrayList<String> getSku_cost_prices() {
        return sku_cost_prices;
    }

    public ArrayList<String> getSku_plus_prices() {
        return sku_plus_prices;
    }

    public ArrayList<String> getSku_stock_nums() {
        return sku_stock_nums;
    }

    public ArrayList<String> getSku_image_urls() {
        return sku_image_urls;
    }

    public String getSort_name() {
        return sort_name;
    }

    /**
     * Parameter order differs from field order, with freight_price before description, so new
     * GoodsInfo(t, "10", "desc", ...) stores "10" as the freight price; swapping these two string
     * arguments still compiles.
     */
    public GoodsInfo(String title, String freight_price, String description, String ali_video_id, String cover,
                     String first_category_id, String second_category_id, String third_category_id,
                     String is_self_pick, ArrayList<String> images, ArrayList<String> detail_images, ArrayList<String> sku_ids,
                     ArrayList<String> sku_titles, ArrayList<String> spu_contents, ArrayList<String> sku_prices, ArrayList<String> sku_cost_prices,
                     ArrayList<String> sku_plus_prices, ArrayList<String> sku_stock_nums, ArrayList<String> sku_image_urls, String sort_name) {

        this.title = title;
        this.freight_price = freight_price;
        this.description = description;
        this.ali_video_id = ali_video_id;
        this.cover = cover;
        this.first_category_id = first_category_id;
        this.second_category_id = second_category_id;
        this.third_category_id = third_category_id;
        // Stored raw; only isSelfPick interprets it.
        this.is_self_pick = is_self_pick;
        this.images = images;
        this.detail_images = detail_images;
        this.sku_ids = sku_ids;
        this.sku_titles = sku_titles;
        this.spu_contents = spu_contents;
        this.sku_prices = sku_prices;
        this.sku_cost_prices = sku_cost_prices;
        this.sku_plus_prices = sku_plus_prices;
        this.sku_stock_nums = sku_stock_nums;
        this.sku_image_urls = sku_image_urls;
        this.sort_name = sort_name;
    }
}
