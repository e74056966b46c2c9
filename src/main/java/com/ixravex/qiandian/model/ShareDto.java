/*
 * Holds share texts and links (title, content, two image fields, link, file URL), an expired flag,
 * and two further text strings, invitationFloatFrameDesc and consumptionCoupons. Each field is a
 * plain value with its own getter and setter, and nothing is derived.
 */
package com.ixravex.qiandian.model;

public class ShareDto {


    /**
     * share_content : 54
     */

    private String share_title;
    private String share_content;
    private String share_image_url;
    private String share_link;
    /**
     * This is separate from share_image_url: each has its own accessors and neither falls back to
     * the other.
     */
    private String share_img;
    private String file_url;
    /**
     * Primitive, so it stays false when never set.
     */
    private boolean expired;//  邀请窗口是否过期
    private String invitationFloatFrameDesc;

    public String getInvitationFloatFrameDesc() {
        return invitationFloatFrameDesc;
    }

    public void setInvitationFloatFrameDesc(String invitationFloatFrameDesc) {
        this.invitationFloatFrameDesc = invitationFloatFrameDesc;
    }

    public boolean isExpired() {
        return expired;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public String getConsumptionCoupons() {
        return consumptionCoupons;
    }

    public void setConsumptionCoupons(String consumptionCoupons) {
        this.consumptionCoupons = consumptionCoupons;
    }

    /**
     * Declared after its accessors; the position of a field in the source has no effect on them.
     */
    private String consumptionCoupons; // 邀请文案


    public String getShare_img() {
        return share_img;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_content() {
        return share_content;
    }

    public String  getShare_image_url() {
        return share_image_url;
    }

    public String  getShare_link() {
        return share_link;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public void setShare_image_url(String share_image_url) {
        this.share_image_url = share_image_url;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

}
