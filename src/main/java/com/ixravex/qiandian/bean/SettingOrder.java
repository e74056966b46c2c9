/*
 * Holds five order-screen display strings, one color and four images, for Java serialization. Each
 * has a plain getter and setter that store and return the value unchanged.
 */
package com.ixravex.qiandian.bean;

import java.io.Serializable;

public class SettingOrder  implements Serializable {

    /**
     * Unlike SettingHomeTab's color getters, getAppDetailColor applies no default, so an unset
     * color reads as null.
     */
    private String appDetailColor;
    private String appDetailTopImage;
    private String orderTopImage;
    private String refundTopImage;
    /**
     * Every field here is null on a new object until its setter runs.
     */
    private String uniDetailTopImage;

    public String getAppDetailColor() {
        return appDetailColor;
    }

    public void setAppDetailColor(String appDetailColor) {
        this.appDetailColor = appDetailColor;
    }

    public String getAppDetailTopImage() {
        return appDetailTopImage;
    }

    public void setAppDetailTopImage(String appDetailTopImage) {
        this.appDetailTopImage = appDetailTopImage;
    }

    public String getOrderTopImage() {
        return orderTopImage;
    }

    public void setOrderTopImage(String orderTopImage) {
        this.orderTopImage = orderTopImage;
    }

    public String getRefundTopImage() {
        return refundTopImage;
    }

    public void setRefundTopImage(String refundTopImage) {
        this.refundTopImage = refundTopImage;
    }

    public String getUniDetailTopImage() {
        return uniDetailTopImage;
    }

    public void setUniDetailTopImage(String uniDetailTopImage) {
        this.uniDetailTopImage = uniDetailTopImage;
    }
}
