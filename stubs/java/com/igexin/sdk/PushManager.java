// Stand-in for the Getui push SDK (not served; push server): only the members this app calls. No push arrives.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
    }

    public void turnOnPush(Context context) {
    }

    /** No client id: the device is never registered with the push server. */
    public String getClientid(Context context) {
        return null;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        // Always false: no feedback is sent, unlike the Getui SDK.
        return false;
    }
}
