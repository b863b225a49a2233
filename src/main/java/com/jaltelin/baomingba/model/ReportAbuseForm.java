/*
 * A two-field form, an event id and free text, filled by the constructor or the setters and read
 * back through the getters.
 */
package com.jaltelin.baomingba.model;

public class ReportAbuseForm {
    String eventId;
    String content;

    public void setContent(String content) {
        this.content = content;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    /**
     * Arguments are stored as given, with no checks for null or blank values.
     */
    public ReportAbuseForm(String eventId, String content) {
        this.eventId = eventId;
        this.content = content;
    }

    public ReportAbuseForm() {
    }

    public String getEventId() {
        return eventId;
    }

    public String getContent() {
        return content;
    }
}
