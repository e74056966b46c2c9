// Stand-in for Baidu's LocationClient (device location, not available here). start() delivers one fix from
// the system properties location.lat/location.lng (location.city, .province, .district, .address optional)
// as a network fix (161) on the main looper; with none set it reports locType 62 (no usable location basis).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final int TYPE_NO_SOURCE = 62;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private final Runnable deliver = () -> {
        BDLocation location = readFix();
        for (BDAbstractLocationListener l : new ArrayList<>(listeners)) {
            l.onReceiveLocation(location);
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    /**
     * Posts one fix per call whatever option was set; the Baidu client keeps locating at the
     * option's scan span when one is set.
     */
    public void start() {
        handler.post(deliver);
    }

    public void stop() {
        handler.removeCallbacks(deliver);
    }

    private static BDLocation readFix() {
        String lat = System.getProperty("location.lat");
        String lng = System.getProperty("location.lng");
        if (lat == null || lat.isEmpty() || lng == null || lng.isEmpty()) {
            return new BDLocation(TYPE_NO_SOURCE, 0, 0, null, null, null, null);
        }
        String province = System.getProperty("location.province", "");
        String city = System.getProperty("location.city", "");
        String district = System.getProperty("location.district", "");
        String address = System.getProperty("location.address", province + city + district);
        return new BDLocation(BDLocation.TypeNetWorkLocation, Double.parseDouble(lat), Double.parseDouble(lng),
                province, city, district, address);
    }
}
