// Stand-in for AMap navi's AmapPageType: compile-only, for the unused navigation path in NavigationUtil.
package com.amap.api.navi;

public enum AmapPageType {
    ROUTE
}
