/*
 * Holds a list of message center items; while unset, getMessages returns null rather than an empty
 * list.
 */
package com.jaltelin.baomingba.network.response.events;

import com.jaltelin.baomingba.data.db.schema.MessageCenterItem;

import java.util.List;

public class MessageCenterResponse {
    List<MessageCenterItem> messages;

    public void setMessages(List<MessageCenterItem> messages) {
        this.messages = messages;
    }

    public List<MessageCenterItem> getMessages() {
        return messages;
    }
}
