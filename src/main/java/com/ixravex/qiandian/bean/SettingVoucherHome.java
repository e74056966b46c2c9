/*
 * Carries the look of a voucher home screen: navigation bar kind and content, category font
 * colours, theme and navigation colours, a top image, voucher background and font colour, plus an
 * id and a type number. Every member is a plain getter or setter except IsText, which derives a
 * yes or no answer from navigationBarType. Each field is an int or a String, so the Serializable
 * marker lets standard Java serialization write an instance whole.
 */
package com.ixravex.qiandian.bean;

import java.io.Serializable;

public class SettingVoucherHome implements Serializable {
    /**
     * IsText reads this on every call and caches nothing, so setNavigationBarType changes its
     * answer at once.
     */
    private int navigationBarType;
    private String navigationBarContent;
    private String classificationFontCheckedColor;
    private String classificationFontUncheckedColor;
    private int id;
    private String navigationBarColor;
    private String themeColor;
    private String topImage;
    private int type;
    private String voucherBackgroundImage;
    private String voucherFontColor;

    /**
     * True only when navigationBarType is exactly 1. The int defaults to 0, so a fresh instance
     * answers false, and values such as 2 or -1 also give false. The capitalised name does not
     * follow the isXxx getter pattern.
     */
    public boolean IsText() {
        return navigationBarType == 1;
    }

    public int getNavigationBarType() {
        return navigationBarType;
    }

    public void setNavigationBarType(int navigationBarType) {
        this.navigationBarType = navigationBarType;
    }

    public String getNavigationBarContent() {
        return navigationBarContent;
    }

    public void setNavigationBarContent(String navigationBarContent) {
        this.navigationBarContent = navigationBarContent;
    }

    public String getClassificationFontCheckedColor() {
        return classificationFontCheckedColor;
    }

    public void setClassificationFontCheckedColor(String classificationFontCheckedColor) {
        this.classificationFontCheckedColor = classificationFontCheckedColor;
    }

    public String getClassificationFontUncheckedColor() {
        return classificationFontUncheckedColor;
    }

    public void setClassificationFontUncheckedColor(String classificationFontUncheckedColor) {
        this.classificationFontUncheckedColor = classificationFontUncheckedColor;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNavigationBarColor() {
        return navigationBarColor;
    }

    public void setNavigationBarColor(String navigationBarColor) {
        this.navigationBarColor = navigationBarColor;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public String getTopImage() {
        return topImage;
    }

    public void setTopImage(String topImage) {
        this.topImage = topImage;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getVoucherBackgroundImage() {
        return voucherBackgroundImage;
    }

    public void setVoucherBackgroundImage(String voucherBackgroundImage) {
        this.voucherBackgroundImage = voucherBackgroundImage;
    }

    public String getVoucherFontColor() {
        return voucherFontColor;
    }

    public void setVoucherFontColor(String voucherFontColor) {
        this.voucherFontColor = voucherFontColor;
    }
}
