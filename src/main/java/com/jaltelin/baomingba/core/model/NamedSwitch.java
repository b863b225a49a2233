package com.jaltelin.baomingba.core.model;

/**
 * Event id and its new liked state, posted after a like or unlike. The fields are package-visible
 * and so mutable within this package.
 */
public class NamedSwitch {

    String eventId;
    boolean liked;

    public NamedSwitch(String eventId, boolean liked) {
        this.eventId = eventId;
        this.liked = liked;
    }

    public String getEventId() {
        return eventId;
    }

    public boolean isLiked() {
        return liked;
    }
}
