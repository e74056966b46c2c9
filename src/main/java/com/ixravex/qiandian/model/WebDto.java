/*
 * Holds a title and a link, exposed only through getters.
 */
package com.ixravex.qiandian.model;

public class WebDto {
    private String title;
    private String link;

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
