// Stand-in for Tencent location's result: only ERROR_OK and the getters this app calls.
package com.tencent.map.geolocation;

public class TencentLocation {

    public static final int ERROR_OK = 0;

    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String district;
    private final String address;

    TencentLocation(double latitude, double longitude, String province, String city, String district, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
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

    public String getStreet() {
        // Always empty, unlike the SDK, which gives the street of the fix.
        return "";
    }

    public String getAddress() {
        return address;
    }

    @Override
    public String toString() {
        return "TencentLocation{lat=" + latitude + ", lng=" + longitude + ", city=" + city + ", address=" + address + "}";
    }
}
