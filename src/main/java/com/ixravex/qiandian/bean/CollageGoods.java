/*
 * One group-buy list item: cover, name, label image, normal and group prices, group size, stock
 * and sales. All fields are read-only and mostly strings; groupStock and type are ints and read 0
 * when absent.
 */
package com.ixravex.qiandian.bean;

public class CollageGoods {

    private String id;
    private String cover;
    private String goodsname;
    private String goodsLabelImg;
    private String goodsPrice;
    private String groupPrice;
    /**
     * Group size is a String here, so comparing it with CollageDetail's int groupNum needs
     * parsing.
     */
    private String groupNum;
    private int groupStock;
    private String sales;
    private int type;

    public String getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public String getGoodsLabelImg() {
        return goodsLabelImg;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public String getGroupNum() {
        return groupNum;
    }

    public int getGroupStock() {
        return groupStock;
    }

    public String getSales() {
        return sales;
    }

    public int getType() {
        return type;
    }
}
