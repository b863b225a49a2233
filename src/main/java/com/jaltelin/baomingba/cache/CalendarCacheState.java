package com.jaltelin.baomingba.cache;

import com.jaltelin.baomingba.data.db.schema.CalendarManageItem;
import com.jaltelin.baomingba.data.db.schema.EventItem;

import java.util.List;
import java.util.Map;

/**
 * Result of loading or updating one month of calendar data: the cached month record, a synced
 * flag, and events grouped under integer keys. It is filled either through the three-argument
 * constructor or through the setters. A state built by the no-argument constructor and never
 * filled has no item, which means no cache was found for that month.
 */
public class CalendarCacheState {

    CalendarManageItem item;

    /**
     * CalendarStateLoader stores isCacheStale's result here, so true there means expired;
     * CalendarUpdater always passes false.
     */
    boolean synced;

    Map<Integer, List<EventItem>> eventMap;

    public void setItem(CalendarManageItem item) {
        this.item = item;
    }

    public void setEventMap(Map<Integer, List<EventItem>> eventMap) {
        this.eventMap = eventMap;
    }

    public CalendarCacheState(CalendarManageItem item, boolean synced, Map<Integer, List<EventItem>> eventMap) {
        this.item = item;
        this.synced = synced;
        this.eventMap = eventMap;
    }

    public CalendarCacheState(){

    }
    public boolean isSynced() {
        return synced;
    }

    public Map<Integer, List<EventItem>> getEventMap() {
        return eventMap;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    /**
     * False for an empty state, which the loader emits when no cached row exists for the month.
     */
    public boolean hasItem(){
        return item!=null;
    }
}
