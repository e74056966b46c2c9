/*
 * Read-only share payload: title, description, logo, page, app id and a compatibleLowerVersion
 * value.
 */
package com.ixravex.qiandian.model;

public class ShareMin {

    private String title;
    private String desc;
    private String logo;
    private String page;
    /**
     * The key here is lowercase appid, unlike appId in ShareAct, so each class binds only to its
     * own spelling.
     */
    private String appid;
    private String compatibleLowerVersion;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getLogo() {
        return logo;
    }

    public String getPage() {
        return page;
    }

    public String getAppid() {
        return appid;
    }

    public String getCompatibleLowerVersion() {
        return compatibleLowerVersion;
    }
}
