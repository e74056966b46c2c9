// Stand-in for AMap navi's AMapNaviLocation: type only, for the unused navigation path in NavigationUtil.
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
