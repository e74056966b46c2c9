/*
 * Holds two string settings and a String id for Java serialization. Each has a plain getter and
 * setter that store and return the value unchanged.
 */
package com.ixravex.qiandian.bean;

import java.io.Serializable;

public class SettingCollageMore implements Serializable {

    private String pageBkImage;
    private String interactiveColor;
    private String id;

    public String getPageBkImage() {
        return pageBkImage;
    }

    public void setPageBkImage(String pageBkImage) {
        this.pageBkImage = pageBkImage;
    }

    public String getInteractiveColor() {
        return interactiveColor;
    }

    public void setInteractiveColor(String interactiveColor) {
        this.interactiveColor = interactiveColor;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
