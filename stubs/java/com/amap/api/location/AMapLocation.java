// Stand-in for AMap's location result: only the getters this app calls, plus getErrorInfo.
package com.amap.api.location;

public class AMapLocation {

    private final int errorCode;
    private final String errorInfo;
    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String district;
    private final String address;

    AMapLocation(int errorCode, String errorInfo, double latitude, double longitude,
                 String province, String city, String district, String address) {
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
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

    /**
     * Always empty here, unlike AMap, which returns the street from its reverse-geocoded address.
     */
    public String getStreet() {
        return "";
    }

    public String getAddress() {
        return address;
    }

    @Override
    public String toString() {
        return "AMapLocation{errorCode=" + errorCode + ", lat=" + latitude + ", lng=" + longitude
                + ", city=" + city + ", address=" + address + "}";
    }
}
