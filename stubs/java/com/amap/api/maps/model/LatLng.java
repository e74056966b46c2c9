// Stand-in for AMap's LatLng: compile-only, for the unused navigation path in NavigationUtil.
package com.amap.api.maps.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
