// Stand-in for AndroidUtilCode com.blankj.utilcode.util (served only as AndroidX): only the members this app calls.
package com.blankj.utilcode.util;

import java.util.regex.Pattern;

public final class RegexUtils {

    private RegexUtils() {
    }

    /** True when the whole input matches the regex; false for null. */
    public static boolean isMatch(String regex, CharSequence input) {
        // An empty input can match here, while AndroidUtilCode returns false for it.
        return input != null && Pattern.matches(regex, input);
    }
}
