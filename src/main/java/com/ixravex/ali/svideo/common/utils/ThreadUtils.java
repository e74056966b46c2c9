/*
 * Posts work to the main thread from any thread through one shared handler.
 */
package com.ixravex.ali.svideo.common.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {

    /**
     * Bound to the main looper at class load, so tasks run there in the order posted.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Runs the task on the main thread after delayMillis.
     */
    public static void runOnUiThread(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }
}
