/*
 * A read-only carrier of one activity entry: its title, subhead and image for display, an open
 * flag, and the three click fields.
 */
package com.ixravex.qiandian.ui.consume;

/**
 * One activity entry. action, extra and url are handed to BannerClickUtil.higoClick.
 */
public class ActDto {
    private String title;
    private String subhead;
    private String img;
    private String action;
    private String extra;
    private String url;
    /**
     * A primitive, so an entry that never sets it reads false.
     */
    private boolean open;

    public String getTitle() {
        return title;
    }

    public String getSubhead() {
        return subhead;
    }

    public String getImg() {
        return img;
    }

    public String getAction() {
        return action;
    }

    public String getExtra() {
        return extra;
    }

    public String getUrl() {
        return url;
    }

    public boolean isOpen() {
        return open;
    }
}
