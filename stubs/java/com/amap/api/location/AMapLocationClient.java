// Stand-in for AMap's location client (device location, not available here). startLocation delivers one
// fix from the system properties location.lat/location.lng (location.city, .province, .district, .address
// optional) on the main looper; with none set it reports error code 13 (no location source).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private static final int ERROR_NO_SOURCE = 13;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private final Runnable deliver = () -> {
        if (listener != null) {
            listener.onLocationChanged(readFix());
        }
    };

    public AMapLocationClient(Context context) throws Exception {
    }

    /**
     * The option is ignored here, so every startLocation posts exactly one fix; AMap applies it
     * instead, locating repeatedly at its interval unless once-location is set.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.post(deliver);
    }

    public void stopLocation() {
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        handler.removeCallbacks(deliver);
        listener = null;
    }

    private static AMapLocation readFix() {
        String lat = System.getProperty("location.lat");
        String lng = System.getProperty("location.lng");
        if (lat == null || lat.isEmpty() || lng == null || lng.isEmpty()) {
            return new AMapLocation(ERROR_NO_SOURCE,
                    "no location source: system properties location.lat/location.lng are not set",
                    0, 0, null, null, null, null);
        }
        String province = System.getProperty("location.province", "");
        String city = System.getProperty("location.city", "");
        String district = System.getProperty("location.district", "");
        String address = System.getProperty("location.address", province + city + district);
        return new AMapLocation(0, "success", Double.parseDouble(lat), Double.parseDouble(lng),
                province, city, district, address);
    }
}
