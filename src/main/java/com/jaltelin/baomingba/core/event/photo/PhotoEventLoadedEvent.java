/*
 * Immutable message for the outcome of a photo event feed load, built once and read only through
 * its getters.
 */
package com.jaltelin.baomingba.core.event.photo;

/**
 * Bus event: the shared photo event feed was loaded; type tells which load ended, numbered by the
 * poster. The one-argument form reports success without a message.
 */
public class PhotoEventLoadedEvent {
    private final int type;
    /**
     * True for every instance built with the one-argument constructor; it is false only when a
     * caller passes false explicitly.
     */
    private final boolean success;
    private final String message;

    public PhotoEventLoadedEvent(int type) {
        this(type, true, null);
    }

    public PhotoEventLoadedEvent(int type, boolean success, String message) {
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
