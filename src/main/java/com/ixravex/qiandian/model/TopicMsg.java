/*
 * Wraps one integer news indicator. isHaveNews treats any nonzero value, including a negative one,
 * as true.
 */
package com.ixravex.qiandian.model;

public class TopicMsg {

    private int haveNews;

    public int getHaveNews() {
        return haveNews;
    }

    public void setHaveNews(int haveNews) {
        this.haveNews = haveNews;
    }

    public boolean isHaveNews() {
        return haveNews !=0;
    }

}
