/*
 * A Serializable address. Its getters feed display, and its setters let fastjson rebuild it from
 * the order confirmation JSON. The raw is_default string is kept and can be read through
 * getIs_default(). isDefault() reduces that string to a boolean.
 */
package com.ixravex.qiandian.ui.personal;

import java.io.Serializable;

/**
 * A delivery address. Serializable: it travels as the "address" intent extra. is_default is
 * "1" for the default address; isDefault() reads it. The setters let fastjson restore it from the
 * order confirmation JSON that the cart hands to ShopOrderAddActivity.
 */
public class AddressDto implements Serializable {
    private String id;
    private String linkman;
    private String phone;
    private String province;
    private String city;
    private String district;
    /**
     * A fourth level of the region below district, kept separate from the street-level address.
     */
    private String sub_district;
    /**
     * The street-level part of the address, stored apart from the region fields above it.
     */
    private String address;
    /**
     * Kept as the raw string; isDefault() checks it against "1".
     */
    private String is_default;

    public String getId() {
        return id;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getPhone() {
        return phone;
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

    public String getSub_district() {
        return sub_district;
    }

    public String getAddress() {
        return address;
    }

    public String getIs_default() {
        return is_default;
    }

    public boolean isDefault() {
        // A null or any other value reads as not the default.
        return "1".equals(is_default);
    }

    /**
     * Setters for every field are there so fastjson can fill each one while restoring the object.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setSub_district(String sub_district) {
        this.sub_district = sub_district;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
