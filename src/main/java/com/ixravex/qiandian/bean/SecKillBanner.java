/*
 * Read-only holder for one seckill advert: the image to show, plus the link, title and project id
 * that a tap passes on.
 */
package com.ixravex.qiandian.bean;

/**
 * Seckill page advert. Same fields as BannerDto: link, title and project_id are handed to
 * BannerClickUtil.bannerClick.
 */
public class SecKillBanner {

    /**
     * image_url binds only to a key with this exact snake_case spelling, unlike the imgUrl used by
     * SecKillGoods.
     */
    private String image_url;
    private String link;
    private String title;
    private String project_id;

    public String getImage_url() {
        return image_url;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getProject_id() {
        return project_id;
    }
}
