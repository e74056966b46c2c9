// Stand-in for Tencent's TencentLocationManager (device location, not available here).
// requestSingleFreshLocation delivers one fix from the system properties location.lat/location.lng
// (location.city, .province, .district, .address optional) on the given looper; with none set it reports
// error 404 (unknown) and a null location.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class TencentLocationManager {

    private static final int ERROR_NO_SOURCE = 404;
    private static TencentLocationManager instance;

    private Handler handler;

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        handler = new Handler(looper);
        // The listener is the token, so removeUpdates can cancel a fix not yet delivered.
        handler.postAtTime(() -> deliver(listener), listener, SystemClock.uptimeMillis());
        // Always 0 here, whatever the request; the SDK returns a nonzero code when it cannot start
        // locating.
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        if (handler != null && listener != null) {
            handler.removeCallbacksAndMessages(listener);
        }
    }

    private static void deliver(TencentLocationListener listener) {
        String lat = System.getProperty("location.lat");
        String lng = System.getProperty("location.lng");
        if (lat == null || lat.isEmpty() || lng == null || lng.isEmpty()) {
            listener.onLocationChanged(null, ERROR_NO_SOURCE,
                    "no location source: system properties location.lat/location.lng are not set");
            return;
        }
        String province = System.getProperty("location.province", "");
        String city = System.getProperty("location.city", "");
        String district = System.getProperty("location.district", "");
        String address = System.getProperty("location.address", province + city + district);
        listener.onLocationChanged(new TencentLocation(Double.parseDouble(lat), Double.parseDouble(lng),
                province, city, district, address), TencentLocation.ERROR_OK, "ok");
    }
}
