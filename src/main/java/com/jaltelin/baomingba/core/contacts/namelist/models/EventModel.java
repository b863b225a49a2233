/*
 * Serializable value object for one event entry: title, event id, sign count, a checked flag, and
 * a long anchor. Equality and hashing cover all five fields, so two entries that differ only in
 * checked are unequal and hash apart.
 */
package com.jaltelin.baomingba.core.contacts.namelist.models;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 留一个下一页标识
 */
public class EventModel implements Serializable {

    String title;
    String eventId;
    int signCount;
    boolean checked;
    /**
     * fastjson reads and writes this field under the JSON key createTime, not anchor.
     */
    @JSONField(name = "createTime")
    long anchor;

    public EventModel(String title, String eventId, int signCount, boolean checked, long anchor) {
        this.title = title;
        this.eventId = eventId;
        this.signCount = signCount;
        this.checked = checked;
        this.anchor = anchor;
    }

    public void setAnchor(long anchor) {
        this.anchor = anchor;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public String getEventId() {
        return eventId;
    }

    public int getSignCount() {
        return signCount;
    }

    public boolean isChecked() {
        return checked;
    }

    public long getAnchor() {
        return anchor;
    }

    /**
     * Leaves every field at its default: null strings, 0 and false.
     */
    public EventModel() {

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so a subclass instance never equals an EventModel.
        if (o == null || getClass() != o.getClass()) return false;

        EventModel that = (EventModel) o;

        if (signCount != that.signCount) return false;
        if (checked != that.checked) return false;
        if (anchor != that.anchor) return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        // Null-safe string comparison: two null eventIds count as equal.
        return !(eventId != null ? !eventId.equals(that.eventId) : that.eventId != null);

    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (eventId != null ? eventId.hashCode() : 0);
        result = 31 * result + signCount;
        result = 31 * result + (checked ? 1 : 0);
        // Folds the 64-bit anchor into an int by XOR-ing its high and low halves; for example
        // anchor 2^32 + 1 gives 1 ^ 1 = 0.
        result = 31 * result + (int) (anchor ^ (anchor >>> 32));
        return result;
    }
}
