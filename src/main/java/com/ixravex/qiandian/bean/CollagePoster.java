/*
 * Data for a group-buy share poster: title, goods image, user avatar, poster image, both prices
 * and a url. All are read-only strings, null when absent.
 */
package com.ixravex.qiandian.bean;

public class CollagePoster {

    private String title;
    private String image;
    private String avatar;
    /**
     * Held apart from image, so the goods picture and the poster picture can differ.
     */
    private String posterImage;
    private String goodsPrice;
    private String groupPrice;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPosterImage() {
        return posterImage;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public String getUrl() {
        return url;
    }
}
