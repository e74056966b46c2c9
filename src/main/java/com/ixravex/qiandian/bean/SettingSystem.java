/*
 * Holds one set of string settings for screen appearance: colours, icon and image references, and
 * an account image with its link. Every field starts null and changes only through its setter,
 * which stores the argument as given with no check of format or emptiness. Each getter hands back
 * the stored reference unchanged. There is no other logic, so code that reads a field must handle
 * null or empty values itself.
 */
package com.ixravex.qiandian.bean;

/**
 * Only the implicit no-argument constructor exists, so an instance starts empty and is filled
 * field by field; nothing checks that every field was set.
 */
public class SettingSystem {
    /**
     * Colours are kept as plain strings and never parsed here, so an unusable colour text only
     * shows up where it is later applied.
     */
    private String avatarBorderColor;
    private String backgroundColor;
    private String cuLayerColor;
    private String defaultAvatar;
    private String inputServiceIcon;
    private String labelLayerColor;
    private String msgIcon;
    private String msgRedDotIcon;
    private String scanIcon;
    private String setIcon;
    private String topImage;
    private String topTypefaceColor;
    private String uniNavigationColor;
    /**
     * These two fields work the same way as the rest: each is a stored string with one getter and
     * one setter.
     */
    private String officialAccountImg;
    private String officialAccountUrl;
    /**
     * Returns null when the setter was never called or was called with null.
     */
    public String getOfficialAccountImg() {
        return officialAccountImg;
    }

    public void setOfficialAccountImg(String officialAccountImg) {
        this.officialAccountImg = officialAccountImg;
    }

    public String getOfficialAccountUrl() {
        return officialAccountUrl;
    }

    public void setOfficialAccountUrl(String officialAccountUrl) {
        this.officialAccountUrl = officialAccountUrl;
    }

    public String getAvatarBorderColor() {
        return avatarBorderColor;
    }

    public void setAvatarBorderColor(String avatarBorderColor) {
        this.avatarBorderColor = avatarBorderColor;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getCuLayerColor() {
        return cuLayerColor;
    }

    public void setCuLayerColor(String cuLayerColor) {
        this.cuLayerColor = cuLayerColor;
    }

    public String getDefaultAvatar() {
        return defaultAvatar;
    }

    public void setDefaultAvatar(String defaultAvatar) {
        this.defaultAvatar = defaultAvatar;
    }

    public String getInputServiceIcon() {
        return inputServiceIcon;
    }

    public void setInputServiceIcon(String inputServiceIcon) {
        this.inputServiceIcon = inputServiceIcon;
    }

    public String getLabelLayerColor() {
        return labelLayerColor;
    }

    public void setLabelLayerColor(String labelLayerColor) {
        this.labelLayerColor = labelLayerColor;
    }

    public String getMsgIcon() {
        return msgIcon;
    }

    public void setMsgIcon(String msgIcon) {
        this.msgIcon = msgIcon;
    }

    public String getMsgRedDotIcon() {
        return msgRedDotIcon;
    }

    public void setMsgRedDotIcon(String msgRedDotIcon) {
        this.msgRedDotIcon = msgRedDotIcon;
    }

    public String getScanIcon() {
        return scanIcon;
    }

    public void setScanIcon(String scanIcon) {
        this.scanIcon = scanIcon;
    }

    public String getSetIcon() {
        return setIcon;
    }

    public void setSetIcon(String setIcon) {
        this.setIcon = setIcon;
    }

    /**
     * The name matches SettingVoucherHome.getTopImage, but each class stores its own value and
     * nothing here links the two.
     */
    public String getTopImage() {
        return topImage;
    }

    public void setTopImage(String topImage) {
        this.topImage = topImage;
    }

    public String getTopTypefaceColor() {
        return topTypefaceColor;
    }

    public void setTopTypefaceColor(String topTypefaceColor) {
        this.topTypefaceColor = topTypefaceColor;
    }

    public String getUniNavigationColor() {
        return uniNavigationColor;
    }

    public void setUniNavigationColor(String uniNavigationColor) {
        this.uniNavigationColor = uniNavigationColor;
    }
}
