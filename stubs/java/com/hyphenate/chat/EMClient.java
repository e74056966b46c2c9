// Stand-in for the Hyphenate (Easemob) chat SDK (native core; chat service): only the members this app calls. Offline, in memory.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {
    /** Reported to login: there is no chat server to reach. */
    public static final int ERROR_OFFLINE = 2;
    private static final EMClient INSTANCE = new EMClient();
    private final EMChatManager chatManager = new EMChatManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void setDebugMode(boolean debug) {
    }

    public void login(String userName, String password, EMCallBack callback) {
        // Every login fails at once with ERROR_OFFLINE, whatever the name and password, unlike the
        // SDK, which checks them with the chat server.
        callback.onError(ERROR_OFFLINE, "offline");
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        callback.onSuccess();
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    /** Nobody is signed in. */
    public String getCurrentUser() {
        return null;
    }
}
