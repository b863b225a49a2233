/*
 * Immutable EventBus payload made of an id and a type code, with a toString for logging.
 */
package com.jaltelin.baomingba.core.push.handler;

/**
 * Posted by EventFollowHandler for follow pushes: type 1 someone was followed, type 2 unfollowed.
 * The id is the followed user or organisation.
 */
public class PushMessageEvent {
    private final String orgId;
    private final int type;

    public PushMessageEvent(String orgId, int type) {
        this.orgId = orgId;
        this.type = type;
    }

    public String getOrgId() {
        return orgId;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        // Example: an id of 42 with type 1 prints PushMessageEvent{orgId=42, type=1}.
        return "PushMessageEvent{orgId=" + orgId + ", type=" + type + "}";
    }
}
