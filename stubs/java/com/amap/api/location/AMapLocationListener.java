// Stand-in for AMap's location listener: only the callback this app implements.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
