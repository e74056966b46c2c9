// Stand-in for EaseUI (not served for android.support): only the members this app calls.
package com.hyphenate.easeui.utils;

import android.content.Context;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

public class EaseCommonUtils {
    /** The text of a text message, else "". */
    public static String getMessageDigest(EMMessage message, Context context) {
        return message.getBody() instanceof EMTextMessageBody
                ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
    }
}
