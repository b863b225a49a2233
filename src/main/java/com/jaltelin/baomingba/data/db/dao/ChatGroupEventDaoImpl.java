/*
 * Keeps one link row per chat group: bindChatGroupEvent points an existing group's row at the new
 * event, or inserts a new row when the group has none.
 */
package com.jaltelin.baomingba.data.db.dao;

import com.activeandroid.query.Select;
import com.jaltelin.baomingba.data.db.schema.ChatGroupToEventItem;

public class ChatGroupEventDaoImpl implements ChatGroupEventDao {
    @Override
    public void bindChatGroupEvent(String chatGroupId, String eventId) {
        // Only the first row found for chatGroupId is read and updated.
        ChatGroupToEventItem chatGroupToEventItem = new Select()
                .from(ChatGroupToEventItem.class)
                .where("chatGroupId = ?", chatGroupId)
                .executeSingle();
        if (chatGroupToEventItem != null) {
            chatGroupToEventItem.setEventId(eventId);
            chatGroupToEventItem.save();
        } else {
            new ChatGroupToEventItem(chatGroupId, eventId).save();
        }
    }
}
