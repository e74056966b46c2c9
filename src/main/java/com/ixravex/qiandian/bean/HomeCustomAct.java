/*
 * Pop-up activity data: an id, an image, an int target code and a business id, all read-only.
 */
package com.ixravex.qiandian.bean;

/**
 * Home pop-up activity. activityUrl: 1 activity goods list (businessId), 2 seckill, 3 group buy.
 */
public class HomeCustomAct {

    private String id;
    private String activityImg;
    /**
     * Reads 0 when absent; codes outside 1 to 3 have no listed target.
     */
    private int activityUrl;
    private String businessId;

    public String getId() {
        return id;
    }

    public String getActivityImg() {
        return activityImg;
    }

    public int getActivityUrl() {
        return activityUrl;
    }

    public String getBusinessId() {
        return businessId;
    }
}
