/*
 * Holds a title string and a list of WelfareEvent values.
 */
package com.jaltelin.baomingba.network.response.recommend;

import com.jaltelin.baomingba.model.discover.WelfareEvent;

import java.util.List;

public class WelfareEventsResponse {

    String title;
    List<WelfareEvent> events;

    public void setEvents(List<WelfareEvent> events) {
        this.events = events;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public List<WelfareEvent> getEvents() {
        return events;
    }

    /**
     * Returns true when events is null or has no elements, so callers can test for content without
     * a separate null check.
     */
    public boolean isEventsEmpty() {
        return events== null || events.size()==0;
    }
}
