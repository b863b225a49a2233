/*
 * Holds a list of TemplateModel values in a field named events; getEvents returns it, or null if
 * it was never set.
 */
package com.jaltelin.baomingba.network.response.publish;

import com.jaltelin.baomingba.model.TemplateModel;

import java.util.List;

public class TemplateResponse {
    List<TemplateModel> events;

    public void setEvents(List<TemplateModel> events) {
        this.events = events;
    }

    public List<TemplateModel> getEvents() {
        return events;
    }
}
