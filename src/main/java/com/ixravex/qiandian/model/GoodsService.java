/*
 * Read-only title, content and icon, all strings, with getters only and no logic.
 */
package com.ixravex.qiandian.model;

public class GoodsService {

    private String title;
    private String content;
    private String icon;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }
}
