/*
 * Wraps a list of caller-chosen type T in the field events; while unset, it reads as null.
 */
package com.jaltelin.baomingba.network.response.events;

import java.util.List;

public class EventsGenericResponse<T> {

    List<T> events;

    public void setEvents(List<T> events) {
        this.events = events;
    }

    public List<T> getEvents() {
        return events;
    }
}
