// Stand-in for Baidu location's client option: only the setters this app calls (the stand-in ignores them).
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setNeedNewVersionRgc(boolean isNeedNewVersionRgc) {
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
    }
}
