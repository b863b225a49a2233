/*
 * Payload posted on EventBus naming the event id and root comment of a reply.
 */
package com.jaltelin.baomingba.core.push.handler;

public class CommentReplyEvent {
    String eventId;
    int rootId;

    public CommentReplyEvent(String eventId, int rootId) {
        this.eventId = eventId;
        this.rootId = rootId;
    }
}
