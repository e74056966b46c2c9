// Stand-in for AMap's Poi: compile-only, for the unused navigation path in NavigationUtil.
package com.amap.api.maps.model;

public class Poi {

    public Poi(String name, LatLng coordinate, String poiId) {
    }
}
