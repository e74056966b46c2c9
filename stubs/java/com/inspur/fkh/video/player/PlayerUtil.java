// Stand-in for the com.inspur.fkh player's PlayerUtil: only stringForTime (mm:ss, or h:mm:ss from an hour up).
package com.inspur.fkh.video.player;

import java.util.Locale;

public class PlayerUtil {

    public static String stringForTime(long timeMs) {
        if (timeMs <= 0) {
            return "00:00";
        }
        long totalSeconds = timeMs / 1000;
        long seconds = totalSeconds % 60;
        long minutes = totalSeconds / 60 % 60;
        long hours = totalSeconds / 3600;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
