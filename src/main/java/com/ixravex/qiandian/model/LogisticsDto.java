/*
 * Read-only tracking reply: carrier, tracking number, delivery address with its contact, a trail
 * URL, the state and the trace entries.
 */
package com.ixravex.qiandian.model;

import java.util.ArrayList;

/**
 * Shipment tracking. state "3" is delivered; data holds the trace, newest first.
 */
public class LogisticsDto {

    private String trailUrl;
    private String deliveryCompany;
    private String nu;
    private String address;
    private String addressLinkman;
    private String addressPhone;
    /**
     * state is a string, so compare it with "3" using equals, not as a number.
     */
    private String state;
    /**
     * null when the reply carries no trace, so check it before iterating.
     */
    private ArrayList<DataDTO> data;

    public String getTrailUrl() {
        return trailUrl;
    }

    public String getDeliveryCompany() {
        return deliveryCompany;
    }

    public String getNu() {
        return nu;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressLinkman() {
        return addressLinkman;
    }

    public String getAddressPhone() {
        return addressPhone;
    }

    public String getState() {
        return state;
    }

    public ArrayList<DataDTO> getData() {
        return data;
    }

    /**
     * One trace step with three string fields; none of them is parsed here.
     */
    public static class DataDTO {

        private String ftime;
        private String status;
        private String context;

        public String getFtime() {
            return ftime;
        }

        public String getStatus() {
            return status;
        }

        public String getContext() {
            return context;
        }
    }
}
