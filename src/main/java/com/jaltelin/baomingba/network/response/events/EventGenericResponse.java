/*
 * Wraps one value of caller-chosen type T in the field event.
 */
package com.jaltelin.baomingba.network.response.events;

public class EventGenericResponse<T> {

    T event;

    public void setEvent(T event) {
        this.event = event;
    }

    public T getEvent() {
        return event;
    }
}
