/*
 * One newcomer-activity entry: a type code, a first flag, list and detail images, and title,
 * subtitle and detail text.
 */
package com.ixravex.qiandian.bean;

public class Newcomer {

    /**
     * type and first are primitives, so a missing value reads as 0 and false rather than null.
     */
    private int type;
    private boolean first;
    private String img;
    private String detailImg;
    private String activityTitle;
    private String activitySubTitle;
    private String activityDetail;

    public int getType() {
        return type;
    }

    public boolean isFirst() {
        return first;
    }

    public String getImg() {
        return img;
    }

    public String getDetailImg() {
        return detailImg;
    }

    public String getActivityTitle() {
        return activityTitle;
    }

    public String getActivitySubTitle() {
        return activitySubTitle;
    }

    public String getActivityDetail() {
        return activityDetail;
    }
}
