/*
 * Parses a number string; whole values stay the same, and any fraction maps to the floor plus one
 * half, so 3.2 and 3.7 both give 3.5.
 */
package com.ixravex.qiandian.util;

public class StartUtil {
    public static float getStartTCount(String str) {
        double ceil = Math.ceil(Double.parseDouble(str));
        if (ceil > Double.parseDouble(str)) {
            return (float) (ceil - 0.5d);
        }
        return (float) ceil;
    }
}
