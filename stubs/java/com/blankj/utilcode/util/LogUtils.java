// Stand-in for AndroidUtilCode com.blankj.utilcode.util (served only as AndroidX): only the members this app calls.
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {

    /**
     * The tag is fixed here, while AndroidUtilCode by default takes it from the calling class.
     */
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    /** Logs the contents, separated by spaces, at error level. */
    public static void e(Object... contents) {
        if (contents == null) {
            Log.e(TAG, "null");
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (Object o : contents) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(o);
        }
        Log.e(TAG, sb.toString());
    }
}
