/*
 * Immutable message carrying a load type, a success flag and an optional text. All fields are
 * final and set once by the constructors.
 */
package com.jaltelin.baomingba.core.discover.flash;

/**
 * Bus event: events of followed users were loaded; type tells which load ended, numbered by the
 * poster. The one-argument form reports success without a message.
 */
public class FlEvtEvent {
    private final int type;
    private final boolean success;
    private final String message;

    public FlEvtEvent(int type) {
        // Success is true and the message is null, so getMessage() returns null for events made
        // this way.
        this(type, true, null);
    }

    public FlEvtEvent(int type, boolean success, String message) {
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
