// Stand-in for EaseUI (not served for android.support): only the members this app calls.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

public class EaseSmileUtils {
    /** The text as it is: no emoticon images here. */
    public static Spannable getSmiledText(Context context, CharSequence text) {
        return new SpannableString(text);
    }
}
