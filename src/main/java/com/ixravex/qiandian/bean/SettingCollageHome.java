/*
 * Holds four string settings and an int id for Java serialization. Each field has a plain getter
 * and setter with no checks or defaults.
 */
package com.ixravex.qiandian.bean;

import java.io.Serializable;

public class SettingCollageHome implements Serializable {

    private String imageBgImage;
    private String bgColor;
    private String categoryColor;
    private String groupRule;
    /**
     * The id is an int here, while SettingCollageMore keeps its id as a String, so comparing the
     * two needs a conversion.
     */
    private int id;

    public String getImageBgImage() {
        return imageBgImage;
    }

    public void setImageBgImage(String imageBgImage) {
        this.imageBgImage = imageBgImage;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getCategoryColor() {
        return categoryColor;
    }

    public void setCategoryColor(String categoryColor) {
        this.categoryColor = categoryColor;
    }

    public String getGroupRule() {
        return groupRule;
    }

    public void setGroupRule(String groupRule) {
        this.groupRule = groupRule;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
