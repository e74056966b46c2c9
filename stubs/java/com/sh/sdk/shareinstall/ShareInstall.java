// Stand-in for the ShareInstall SDK (not served): only the members this app calls; no install parameters; a wake-up link's query is its parameters.
package com.sh.sdk.shareinstall;

import android.content.Intent;
import android.net.Uri;

import com.sh.sdk.shareinstall.listener.AppGetInstallListener;
import com.sh.sdk.shareinstall.listener.AppGetWakeUpListener;

import org.json.JSONObject;

public class ShareInstall {
    private static final ShareInstall INSTANCE = new ShareInstall();

    public static ShareInstall getInstance() {
        return INSTANCE;
    }

    public boolean isFirstInstall() {
        return false;
    }

    public void getInstallParams(AppGetInstallListener listener) {
        listener.onGetInstallFinish("{}");
    }

    /** The parameters of the link that woke the app (the intent's data query), as JSON. */
    public void getWakeUpParams(Intent intent, AppGetWakeUpListener listener) {
        JSONObject params = new JSONObject();
        Uri link = intent == null ? null : intent.getData();
        if (link != null && link.isHierarchical()) {
            try {
                for (String name : link.getQueryParameterNames()) params.put(name, link.getQueryParameter(name));
            } catch (org.json.JSONException ignored) {
            }
        }
        listener.onGetWakeUpFinish(params.toString());
    }
}
