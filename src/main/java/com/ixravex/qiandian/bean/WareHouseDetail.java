/*
 * Read-only details of one warehouse: name, picture, address, business hours and phone, all plain
 * strings.
 */
package com.ixravex.qiandian.bean;

/**
 * Warehouse details shown by WarehouseDetailActivity.
 */
public class WareHouseDetail {

    private String name;
    private String imgUrl;
    private String address;
    /**
     * businessTime is kept as delivered text; nothing here parses it.
     */
    private String businessTime;
    private String phone;

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getAddress() {
        return address;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public String getPhone() {
        return phone;
    }
}
