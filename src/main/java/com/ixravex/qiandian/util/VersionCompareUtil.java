/*
 * Compares dotted numeric version strings segment by segment.
 */
package com.ixravex.qiandian.util;

public class VersionCompareUtil {

    /** 版本比较
     * 返回 1 表示 version1 较大, -1 表示 version2 较大, 0 表示版本相同
     * @param version1 比较的版本号
     * @param version2 比较的版本号
     * @return 值
     */
    public static int compareVersion(String version1, String version2) {
        if (version1.equals(version2)) {
            return 0;
        }
        // split takes a regular expression, so the dot must be escaped.
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");
        int len1 = version1Array.length;
        int len2 = version2Array.length;
        int lim = Math.min(len1, len2);
        int j = 0;
        while (j < lim) {
            if (!version1Array[j].equals(version2Array[j])) {
                // Compares numerically rather than as text: "1.10" against "1.9" gives 1. A
                // non-numeric segment makes parseInt throw NumberFormatException.
                return Integer.parseInt(version1Array[j]) > Integer.parseInt(version2Array[j]) ? 1 : -1;
            } else {
                j++;
            }
        }
        // When all shared segments match, the longer one wins: "1.2.1" against "1.2" gives 1, and
        // "1.2" against "1.2.0" gives -1.
        return len1 != len2 ? (len1 > len2?1:-1) : 0;

    }

}
