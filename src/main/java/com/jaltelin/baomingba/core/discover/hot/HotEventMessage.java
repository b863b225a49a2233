/*
 * Immutable message carrying a load type, a success flag and an optional text, with no setters, so
 * a posted instance cannot change.
 */
package com.jaltelin.baomingba.core.discover.hot;

/**
 * Bus event: hot events were loaded; type tells which load ended, numbered by the poster. The one-
 * argument form reports success without a message.
 */
public class HotEventMessage {
    private final int type;
    private final boolean success;
    private final String message;

    public HotEventMessage(int type) {
        this(type, true, null);
    }

    /**
     * Nothing here checks the message, including when success is false, so getMessage() may return
     * null in either case.
     */
    public HotEventMessage(int type, boolean success, String message) {
        this.type = type;
        this.success = success;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
