/*
 * Read-only holder for the home floating ball, filled by field name.
 */
package com.ixravex.qiandian.bean;

/**
 * Floating ball on home: its image, and where a tap goes (a banner link code with its title and
 * target, as BannerClickUtil.bannerClick takes them).
 */
public class SuspendBall {

    private String img;
    private String link;
    private String title;
    /**
     * projectId is camelCase here, unlike project_id in SecKillBanner, so the JSON key must match
     * this spelling exactly.
     */
    private String projectId;

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    public String getProjectId() {
        return projectId;
    }
}
