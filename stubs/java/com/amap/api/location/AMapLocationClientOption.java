// Stand-in for AMap's location option: only the setter this app calls (the stand-in client delivers one fix either way).
package com.amap.api.location;

public class AMapLocationClientOption {

    public void setOnceLocation(boolean onceLocation) {
    }
}
