/*
 * Holds a single content string with a plain getter and setter.
 */
package com.ixravex.qiandian.bean;

public class CouponInstructions {

    String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
