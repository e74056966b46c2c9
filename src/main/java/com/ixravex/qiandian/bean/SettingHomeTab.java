/*
 * Holds bottom-tab styling for Java serialization: three color strings and a list of
 * AppBottomNavigationsBean entries that describe the tabs. Each color getter falls back to a fixed
 * hex color when the stored value is empty. The setters store whatever they receive, so the
 * fallback happens on every read, not on write. A stored empty string stays empty and is replaced
 * only in what the getter returns. The nested bean is a plain record with no fallbacks of its own.
 */
package com.ixravex.qiandian.bean;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class SettingHomeTab implements Serializable {

    private String backgroundColor;
    private String defaultTextColor;
    private String selectTextColor;
    private ArrayList<AppBottomNavigationsBean> appBottomNavigations;

    public String getBackgroundColor() {
        // For example, a null or "" backgroundColor reads as "#FFFFFF", while "#000000" is
        // returned unchanged.
        return StringUtils.isEmpty(backgroundColor) ? "#FFFFFF" : backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getDefaultTextColor() {
        return StringUtils.isEmpty(defaultTextColor) ? "#333333" : defaultTextColor;
    }

    public void setDefaultTextColor(String defaultTextColor) {
        this.defaultTextColor = defaultTextColor;
    }

    public String getSelectTextColor() {
        // Follows the same fallback rule as the other two color getters, with its own default.
        // None of the getters checks that a non-empty value is a valid color.
        return StringUtils.isEmpty(selectTextColor) ? "#FBBC3A" : selectTextColor;
    }

    public void setSelectTextColor(String selectTextColor) {
        this.selectTextColor = selectTextColor;
    }

    /**
     * There is no fallback here: this returns null when nothing was set, unlike the color getters.
     */
    public ArrayList<AppBottomNavigationsBean> getAppBottomNavigations() {
        return appBottomNavigations;
    }

    public void setAppBottomNavigations(ArrayList<AppBottomNavigationsBean> appBottomNavigations) {
        this.appBottomNavigations = appBottomNavigations;
    }

    /**
     * Describes one bottom-navigation entry. Its defaultSwitch and selectSwitch are kept as ints
     * beside the icon and image strings, with no helper that reads them as booleans.
     */
    public static class AppBottomNavigationsBean implements Serializable{

        private int bottomNavigationId;
        private long createTime;
        private String defaultIcon;
        private int defaultSwitch;
        private int id;
        private String name;
        private String secondImage;
        private String selectImage;
        private int selectSwitch;
        private int type;
        private long updateTime;

        public int getBottomNavigationId() {
            return bottomNavigationId;
        }

        public void setBottomNavigationId(int bottomNavigationId) {
            this.bottomNavigationId = bottomNavigationId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getDefaultIcon() {
            return defaultIcon;
        }

        public void setDefaultIcon(String defaultIcon) {
            this.defaultIcon = defaultIcon;
        }

        public int getDefaultSwitch() {
            return defaultSwitch;
        }

        public void setDefaultSwitch(int defaultSwitch) {
            this.defaultSwitch = defaultSwitch;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSecondImage() {
            return secondImage;
        }

        public void setSecondImage(String secondImage) {
            this.secondImage = secondImage;
        }

        public String getSelectImage() {
            return selectImage;
        }

        public void setSelectImage(String selectImage) {
            this.selectImage = selectImage;
        }

        public int getSelectSwitch() {
            return selectSwitch;
        }

        public void setSelectSwitch(int selectSwitch) {
            this.selectSwitch = selectSwitch;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }
    }
}
