/*
 * Holds a list of event message items in msgs; while unset, the getter returns null.
 */
package com.jaltelin.baomingba.network.response.events;

import com.jaltelin.baomingba.data.db.schema.EventMessageItem;

import java.util.List;

public class MessageListResponse {

    List<EventMessageItem> msgs;

    public void setMsgs(List<EventMessageItem> msgs) {
        this.msgs = msgs;
    }

    public List<EventMessageItem> getMsgs() {
        return msgs;
    }
}
