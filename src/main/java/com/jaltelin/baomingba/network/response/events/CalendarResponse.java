/*
 * Maps integer keys to lists of event items; keys and lists are stored as given, and an unset map
 * reads as null.
 */
package com.jaltelin.baomingba.network.response.events;

import com.jaltelin.baomingba.data.db.schema.EventItem;

import java.util.List;
import java.util.Map;

public class CalendarResponse {

    Map<Integer, List<EventItem>> eventMap;

    public void setEventMap(Map<Integer, List<EventItem>> eventMap) {
        this.eventMap = eventMap;
    }

    public Map<Integer, List<EventItem>> getEventMap() {
        return eventMap;
    }
}
