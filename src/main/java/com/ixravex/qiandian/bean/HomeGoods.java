/*
 * Goods entry for home lists that accepts two sets of field names, such as id or goodsId and price
 * or goodsPrice, with getters that return the first non-empty one.
 */
package com.ixravex.qiandian.bean;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;

public class HomeGoods implements Serializable {

    private String id;
    private String image_url;
    private String price;
    private String dis_price;
    private String goodsLabelImg;

    private String goodsId;
    private String imgUrl;
    private String goodsPrice;
    private String cover;
    private String groupPrice;

    public void setId(String id) {
        this.id = id;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setDis_price(String dis_price) {
        this.dis_price = dis_price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setGoodsLabelImg(String goodsLabelImg) {
        this.goodsLabelImg = goodsLabelImg;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    /**
     * Tries id, then goodsId, counting null and "" as empty; with neither set it returns "" rather
     * than null.
     */
    public String getId() {
        if (!StringUtils.isEmpty(id)) {
            return id;
        }

        if (!StringUtils.isEmpty(goodsId)) {
            return goodsId;
        }
        return "";
    }

    /**
     * No fallback: dis_price is returned as stored, null included.
     */
    public String getDis_price() {
        return dis_price;
    }

    /**
     * Checks price, goodsPrice, then groupPrice in that order, so price "" with goodsPrice "9.90"
     * gives "9.90"; with all three empty it returns "0.00".
     */
    public String getPrice() {
        if (!StringUtils.isEmpty(price)) {
            return price;
        }
        if (!StringUtils.isEmpty(goodsPrice)) {
            return goodsPrice;
        }
        if (!StringUtils.isEmpty(groupPrice)) {
            return groupPrice;
        }
        return "0.00";
    }

    /**
     * Order is imgUrl, image_url, then cover, ending in "" when all three are empty.
     */
    public String getImgUrl() {
        if (!StringUtils.isEmpty(imgUrl)) {
            return imgUrl;
        }
        if (!StringUtils.isEmpty(image_url)) {
            return image_url;
        }
        if (!StringUtils.isEmpty(cover)) {
            return cover;
        }
        return "";
    }

    public String getGoodsLabelImg() {
        return goodsLabelImg;
    }
}
