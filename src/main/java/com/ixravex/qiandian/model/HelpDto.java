/*
 * Read-only help entry used by both the help list and its detail.
 */
package com.ixravex.qiandian.model;

/**
 * A help manual entry; the list carries id, title and icon, the detail also the content (HTML).
 */
public class HelpDto {

    private String id;
    private String title;
    private String icon;
    /**
     * Since list replies carry no content, it stays null until the detail reply is read.
     */
    private String content;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }
}
