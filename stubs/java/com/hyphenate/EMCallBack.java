// Stand-in for the Hyphenate (Easemob) chat SDK (native core; chat service): only the members this app calls. Offline, in memory.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
