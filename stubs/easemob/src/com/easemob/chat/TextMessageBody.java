package com.easemob.chat;

/**
 * Plain stand-in for the Easemob chat service (2.x API), written from this app's callers (core/chat/*).
 * A text message's content.
 */
public class TextMessageBody extends MessageBody {

    String message;

    public TextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
