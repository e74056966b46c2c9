package com.ixravex.qiandian.bean;

/**
 * Home goods tab. custom 0 shows title as text, otherwise iconImage.
 */
public class HomeTab {

    private String title;
    private String iconImage;
    private int custom;

    public String getTitle() {
        return title;
    }

    public String getIconImage() {
        return iconImage;
    }

    public int getCustom() {
        return custom;
    }
}
