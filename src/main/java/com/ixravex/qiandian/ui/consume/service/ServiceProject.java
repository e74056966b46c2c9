/*
 * Carries one listed project's id, title, image URL, prices, sell count and state, all as Strings
 * and none parsed here, plus the Service it belongs to. There are getters only, so nothing in this
 * class changes an instance.
 */
package com.ixravex.qiandian.ui.consume.service;

/**
 * A service project in a list, with the shop that offers it.
 */
public class ServiceProject {
    private String id;
    private String title;
    private String image_url;
    private String price;
    private String plus_price;
    private String sell_num;
    private String state;
    private Service service;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getPrice() {
        return price;
    }

    public String getPlus_price() {
        return plus_price;
    }

    public String getSell_num() {
        return sell_num;
    }

    public String getState() {
        return state;
    }

    public Service getService() {
        return service;
    }
}
