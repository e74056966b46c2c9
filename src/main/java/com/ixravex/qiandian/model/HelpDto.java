package com.ixravex.qiandian.model;

public class HelpDto {

    private String title;
    private String icon;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }
}
