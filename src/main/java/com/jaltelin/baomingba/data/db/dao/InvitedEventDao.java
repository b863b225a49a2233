/*
 * Contract for listing stored invited events and saving a new list of them.
 */
package com.jaltelin.baomingba.data.db.dao;

import com.jaltelin.baomingba.data.db.schema.InvitedEventItem;

import java.util.List;

public interface InvitedEventDao {
    List<InvitedEventItem> listInvitedEvents();

    List<InvitedEventItem> saveInvitedEvents(List<InvitedEventItem> events);
}
