/*
 * Contract for binding a chat group to an event by their ids.
 */
package com.jaltelin.baomingba.data.db.dao;

public interface ChatGroupEventDao {
    void bindChatGroupEvent(String chatGroupId, String eventId);
}
