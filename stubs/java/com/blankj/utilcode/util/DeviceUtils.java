// Stand-in for AndroidUtilCode com.blankj.utilcode.util (served only as AndroidX): only the members this app calls.
package com.blankj.utilcode.util;

import android.os.Build;
import android.provider.Settings;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /** Settings.Secure.ANDROID_ID, or "" when the device has none. */
    public static String getUniqueDeviceId() {
        String id = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
