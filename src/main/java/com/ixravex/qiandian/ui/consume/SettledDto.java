/*
 * Carries one shop's id, name, logo, address, distance range and reply_total_point, all as
 * Strings. Only id, name and logo have setters, so code in this class never writes the other
 * three.
 */
package com.ixravex.qiandian.ui.consume;

import java.io.Serializable;

/**
 * A service shop in a list. Serializable: it travels as the "data" intent extra.
 */
public class SettledDto implements Serializable {
    private String id;
    private String name;
    private String logo;
    private String address;
    private String distanceRange;
    /**
     * Read through getReply_total_point, which keeps the underscore of the field name.
     */
    private String reply_total_point;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getAddress() {
        return address;
    }

    public String getDistanceRange() {
        return distanceRange;
    }

    public String getReply_total_point() {
        return reply_total_point;
    }
}
