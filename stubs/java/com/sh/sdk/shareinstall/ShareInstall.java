// Stand-in for the ShareInstall SDK (not served): only the members this app calls; no install or wake-up parameters.
package com.sh.sdk.shareinstall;

import android.content.Intent;

import com.sh.sdk.shareinstall.listener.AppGetInstallListener;
import com.sh.sdk.shareinstall.listener.AppGetWakeUpListener;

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

    public void getWakeUpParams(Intent intent, AppGetWakeUpListener listener) {
        listener.onGetWakeUpFinish("{}");
    }
}
