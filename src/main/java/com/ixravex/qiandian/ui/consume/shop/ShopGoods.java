/*
 * Holds one goods item as delivered in the shop list responses, keeping prices, sales count and
 * image as strings. Most fields have only getters. getTagStr turns tagType into the label text,
 * and isGroup reads the is_group flag.
 */
package com.ixravex.qiandian.ui.consume.shop;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;

public class ShopGoods {

    // id
    private String id;

    // title
    private String title;

    // 价格
    private String price;

    // 成本价
    private String cost_price;

    // plus价
    private String plus_price;

    // 卖出数量
    private String sell_num;

    // 图片
    private String image_url;
    // 折扣
    private String dis_price;
    /**
     * ShopGoodsAdapter shows this value only when BaseUtil.largerZero accepts it, and otherwise
     * hides the view while keeping its space.
     */
    private String commission;

    // 0表示无标签,1表示好礼仓，2表示奥莱仓，3表示仓库名字
    private int tagType;
    // 仓库名字
    private String  warehouseName;
    /**
     * Stored and returned as given; no method here reads it.
     */
    private String warehouse_id;
    /**
     * Stays null unless set or supplied, so callers must handle a missing list.
     */
    private ArrayList<Label> goodsLabels;

    /**
     * Only the value 1 counts as a group item in isGroup.
     */
    private int is_group;

    public boolean isGroup() {
        return is_group == 1;
    }

    public int getIs_group() {
        return is_group;
    }

    public void setIs_group(int is_group) {
        this.is_group = is_group;
    }

    public ArrayList<Label> getGoodsLabels() {
        return goodsLabels;
    }

    public void setGoodsLabels(ArrayList<Label> goodsLabels) {
        this.goodsLabels = goodsLabels;
    }

    public String getWarehouse_id() {
        return warehouse_id;
    }

    public void setWarehouse_id(String warehouse_id) {
        this.warehouse_id = warehouse_id;
    }

    public int getTagType() {
        return tagType;
    }

    /**
     * tagType 1 and 2 give fixed labels, 3 gives the warehouse name, and any other value,
     * including 0, gives an empty string, so the result is never null.
     */
    public String getTagStr() {
        if (tagType == 1) {
            return "好礼仓";
        } else if (tagType == 2) {
            return "奥莱仓";
        } else if (tagType == 3) {
            return getWarehouseName();
        }
        return "";
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    /**
     * StringUtils.isEmpty covers both null and empty names and maps them to "".
     */
    public String getWarehouseName() {
        return StringUtils.isEmpty(warehouseName) ? "" : warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getCost_price() {
        return cost_price;
    }

    public String getPlus_price() {
        return plus_price;
    }

    public String getSell_num() {
        return sell_num;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getCommission() {
        return commission;
    }

    public String getDis_price() {
        return dis_price;
    }

    public void setDis_price(String dis_price) {
        this.dis_price = dis_price;
    }

    /**
     * One label attached to a goods item, holding only its name.
     */
    public static class Label {
        String name; // 标签名称

        public Label(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
