// Stand-in for the Hyphenate (Easemob) chat SDK (native core; chat service): only the members this app calls. Offline, in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    private final String id;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();
    private int unread;

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type;
    }

    void addMessage(EMMessage message) {
        messages.add(message);
        if (message.direct() == EMMessage.Direct.RECEIVE) {
            // The count only grows, because this stub offers no call that marks messages as read.
            unread++;
        }
    }

    public String conversationId() {
        return id;
    }

    public EMConversationType getType() {
        return type;
    }

    public int getUnreadMsgCount() {
        return unread;
    }

    public int getAllMsgCount() {
        return messages.size();
    }

    public List<EMMessage> getAllMessages() {
        return messages;
    }

    public EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }
}
