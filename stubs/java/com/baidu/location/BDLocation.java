// Stand-in for Baidu location's result: only the getters and the type constant this app uses.
package com.baidu.location;

public class BDLocation {

    public static final int TypeNetWorkLocation = 161;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String district;
    private final String addrStr;

    BDLocation(int locType, double latitude, double longitude,
               String province, String city, String district, String addrStr) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.addrStr = addrStr;
    }

    public int getLocType() {
        return locType;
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
     * Always empty here, unlike the Baidu SDK, which returns the street when an address was
     * requested.
     */
    public String getStreet() {
        return "";
    }

    public String getAddrStr() {
        return addrStr;
    }

    @Override
    public String toString() {
        return "BDLocation{locType=" + locType + ", lat=" + latitude + ", lng=" + longitude
                + ", city=" + city + ", addrStr=" + addrStr + "}";
    }
}
