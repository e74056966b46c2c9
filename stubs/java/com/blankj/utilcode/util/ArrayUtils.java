// Stand-in for AndroidUtilCode com.blankj.utilcode.util (served only as AndroidX): only the members this app calls.
package com.blankj.utilcode.util;

public final class ArrayUtils {

    private ArrayUtils() {
    }

    public static boolean contains(int[] array, int value) {
        if (array == null) {
            return false;
        }
        for (int v : array) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }
}
