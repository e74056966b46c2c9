/*
 * Holds one banner's image URL and its click fields, behind getters only. The no-argument
 * constructor leaves every field null.
 */
package com.ixravex.qiandian.ui.consume;

/**
 * One banner picture. link, title and project_id are handed to BannerClickUtil.bannerClick;
 * BannerDto(String) wraps a bare image URL with no link.
 */
public class BannerDto {
    private String image_url;
    private String link;
    private String title;
    private String project_id;

    public BannerDto() {
    }

    /**
     * Only image_url is set, so link, title and project_id stay null.
     */
    public BannerDto(String image_url) {
        this.image_url = image_url;
    }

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
