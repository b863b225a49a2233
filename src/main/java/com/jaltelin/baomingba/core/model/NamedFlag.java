package com.jaltelin.baomingba.core.model;

/**
 * Event id and whether a comment was added to it (otherwise one was removed). The fields are
 * package-visible, so same-package code can change them.
 */
public class NamedFlag {

    String eventId;
    boolean commentAdded;

    public NamedFlag(String eventId, boolean commentAdded) {
        this.eventId = eventId;
        this.commentAdded = commentAdded;
    }

    public String getEventId() {
        return eventId;
    }

    public boolean isCommentAdded() {
        return commentAdded;
    }
}
