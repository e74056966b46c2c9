/*
 * Carries the display settings of one activity page: background image, theme and top colours, a
 * top area whose content is read as text when topType is 1, and an optional list of per-category
 * style entries. Nearly every member is a plain getter or setter; IsText and
 * ActivityCategory.getTextColor are the two that compute a value. Both the outer class and the
 * nested category class are Serializable, so a whole setting, categories included, can go through
 * Java serialization.
 */
package com.ixravex.qiandian.bean;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class ActPageSetting implements Serializable {

    private String activity;
    private String activityId;
    private String backgroundImage;
    /**
     * Kept as an int code rather than a boolean; nothing in this class reads it, so its meaning is
     * set by the code that consumes it.
     */
    private int categorySwitch;
    private String id;
    private String themeColor;
    private int themeStyle;
    private String topColor;
    /**
     * Read by IsText: the value 1 marks the top content as text, and any other value, including
     * the default 0 for a setting never given one, makes IsText return false.
     */
    private int topType;
    private String topContent;
    private int isOpen;
    /**
     * Holds ActivityCategory entries, which must stay Serializable too, since a list element that
     * is not would make serializing this object fail with NotSerializableException. The getter
     * hands back this same list, not a copy.
     */
    private ArrayList<ActivityCategory> activityCategorys;


    /**
     * Derived only from topType and not from topContent, so it can be true while topContent is
     * null or empty.
     */
    public boolean IsText() {
        return topType == 1;
    }

    public int getTopType() {
        return topType;
    }

    public void setTopType(int topType) {
        this.topType = topType;
    }

    public String getTopContent() {
        return topContent;
    }

    public void setTopContent(String topContent) {
        this.topContent = topContent;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public int getCategorySwitch() {
        return categorySwitch;
    }

    public void setCategorySwitch(int categorySwitch) {
        this.categorySwitch = categorySwitch;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public int getThemeStyle() {
        return themeStyle;
    }

    public void setThemeStyle(int themeStyle) {
        this.themeStyle = themeStyle;
    }

    public String getTopColor() {
        return topColor;
    }

    public void setTopColor(String topColor) {
        this.topColor = topColor;
    }

    public ArrayList<ActivityCategory> getActivityCategorys() {
        return activityCategorys;
    }

    public void setActivityCategorys(ArrayList<ActivityCategory> activityCategorys) {
        this.activityCategorys = activityCategorys;
    }

    /**
     * Styling for one category of the page, with its own background, text, top and theme colours;
     * its time fields are longs and its sort key is a string.
     */
    public static class ActivityCategory implements Serializable {

        private String activitySettingsId;
        private String backgroundImage;
        private long createTime;
        private String goodsCategoryId;
        private String id;
        private String name;
        private String sort;
        private String textColor;
        private String topColor;
        private String themeColor;
        private long updateTime;

        public String getThemeColor() {
            return themeColor;
        }

        public void setThemeColor(String themeColor) {
            this.themeColor = themeColor;
        }

        public String getActivitySettingsId() {
            return activitySettingsId;
        }

        public void setActivitySettingsId(String activitySettingsId) {
            this.activitySettingsId = activitySettingsId;
        }

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public void setBackgroundImage(String backgroundImage) {
            this.backgroundImage = backgroundImage;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getGoodsCategoryId() {
            return goodsCategoryId;
        }

        public void setGoodsCategoryId(String goodsCategoryId) {
            this.goodsCategoryId = goodsCategoryId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        /**
         * Falls back to white when no colour is stored: StringUtils.isEmpty treats both null and
         * "" as empty, so setTextColor(null) and setTextColor("") both make this return "#FFFFFF",
         * while "#333333" is returned as is. The field itself is not changed.
         */
        public String getTextColor() {
            return StringUtils.isEmpty(textColor)?"#FFFFFF":textColor;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public String getTopColor() {
            return topColor;
        }

        public void setTopColor(String topColor) {
            this.topColor = topColor;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }


}
