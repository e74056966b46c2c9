// Stand-in for the Hyphenate (Easemob) chat SDK (native core; chat service): only the members this app calls. Offline, in memory.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Hashtable;
import java.util.Map;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new Hashtable<>();

    EMChatManager() {
    }

    /** No messages arrive from a server here, so listeners are never called. */
    public void addMessageListener(EMMessageListener listener) {
    }

    public void removeMessageListener(EMMessageListener listener) {
    }

    /** The conversations live in memory only: nothing to load. */
    public void loadAllConversations() {
    }

    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    public boolean deleteConversation(String id, boolean deleteMessages) {
        // The deleteMessages flag is ignored here: the conversation and its in-memory messages are
        // always removed together, unlike the SDK, which can keep the local history.
        return conversations.remove(id) != null;
    }

    /** Adds the message to its conversation; with no server it is never delivered, so it ends FAIL. */
    public void sendMessage(EMMessage message) {
        message.setStatus(EMMessage.Status.FAIL);
        saveMessage(message);
    }

    /** Stores a message in its conversation (the peer's id), creating the conversation if needed. */
    public void saveMessage(EMMessage message) {
        String id = message.direct() == EMMessage.Direct.SEND ? message.getTo() : message.getFrom();
        EMConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id, EMConversation.EMConversationType.Chat);
            conversations.put(id, conversation);
        }
        conversation.addMessage(message);
    }
}
