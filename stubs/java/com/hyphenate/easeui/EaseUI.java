// Stand-in for EaseUI (not served for android.support): only the members this app calls.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.model.EaseNotifier;

public class EaseUI {
    private static final EaseUI INSTANCE = new EaseUI();
    private final EaseNotifier notifier = new EaseNotifier();

    public static EaseUI getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, EMOptions options) {
        // Nothing is initialized and this always reports success, unlike EaseUI, which sets up the
        // chat SDK.
        return true;
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }
}
