package com.jaltelin.baomingba.cache;

/**
 * Posted when a new message-centre message is stored. A subscriber that handled it may mark it
 * consumed so the others skip it.
 */
public class MessagePushEvent {

    int type;
    int messageId;
    boolean consumed;

    public MessagePushEvent(int type, int messageId) {
        this.type = type;
        this.messageId = messageId;
    }

    public int getType() {
        return type;
    }

    public int getMessageId() {
        return messageId;
    }

    public boolean isConsumed() {
        return consumed;
    }

    public void setConsumed(boolean consumed) {
        this.consumed = consumed;
    }
}
