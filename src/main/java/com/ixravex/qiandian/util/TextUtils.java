/*
 * Converts an HTML string into styled text, using compact mode on Android N and later and the
 * single-argument parse before that.
 */
package com.ixravex.qiandian.util;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

public class TextUtils {
    public static Spanned setHtmlString(String info) {


        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Html.fromHtml(
                info, Html.FROM_HTML_MODE_COMPACT)
                : Html.fromHtml(info);
    }
}
