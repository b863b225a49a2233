/*
 * Contract for the local event store: lookup by event id, single and batch upserts, listing by
 * role, deletion and a day-indexed view of one month's events.
 */
package com.jaltelin.baomingba.data.db.dao;

import com.jaltelin.baomingba.data.db.schema.EventItem;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

public interface EventItemDao {
    EventItem findEventById(String eventUid);

    EventItem saveEvent(EventItem item);

    List<EventItem> saveEvents(List<EventItem> response);

    List<EventItem> listEventsByRole(int roleType);

    EventItem findCurrentEvent();

    void deleteEvent(EventItem item);

    Map<Integer, List<EventItem>> getMonthEvents(Calendar cal);
}
