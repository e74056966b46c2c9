// Stand-in for AMap navi's AmapNaviType: compile-only, for the unused navigation path in NavigationUtil.
package com.amap.api.navi;

public enum AmapNaviType {
    DRIVER
}
