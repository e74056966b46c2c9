/*
 * Share data for the group-buy home. It holds display fields (title, image, both prices, sales,
 * background image) and the values a share needs (shareTitle, shareImage, url, appId,
 * compatibleLowerVersion). All are read-only strings that are null when absent.
 */
package com.ixravex.qiandian.bean;

public class CollageHomeShare {

    private String title;
    private String image;
    private String goodsPrice;
    private String groupPrice;
    private String sales;
    private String wxBgImage;
    private String shareTitle;
    private String shareImage;
    private String url;
    /**
     * appId and compatibleLowerVersion are passed through as text; this class neither checks nor
     * parses them.
     */
    private String appId;
    private String compatibleLowerVersion;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public String getSales() {
        return sales;
    }

    public String getWxBgImage() {
        return wxBgImage;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareImage() {
        return shareImage;
    }

    public String getUrl() {
        return url;
    }

    public String getAppId() {
        return appId;
    }

    public String getCompatibleLowerVersion() {
        return compatibleLowerVersion;
    }
}
