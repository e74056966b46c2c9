/*
 * Holds a group-buy goods detail reply: media, prices, group settings, recent comments, sales and
 * stock, plus two client-side values. Everything except love and currentProduct is only read.
 * Those two have setters, so they can change on the same instance after it is loaded, while the
 * rest stays as received.
 */
package com.ixravex.qiandian.bean;

import com.ixravex.qiandian.model.ImageDto;
import com.ixravex.qiandian.ui.consume.SkuDto;
import com.ixravex.qiandian.ui.order.Comment;
import java.util.ArrayList;

/**
 * Group-buy goods detail. currentProduct is the sku picked in the spec dialog.
 */
public class CollageDetail {

    private String goodsId;
    private String title;
    private String description;
    private String icon;
    private String video;
    private String videoImg;
    /**
     * Gallery images are plain strings, while detailImages below wraps each entry in ImageDto.
     */
    private ArrayList<String> images;
    private ArrayList<ImageDto> detailImages;
    /**
     * goodsPrice and groupPrice are strings, so comparing or summing them requires parsing first.
     * Each is null when absent.
     */
    private String goodsPrice;
    private String groupPrice;
    /**
     * groupNum is an int here, unlike the string groupNum in CollageGoods; it reads 0 when absent.
     */
    private int groupNum;
    private String groupName;
    private String groupRule;
    /**
     * joinNum, commentNum, sellNum and stockNum are strings as well, so they stay null rather than
     * 0 when missing.
     */
    private String joinNum;
    private String commentNum;
    private ArrayList<Comment> newComments;
    private String sellNum;
    private String stockNum;
    private String spuDesciption;
    private String tagStr;
    private int tagType;
    private int type;
    private int status;
    private long endTime;
    private boolean specs;
    private boolean love;
    /**
     * Null until setCurrentProduct is called; the class never derives it from the other fields.
     */
    private SkuDto currentProduct;

    public String getGoodsId() {
        return goodsId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getIcon() {
        return icon;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public ArrayList<ImageDto> getDetailImages() {
        return detailImages;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupRule() {
        return groupRule;
    }

    public String getJoinNum() {
        return joinNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public ArrayList<Comment> getNewComments() {
        return newComments;
    }

    public String getSellNum() {
        return sellNum;
    }

    public String getStockNum() {
        return stockNum;
    }

    public String getSpuDesciption() {
        return spuDesciption;
    }

    public String getTagStr() {
        return tagStr;
    }

    public int getTagType() {
        return tagType;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isSpecs() {
        return specs;
    }

    public boolean getLove() {
        return love;
    }

    /**
     * Changes only this instance; nothing here sends the change anywhere.
     */
    public void setLove(boolean love) {
        this.love = love;
    }

    public SkuDto getCurrentProduct() {
        return currentProduct;
    }

    /**
     * Accepts null, which clears the chosen sku.
     */
    public void setCurrentProduct(SkuDto currentProduct) {
        this.currentProduct = currentProduct;
    }
}
