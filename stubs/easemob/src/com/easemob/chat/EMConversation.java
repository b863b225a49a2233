package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Plain stand-in for the Easemob chat service (2.x API), written from this app's callers (core/chat/*).
 * The messages of one chat (a user or a group), oldest first, in memory.
 */
public class EMConversation {

    private final List<EMMessage> messages = new CopyOnWriteArrayList<EMMessage>();

    /** The message at this position, or null when there is none. */
    public EMMessage getMessage(int position) {
        return position >= 0 && position < messages.size() ? messages.get(position) : null;
    }

    public List<EMMessage> getAllMessages() {
        return new ArrayList<EMMessage>(messages);
    }

    /** Adds a message once; a message already here (same id) is not added again. */
    public synchronized void addMessage(EMMessage message) {
        if (getMessageById(message.getMsgId()) == null) {
            messages.add(message);
        }
    }

    EMMessage getMessageById(String msgId) {
        for (EMMessage message : messages) {
            if (message.getMsgId().equals(msgId)) {
                return message;
            }
        }
        return null;
    }
}
