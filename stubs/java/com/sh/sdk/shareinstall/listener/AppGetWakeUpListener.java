// Stand-in for the ShareInstall SDK (not served): only the members this app calls; no install parameters; a wake-up link's query is its parameters.
package com.sh.sdk.shareinstall.listener;

public interface AppGetWakeUpListener {
    void onGetWakeUpFinish(String params);
}
