// Stand-in for AMap's MapsInitializer (device location SDK, not used here): only the privacy calls this app makes.
package com.amap.api.maps;

import android.content.Context;

public class MapsInitializer {

    /**
     * Does nothing here, unlike AMap, which records the privacy state that its location client
     * checks.
     */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
