// Stand-in for Umeng U-Share (not served): only the members this app calls; nothing is shared or signed in.
package com.umeng.socialize.utils;

import android.util.Log;

public class SLog {
    private static final String TAG = "umeng_share";

    public static void I(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(Throwable t) {
        Log.e(TAG, "error", t);
    }
}
