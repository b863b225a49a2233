package com.jaltelin.baomingba.cache;

import com.jaltelin.baomingba.data.db.schema.EventItemStatus;

/**
 * An event id with its stored status, posted by EventItemManager.refreshStatus.
 */
public class EventStatusPair {

    String key;
    EventItemStatus status;

    public EventStatusPair(String key, EventItemStatus status) {
        this.key = key;
        this.status = status;
    }

    public String getKey() {
        return key;
    }

    public EventItemStatus getStatus() {
        return status;
    }
}
