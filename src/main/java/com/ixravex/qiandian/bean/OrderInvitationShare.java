/*
 * Read-only holder for a shareable mini-program card: title, image, page path, app id and a
 * compatibleLowerVersion value, all exposed only through getters.
 */
package com.ixravex.qiandian.bean;

/**
 * Mini-program card for sharing one goods of a paid order (InvitationByOrderActivity). url is the
 * page path inside the mini program and appId its original id.
 */
public class OrderInvitationShare {

    private String title;
    private String image;
    private String url;
    private String appId;
    /**
     * With no setter or constructor, these fields can only be written by a deserializer that sets
     * fields directly.
     */
    private String compatibleLowerVersion;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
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
