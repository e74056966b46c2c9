/*
 * Holds one supplier application as read-only fields exposed through getters, with IsPerfect
 * turning the string flag into a boolean.
 */
package com.ixravex.qiandian.ui.supplier;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's supplier application. Serializable: it travels as the "dto" intent extra.
 * state is "-1" not applied, "0" under review, "1" approved, "2" rejected; disabled 0 means the
 * account is frozen. isPerfect is "1" once the profile is complete.
 */
public class SupplierDto implements Serializable {
    private String id;
    private String name;
    private String company_name;
    private String contact;
    private String phoneNum;
    private String province;
    private String city;
    private String district;
    private String address;
    private String business_goods;
    private String content;
    private String imgurl_urls;
    /**
     * Not initialised here, so both lists are null unless they are assigned.
     */
    private ArrayList<String> id_card;
    private ArrayList<String> id_imgurl;
    /**
     * Kept as a string, so callers compare it with the codes from the class comment using equals,
     * not as a number.
     */
    private String state;
    private String check_reason;
    private String isPerfect;
    /**
     * An int, unlike state, so it is compared as a number.
     */
    private int disabled;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getContact() {
        return contact;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getBusiness_goods() {
        return business_goods;
    }

    public String getContent() {
        return content;
    }

    public String getImgurl_urls() {
        return imgurl_urls;
    }

    public ArrayList<String> getId_card() {
        return id_card;
    }

    public ArrayList<String> getId_imgurl() {
        return id_imgurl;
    }

    public String getState() {
        return state;
    }

    public String getCheck_reason() {
        return check_reason;
    }

    public boolean IsPerfect() {
        // Only the exact string "1" counts; null or any other value gives false.
        return "1".equals(isPerfect);
    }

    public int getDisabled() {
        return disabled;
    }
}
