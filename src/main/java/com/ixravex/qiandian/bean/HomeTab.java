/*
 * Tab data: id, title, icon image and a custom flag, all read-only.
 */
package com.ixravex.qiandian.bean;

/**
 * Home goods tab. id picks the list: "-1" recommended goods, "-2" special-price goods, any other
 * value the goods of that activity. custom 0 shows title as text, otherwise iconImage.
 */
public class HomeTab {

    private String id;
    private String title;
    private String iconImage;
    /**
     * Reads 0 when absent, which under the rule above shows the title as text.
     */
    private int custom;

    public String getId() {
        return id;
    }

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
