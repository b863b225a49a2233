/*
 * Records which event a chat group belongs to, as a pair of id strings in an ActiveAndroid table.
 */
package com.jaltelin.baomingba.data.db.schema;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 聊天群组对应的活动
 */
@Table(name = "ChatGroupToEventRelation")
public class ChatGroupToEventItem extends Model {
    /**
     * Unique, so each chat group maps to at most one event, while one event may appear under
     * several groups.
     */
    @Column(index = true, name = "chatGroupId", unique = true)
    String chatGroupId;

    @Column(name = "eventId")
    String eventId;

    public void setChatGroupId(String chatGroupId) {
        this.chatGroupId = chatGroupId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public ChatGroupToEventItem(String chatGroupId, String eventId) {
        this.chatGroupId = chatGroupId;
        this.eventId = eventId;
    }

    /**
     * ActiveAndroid uses this to build rows read from the table.
     */
    public ChatGroupToEventItem() {
    }

    public String getChatGroupId() {
        return chatGroupId;
    }

    public String getEventId() {
        return eventId;
    }
}
