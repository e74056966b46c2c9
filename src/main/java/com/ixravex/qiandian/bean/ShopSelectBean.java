/*
 * Groups three lists of SelectTypeBean entries, for distance, service industry and service order.
 * Each list starts null. Each setter keeps the list passed in rather than a copy, so later changes
 * to that list, or to the list a getter returns, show up in this object.
 */
package com.ixravex.qiandian.bean;

import java.util.ArrayList;

public class ShopSelectBean {
    private ArrayList<SelectTypeBean> distance;
    private ArrayList<SelectTypeBean> serviceIndustry;
    private ArrayList<SelectTypeBean> serviceOrderBy;

    public ArrayList<SelectTypeBean> getDistance() {
        return distance;
    }

    public void setDistance(ArrayList<SelectTypeBean> distance) {
        this.distance = distance;
    }

    public ArrayList<SelectTypeBean> getServiceIndustry() {
        return serviceIndustry;
    }

    public void setServiceIndustry(ArrayList<SelectTypeBean> serviceIndustry) {
        this.serviceIndustry = serviceIndustry;
    }

    public ArrayList<SelectTypeBean> getServiceOrderBy() {
        return serviceOrderBy;
    }

    public void setServiceOrderBy(ArrayList<SelectTypeBean> serviceOrderBy) {
        this.serviceOrderBy = serviceOrderBy;
    }
}
