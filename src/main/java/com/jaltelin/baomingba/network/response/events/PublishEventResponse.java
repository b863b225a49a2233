/*
 * Carries the id string of a published event; it stays null until setEventId is called.
 */
package com.jaltelin.baomingba.network.response.events;

/**
 * 发布活动
 */
public class PublishEventResponse {

    String eventId;

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }
}
