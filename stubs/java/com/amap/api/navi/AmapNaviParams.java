// Stand-in for AMap navi's AmapNaviParams: compile-only, for the unused navigation path in NavigationUtil.
package com.amap.api.navi;

import com.amap.api.maps.model.Poi;

import java.util.List;

public class AmapNaviParams {

    public AmapNaviParams(Poi start, List<Poi> wayPoints, Poi end, AmapNaviType naviType, AmapPageType pageType) {
    }
}
