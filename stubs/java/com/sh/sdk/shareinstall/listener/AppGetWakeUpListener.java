// Stand-in for the ShareInstall SDK (not served): only the members this app calls; no install or wake-up parameters.
package com.sh.sdk.shareinstall.listener;

public interface AppGetWakeUpListener {
    void onGetWakeUpFinish(String params);
}
