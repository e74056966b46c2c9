// Stand-in for the Hyphenate (Easemob) chat SDK (native core; chat service): only the members this app calls. Offline, in memory.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {
    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    private final Map<String, String> attributes = new HashMap<>();
    /**
     * Nothing in this stub ever sets RECEIVE, so every message created here counts as sent.
     */
    private Direct direct = Direct.SEND;
    private Status status = Status.CREATE;
    private String from;
    private String to;
    private long msgTime = System.currentTimeMillis();
    private EMMessageBody body;

    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage message = new EMMessage();
        // In this stub getCurrentUser always returns null, so the sender of a new message is null,
        // not the signed-in user as in the SDK.
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = to;
        message.body = new EMTextMessageBody(content);
        return message;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key, String defaultValue) {
        String value = attributes.get(key);
        return value == null ? defaultValue : value;
    }
}
