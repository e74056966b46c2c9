/*
 * Read-only share data for an activity: title, image, activity URL, app id and a
 * compatibleLowerVersion value, set only through deserialization.
 */
package com.ixravex.qiandian.model;

public class ShareAct {

    private String shareTitle;
    private String shareImage;
    private String activityUrl;
    private String appId;
    private String compatibleLowerVersion;

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareImage() {
        return shareImage;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public String getAppId() {
        return appId;
    }

    public String getCompatibleLowerVersion() {
        return compatibleLowerVersion;
    }
}
