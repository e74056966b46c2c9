/*
 * Read-only goods row of a seckill session: id, name, image, the regular price, the lowest seckill
 * price and stock figures.
 */
package com.ixravex.qiandian.bean;

public class SecKillGoods {

    private String goodsId;
    private String goodsName;
    private String imgUrl;
    private String goodsPrice;
    private String minSecKillPrice;
    /**
     * residueStock is a string while dealNum and stock are ints, so a missing count reads as 0 but
     * a missing residueStock reads as null.
     */
    private String residueStock;
    private int dealNum;
    private int stock;

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getMinSecKillPrice() {
        return minSecKillPrice;
    }

    public String getResidueStock() {
        return residueStock;
    }

    public int getDealNum() {
        return dealNum;
    }

    public int getStock() {
        return stock;
    }
}
