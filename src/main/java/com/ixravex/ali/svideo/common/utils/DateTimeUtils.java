/*
 * Formats the current time or a given epoch time with the default locale's time zone, for display
 * or for file names.
 */
package com.ixravex.ali.svideo.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    /**
     * Now, e.g. "2024-05-01 13:45:10".
     */
    public static String getCurrentTime() {
        // A new formatter is made per call because SimpleDateFormat instances are not safe to
        // share between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * A time usable in a file name, e.g. "2024-05-01-13-45-10".
     */
    public static String getDateTimeFromMillisecond(long millisecond) {
        // Hyphens replace spaces and colons, so the result can go straight into a file name.
        return new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()).format(new Date(millisecond));
    }
}
