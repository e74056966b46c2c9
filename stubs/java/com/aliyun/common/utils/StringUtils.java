// Stand-in for the Aliyun common StringUtils: only isEmpty.
package com.aliyun.common.utils;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
