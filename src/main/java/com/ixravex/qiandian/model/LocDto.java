/*
 * Read-only place record: a name, its province, city and district, a street address and
 * coordinates.
 */
package com.ixravex.qiandian.model;

public class LocDto {

    private String name;
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * lat and lng are strings, so they must be parsed to numbers before any map or distance math.
     */
    private String lat;
    private String lng;

    public String getName() {
        return name;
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

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }
}
