// Stand-in for Baidu location's listener base class: only the callback this app overrides.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
