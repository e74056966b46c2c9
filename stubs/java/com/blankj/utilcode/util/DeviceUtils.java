// Stand-in for AndroidUtilCode com.blankj.utilcode.util (served only as AndroidX): only the members this app calls.
package com.blankj.utilcode.util;

import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /** Settings.Secure.ANDROID_ID; when the device has none, an id generated once and kept in the app's preferences. */
    public static String getUniqueDeviceId() {
        // ANDROID_ID comes back unchanged here, while AndroidUtilCode returns an id derived from
        // it and caches that.
        String id = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id != null && !id.isEmpty()) return id;
        SPUtils sp = SPUtils.getInstance();
        id = sp.getString("KEY_UDID");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.put("KEY_UDID", id);
        }
        return id;
    }
}
