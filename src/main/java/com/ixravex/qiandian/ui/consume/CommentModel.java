/*
 * A read-only carrier for one page of comments. The good, bad and image counts are strings, and
 * listItems holds this page's Comment entries.
 */
package com.ixravex.qiandian.ui.consume;

import com.ixravex.qiandian.ui.order.Comment;

import java.util.ArrayList;

/**
 * One page of goods or project comments with the counts shown on the filter tabs.
 */
public class CommentModel {
    private String goodCount;
    private String badCount;
    private String imageCount;
    /**
     * Not initialized here, so it is null unless it is filled in. getListItems returns the list
     * itself.
     */
    private ArrayList<Comment> listItems;

    public String getGoodCount() {
        return goodCount;
    }

    public String getBadCount() {
        return badCount;
    }

    public String getImageCount() {
        return imageCount;
    }

    public ArrayList<Comment> getListItems() {
        return listItems;
    }
}
